/*
 * Reward video ad that starts loading as soon as it is constructed and shows itself once loading
 * finishes. Success is reported when the ad loads and is shown, failure when an ID is missing or
 * the SDK reports an error; other listener events are only logged.
 */
package com.jalrazo.bbb.bb.gdt;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.jalrazo.bbb.bb.core.BaseAd;
import com.jalrazo.bbb.bb.core.Callback;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class GdtRewardVideo extends BaseAd implements RewardVideoADListener {
    public String logTag = "GDT_ADReward";
    public RewardVideoAD rewardVideoAd;

    public GdtRewardVideo(Activity context, String appId, String posId, Callback<Boolean> callback) {
        super(appId, posId, callback);
        // A missing ID reports false from inside the constructor, before the caller has the
        // instance, and rewardVideoAd stays null.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            notifyResult(false);
            return;
        }
        // Passing this as listener routes the SDK's load, error and playback events to the methods
        // below.
        rewardVideoAd = new RewardVideoAD(context, posId, this);
        rewardVideoAd.loadAD();
    }

    @Override
    public void onADLoad() {
        Log.e(logTag, "###gdt_ad: onADLoad");
        if (rewardVideoAd != null) {
            rewardVideoAd.showAD();
            // true is reported right after showAD is requested, not when the video finishes or the
            // reward is granted.
            notifyResult(true);
        } else {
            notifyResult(false);
        }
    }

    @Override
    public void onVideoCached() {
        Log.e(logTag, "###gdt_ad: onVideoCached");
    }

    @Override
    public void onADShow() {
        Log.e(logTag, "###gdt_ad: onADShow");
    }

    @Override
    public void onADExpose() {
        Log.e(logTag, "###gdt_ad: onADExpose");
    }

    @Override
    public void onReward(Map<String, Object> map) {
        // The reward is logged but not reported through the callback.
        Log.e(logTag, "###gdt_ad: onReward");
    }

    @Override
    public void onADClick() {
        Log.e(logTag, "###gdt_ad: onADClick");
    }

    @Override
    public void onVideoComplete() {
        Log.e(logTag, "###gdt_ad: onVideoComplete");
    }

    @Override
    public void onADClose() {
        Log.e(logTag, "###gdt_ad: onADClose");
    }

    @Override
    public void onError(AdError adError) {
        String message = String.format("###gdt_ad: error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());
        Log.e(logTag, message);
        notifyResult(false);

    }
}
