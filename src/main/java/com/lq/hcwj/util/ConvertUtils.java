package com.lq.hcwj.util;

import android.content.Context;

public class ConvertUtils {

    /** dp to px on this screen, rounded. */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
