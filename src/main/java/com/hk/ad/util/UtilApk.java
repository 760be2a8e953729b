/*
 * Tests the debuggable flag of the running app's ApplicationInfo with a bit mask.
 */
package com.hk.ad.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class UtilApk {
    // 当前应用是否为调试包
    public static boolean isApkInDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
