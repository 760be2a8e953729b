/*
 * Connects the ad SDK to the app's AdPlatform scheme under id "2" and name "csj". init starts the
 * SDK once from the config's ttAppId and answers the caller on the main thread when the SDK
 * reports back. The create methods return their ad as an AdUnit. The show methods construct an ad
 * whose constructor starts the request and keep no reference to it, so their outcome reaches the
 * caller only through the callback.
 */
package com.jalrazo.bbb.bb.csj;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.jalrazo.bbb.bb.core.AdConfig;
import com.jalrazo.bbb.bb.core.AdConfig2;
import com.jalrazo.bbb.bb.core.AdPlatform;
import com.jalrazo.bbb.bb.core.AdUnit;
import com.jalrazo.bbb.bb.core.Callback;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

public class CsjAdapter extends AdPlatform {

    /**
     * Shared by every init call; it is bound to the main looper when constructed, so the adapter
     * can be created on any thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public String getId() {
        return "2";
    }

    @Override
    public String getName() {
        return "csj";
    }

    @Override
    public void init(final Context context, AdConfig2 adSource, String appName, final Callback<Boolean> callback) {

        // adSource.ttAppId is passed to the SDK as its appId. If it is empty, init fails without
        // calling the SDK.
        if (TextUtils.isEmpty(adSource.ttAppId)) {
            callback.call(false);
            return;
        }
        // An SDK that already reports success is not initialised again; the callback then runs at
        // once on the caller's thread, unlike the posted results below.
        if (TTAdSdk.isInitSuccess()) {
            callback.call(true);
            return;
        }

        // The config carries the app id and name plus fixed options; the result comes back later
        // through the InitCallback rather than from this call.
        TTAdSdk.init(context,
                new TTAdConfig.Builder()
                        .appId(adSource.ttAppId)
                        .useTextureView(false)
                        .appName(appName)
                        .titleBarTheme(1)
                        .allowShowNotify(true)
                        .directDownloadNetworkType(4, 5, 3, 1)
                        .supportMultiProcess(false)
                        .asyncInit(true)
                        .debug(true)
                        .needClearTaskReset()
                        .customController(new TTCustomController() {
                            // Each privacy switch returns the matching AdConfig value whenever the
                            // SDK calls it, so app-list, location, phone state, Wi-Fi state and
                            // external-storage access are governed from AdConfig.
                            @Override
                            public boolean alist() {
                                return AdConfig.allowAppList;
                            }

                            @Override
                            public boolean isCanUseLocation() {
                                return AdConfig.canUseLocation;
                            }

                            @Override
                            public boolean isCanUsePhoneState() {
                                return AdConfig.canUsePhoneState;
                            }

                            @Override
                            public boolean isCanUseWifiState() {
                                return AdConfig.canUseWifiState;
                            }

                            @Override
                            public boolean isCanUseWriteExternal() {
                                return AdConfig.canUseWriteExternal;
                            }
                        })
                        .build(),
                // 回调可能不在主线程，结果统一切回主线程
                new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int code, String msg) {
                        Log.e("TTAdSdk init", "### fail:  code = " + code + " msg = " + msg + ", " + Thread.currentThread().getName());
                        // The failure code and message are only logged; the caller gets just
                        // false.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.call(false);
                            }
                        });
                    }

                    @Override
                    public void success() {
                        Log.e("TTAdSdk init", "### success: " + TTAdSdk.isInitSuccess() + ", " + Thread.currentThread().getName());
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.call(true);
                            }
                        });
                    }
                });
    }

    @Override
    public AdUnit createSplashAd(AdConfig2 adSource, Callback<Boolean> callback) {
        // For every ad type, adSource.ttAppId goes in as appId and adSource.ttPosId as posId. If
        // either is empty, the ad class fails the callback.
        return new SplashAd(adSource.ttAppId, adSource.ttPosId, callback);
    }

    @Override
    public AdUnit createInterstitialAd(AdConfig2 adSource, Callback<Boolean> callback) {
        return new InsertAd2(adSource.ttAppId, adSource.ttPosId, callback);
    }

    @Override
    public void showBanner(Activity context, AdConfig2 adSource, ViewGroup container, String size, Callback<Boolean> callback) {
        // The BannerAd is not kept; it defers its work to the container's queue, so this returns
        // before the banner loads.
        new BannerAd(context, adSource.ttAppId, adSource.ttPosId, container, size, callback);
    }

    @Override
    public void showInterstitial(Activity context, AdConfig2 adSource, Callback<Boolean> callback) {
        // Interstitials shown here use the full-screen video InsertAd, while createInterstitialAd
        // builds InsertAd2.
        new InsertAd(context, adSource.ttAppId, adSource.ttPosId, callback);
    }

    @Override
    public void showRewardVideo(Activity context, AdConfig2 adSource, Callback<Boolean> callback) {
        new RewardAd(context, adSource.ttAppId, adSource.ttPosId, callback);
    }
}
