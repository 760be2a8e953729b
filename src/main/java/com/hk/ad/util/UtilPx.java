/*
 * Converts pixels to dp rounded to nearest, e.g. 301 px at density 2.0 gives 151.
 */
package com.hk.ad.util;

import android.content.Context;

public class UtilPx {
    // 像素转dp
    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
