package com.lq.hcwj.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's own label and version, as the About screen and the exit dialog show them.
 */
public class HKPackageTools {

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * The version name (shown after "版本:"), or "" when the package cannot be read.
     */
    public static String versionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
