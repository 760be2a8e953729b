/*
 * Requests a Pangle reward video after the same optional countdown as the full-screen video and
 * passes every callback straight to the caller's listener instead of handling any here.
 */
package com.hk.ad.ad_ty;

import android.app.Activity;

import com.hk.ad.ad_toutiao.ADRewardVidwoTouTiao;
import com.hk.ad.interfaces.InterfaceAD;

/**
 * 激励视频广告 , tipTime 同全屏视频 ; 结果交给 ad
 */
public class ADRewardVideoTY {

    public ADRewardVideoTY(final Activity activity, int tipTime, final InterfaceAD ad) {
        ADFullScreenTY.afterTip(activity, tipTime, new Runnable() {
            @Override
            public void run() {
                new ADRewardVidwoTouTiao(activity, ad, activity.getResources().getConfiguration().orientation);
            }
        });
    }
}
