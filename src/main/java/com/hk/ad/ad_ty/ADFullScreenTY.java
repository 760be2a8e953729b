/*
 * Requests a Pangle full-screen video, optionally after a countdown toast, and logs when none is
 * available. The object is its own result listener and ignores skip and reward. afterTip is shared
 * with the reward video wrapper.
 */
package com.hk.ad.ad_ty;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.hk.ad.AdManager;
import com.hk.ad.ad_toutiao.ADFullScreenTouTiao;
import com.hk.ad.data.PublicData;
import com.hk.ad.interfaces.InterfaceAD;

/**
 * 全屏视频广告 , tipTime 秒大于0时先提示 , 到时再请求广告
 */
public class ADFullScreenTY implements InterfaceAD {

    public ADFullScreenTY(final Activity activity, int tipTime) {
        final InterfaceAD listener = this;
        afterTip(activity, tipTime, new Runnable() {
            @Override
            public void run() {
                // Orientation is read when the ad is actually requested, after any delay.
                new ADFullScreenTouTiao(activity, listener, activity.getResources().getConfiguration().orientation);
            }
        });
    }

    // 提示 tipTime 秒后播放广告 , 到时若界面还在则执行 show
    static void afterTip(final Activity activity, int tipTime, final Runnable show) {
        if (tipTime <= 0) {
            show.run();
            return;
        }
        Toast.makeText(activity, tipTime + "秒后播放广告", Toast.LENGTH_SHORT).show();
        // The callback runs on the main looper whatever thread called. tipTime * 1000L uses long
        // math, e.g. 3 becomes 3000 ms, and the run is dropped if the activity is finishing by
        // then, so no ad loads for a closed screen.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) show.run();
            }
        }, tipTime * 1000L);
    }

    @Override
    public void onSkip() {
    }

    @Override
    public void onReward() {
    }

    @Override
    public void onAdFaild() {
        AdManager.getInstance().showLogE(PublicData.STR_CHNNEL, "全屏视频 无广告");
    }
}
