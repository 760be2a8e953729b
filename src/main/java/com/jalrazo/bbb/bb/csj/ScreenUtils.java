package com.jalrazo.bbb.bb.csj;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels and the pixel to dp conversion that the ad slots need.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int pxToDp(Context context, float px) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (px / metrics.density + 0.5f);
    }
}
