/*
 * Loads one rewarded video ad with a fixed reward setup and the caller's orientation. It plays the
 * ad on the stored activity as soon as it loads and passes the verified reward to the caller. All
 * callbacks are anonymous classes created inside the constructor. A load error calls onAdFaild,
 * and the load callback stores the ad, attaches the interaction listener and calls
 * showRewardVideoAd. Of the interaction events only onRewardVerify acts, calling onReward when
 * verification passed.
 */
package com.hk.ad.ad_toutiao;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.hk.ad.AdManager;
import com.hk.ad.data.PublicData;
import com.hk.ad.interfaces.InterfaceAD;

public class ADRewardVidwoTouTiao {

    /**
     * Held in a field so the anonymous load callback can attach the listener and start playback on
     * the same ad.
     */
    private TTRewardVideoAd _ad_reward_video ;
    private Activity _activity ;
    public ADRewardVidwoTouTiao(Activity activity,final InterfaceAD adListener, int orientation){
        this._activity = activity;
        AdManager.getInstance().showLogE(PublicData.STR_CHNNEL,"CSJ 激励视频请求");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ADConfigTouTiao.ADID_REWARDVIDEO)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币")           //奖励的名称
                .setRewardAmount(3)             //奖励的数量
                .setUserID("user123")           //用户id
                .setMediaExtra("media_extra")   //附加参数
                .setOrientation( orientation)            //设置横屏 / 竖屏
                .build();

        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                adListener.onAdFaild();
                AdManager.getInstance().showLogE(PublicData.STR_CHNNEL,"CSJ 激励视频加载失败"+message);
            }

            @Override
            public void onRewardVideoCached() {

            }
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                _ad_reward_video = ttRewardVideoAd;
                _ad_reward_video.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {

                    }

                    // The reward is sent only when the SDK verifies it, not on a skip or an early close.
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        AdManager.getInstance().showLogE(PublicData.STR_CHNNEL,"CSJ 激励视频奖励");
                        if (rewardVerify) adListener.onReward();
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                // Playback starts only after the listener is set, so the reward callback is in
                // place before the video can finish.
                _ad_reward_video.showRewardVideoAd(_activity);

            }

        });
    }


}
