/*
 * Loads a rewarded video for a caller's Activity and shows it as soon as it loads, reporting
 * through notifyResult. The constructor checks the ids, builds a slot sized from the screen width
 * and height that ScreenUtils reports, and starts the request. onRewardVideoAdLoad attaches an
 * interaction listener and a download listener and then shows the ad. True is reported when the ad
 * shows and false on a load error or a video error; reward verification, close, skip and download
 * events are only logged.
 */
package com.jalrazo.bbb.bb.csj;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.jalrazo.bbb.bb.core.BaseAd;
import com.jalrazo.bbb.bb.core.Callback;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardAd extends BaseAd {
    public String tag = "TT_AdReward";

    public RewardAd(final Activity activity, String appId, String posId, Callback<Boolean> callBack) {
        super(appId, posId, callBack);
        // Empty ids fail at once, with no request made.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            notifyResult(false);
            return;
        }

        // The screen width and height become the express view size, so the requested template size
        // matches what ScreenUtils reports for the screen.
        float expressWidth = ScreenUtils.getScreenWidth(activity);
        float expressHeight = ScreenUtils.getScreenHeight(activity);
        // Asks for two ads at a 1080 by 1920 image size, with a reward amount of 0 and an empty
        // user id.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(posId).setSupportDeepLink(true).setAdCount(2)
                .setImageAcceptedSize(1080, 1920)
                .setExpressViewAcceptedSize(expressWidth, expressHeight) //期望模板广告view的size,单位dp
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(0)  //奖励的数量
                .setUserID("")//用户id
                .setOrientation(1) //设置期望视频播放的方向
                .build();
        //请求激励视频广告，加载成功后直接展示
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load error reports false, with the code and message only logged.
                Log.e(tag, "###AdReward onErrorcode: " + code + "  message: " + message);
                notifyResult(false);
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.e(tag, "###AdReward onRewardVideoCached");

            }

            @Override
            public void onRewardVideoCached() {
                Log.e(tag, "###AdReward onRewardVideoCached");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(tag, "###AdReward onRewardVideoAdLoad");
                // Both listeners are set before showRewardVideoAd so events from the showing reach
                // them.
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.e(tag, "###AdReward onAdShow");
                        // Success is reported when the video shows, not when it finishes or the
                        // reward is verified.
                        notifyResult(true);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.e(tag, "###AdReward onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        Log.e(tag, "###AdReward onAdClose");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e(tag, "###AdReward onVideoComplete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(tag, "###AdReward onVideoError");
                        // A playback error reports false.
                        notifyResult(false);
                    }


                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // rewardVerify is only logged and errorCode and errorMsg are ignored, so
                        // the callback carries no reward outcome.
                        Log.e(tag, "###AdReward onRewardVerifyverify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName);
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(tag, "###AdReward onSkippedVideo");
                    }

                });

                // Download events are only logged and never affect the reported result.
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        Log.e(tag, "###AdReward 点击开始下载");
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.e(tag, "###AdReward 下载中");
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.e(tag, "###AdReward 下载暂停");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.e(tag, "###AdReward 下载失败");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.e(tag, "###AdReward 下载完成");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.e(tag, "###AdReward 安装完成");
                    }
                });

                ad.showRewardVideoAd(activity);

            }

        });

    }



}
