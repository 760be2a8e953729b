package com.lq.hcwj.util;

import android.content.Context;
import android.content.SharedPreferences;

public class HKTools {

    /** True on the app's first call only: the answer is stored, so later calls return false. */
    public static boolean isFristApp(Context context) {
        SharedPreferences sp = context.getSharedPreferences("hk_tools", Context.MODE_PRIVATE);
        boolean first = sp.getBoolean("isFristApp", true);
        if (first) {
            sp.edit().putBoolean("isFristApp", false).apply();
        }
        return first;
    }
}
