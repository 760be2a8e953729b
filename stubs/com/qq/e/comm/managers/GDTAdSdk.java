// Stand-in for the GDT ad SDK's entry point GDTAdSdk: remembers the app id that ads are loaded for.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static String appId;

    public static void init(Context context, String id) {
        appId = id;
    }

    public static String getAppId() {
        return appId;
    }
}
