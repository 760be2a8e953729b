/*
 * Error-level logging under one fixed tag, through android.util.Log.
 */
package com.lq.hcwj.util;

import android.util.Log;

public class MyLogUtils {
    private static final String TAG = "hcwj";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
