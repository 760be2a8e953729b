package com.lq.hcwj.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts from anywhere, with the application context set once in UniteApplication.onCreate.
 */
public class RxToast {
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public static void setContext(Context context) {
        RxToast.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void normal(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
