/*
 * Requests a full-screen video ad for a caller's Activity and shows it as soon as the SDK reports
 * a cached ad, reporting through notifyResult. All work starts in the constructor: after the id
 * checks it builds the slot and starts the load, and the load listener's callbacks decide the
 * result. Interaction events on the loaded ad, such as show, close, skip and completion, are only
 * logged.
 */
package com.jalrazo.bbb.bb.csj;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.jalrazo.bbb.bb.core.BaseAd;
import com.jalrazo.bbb.bb.core.Callback;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class InsertAd extends BaseAd {
    public String tag = "TT_Insert";
    public InsertAd(final Activity activity, String appId, String posId, Callback<Boolean> callBack) {
        super(appId, posId, callBack);
        // Empty ids fail before the SDK is touched.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            notifyResult(false);
            return;
        }
        //创建全屏视频广告请求参数AdSlot
        AdSlot adSlot =
                new AdSlot.Builder().setCodeId(posId)
                        .setAdLoadType(TTAdLoadType.LOAD)
                        //期望模板广告view的size,单位dp
                        .setExpressViewAcceptedSize(500, 500)
                        .build();


        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);

        //请求全屏视频广告，缓存完成后展示

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            //广告加载成功
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd mttFullVideoAd) {
                Log.e(tag, "### onFullScreenVideoAdLoad");
                // The interaction listener is registered when the ad loads, before it is shown
                // from the cached callback; none of its events changes the reported result.
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    //全屏视频广告展示
                    @Override
                    public void onAdShow() {
                        Log.e(tag, "### onAdShow");
                    }

                    //全屏视频广告下载栏点击
                    @Override
                    public void onAdVideoBarClick() {
                        Log.e(tag, "### onAdVideoBarClick");
                    }

                    //全屏视频广告关闭回调
                    @Override
                    public void onAdClose() {
                        Log.e(tag, "### onAdClose");
                    }

                    //全屏视频广告跳过
                    @Override
                    public void onSkippedVideo() {
                        Log.e(tag, "### onSkippedVideo");
                    }

                    //全屏视频广告播放完成
                    @Override
                    public void onVideoComplete() {
                        Log.e(tag, "### onVideoComplete");
                    }
                });
            }

            //视频缓存完成后展示广告
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Log.e(tag, "### onFullScreenVideoCached(TTFullScreenVideoAd mttFullVideoAd)");

                // True is reported right after the show call, so the result does not wait for
                // onAdShow, closing or completion.
                ad.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS,null);
                notifyResult(true);

            }

            @Override
            public void onFullScreenVideoCached() {
                Log.e(tag, "### onFullScreenVideoCached");
            }

            @Override
            public void onError(int code, String message) {
                Log.e(tag, "### onError : " + code + ", " + message);
                // Load errors report false; the code and message are only logged.
                notifyResult(false);
            }
        });
    }

}
