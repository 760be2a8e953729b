/*
 * Loads a Pangle full-screen video ad through the SDK's native loader and shows it on the given
 * activity once its video is cached, reporting the outcome through notifyResult. show stores the
 * listener and container and rejects an empty app id or position id before any request. It then
 * registers a load listener. The interaction listener is attached in the load callback, while
 * showing happens in the cached callback, so the close event reaches finishAd. Pause and resume do
 * nothing here.
 */
package com.jalrazo.bbb.bb.csj;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.jalrazo.bbb.bb.core.AdUnit;
import com.jalrazo.bbb.bb.core.Callback;
import com.jalrazo.bbb.bb.core.FinishListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Pangle full-screen video used as an interstitial. It is shown as soon as its video is cached,
 * and closing it (also after a skip) calls the finish listener.
 */
public class InsertAd2 extends AdUnit {

    /**
     * Tag used for every log line of this unit.
     */
    public String logTag = "TT_SplashInsert";
    /**
     * Stored by show before the load starts, so the close callback finds the listener of the
     * latest show call.
     */
    public FinishListener finishCallback;
    public ViewGroup adContainer;

    public static final String countdownFormat = "%ds";
    public int slotCode = 2379;

    public InsertAd2(String appId, String posId, Callback<Boolean> callback) {
        super(appId, posId, callback);
    }

    @Override
    public void show(final Activity context, ViewGroup container, final FinishListener callback) {
        finishCallback = callback;
        adContainer = container;

        // An empty id fails at once with notifyResult(false) and no SDK call; the finish listener
        // is not called on this path.
        if (TextUtils.isEmpty(getAppId())) {
            notifyResult(false);
            return;
        }
        if (TextUtils.isEmpty(getPosId())) {
            notifyResult(false);
            return;
        }

        // The slot carries only the position id, a load type and a fixed 500 by 500 express size.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(getPosId())
                .setAdLoadType(TTAdLoadType.LOAD)
                .setExpressViewAcceptedSize(500, 500)
                .build();

        // A new native loader is created on each show call from the activity passed in.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(logTag, "### onError : " + code + ", " + message);
                // A load failure reports false; no finish callback follows from this path.
                notifyResult(false);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.e(logTag, "### onFullScreenVideoAdLoad");

                // Attached as soon as the ad object arrives, so it is already in place when the
                // cached callback shows the ad.
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.e(logTag, "### onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.e(logTag, "### onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        Log.e(logTag, "### onAdClose");
                        // Only the close ends the ad; a skipped video is closed afterwards too.
                        finishAd();
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e(logTag, "### onVideoComplete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(logTag, "### onSkippedVideo");
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.e(logTag, "### onFullScreenVideoCached");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Log.e(logTag, "### onFullScreenVideoCached(TTFullScreenVideoAd mttFullVideoAd)");
                // The ad is shown only after its video is cached, with the game-gift-bonus scene
                // constant; success is reported right after the show call, not when onAdShow
                // fires.
                ad.showFullScreenVideoAd(context, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                notifyResult(true);
            }
        });



    }

    /**
     * Calls the listener stored by the latest show call.
     */
    public final void finishAd() {
        finishCallback.onFinish();
    }


    /**
     * Lifecycle hooks are empty; finishing depends only on the close event.
     */
    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }
}
