/*
 * Abstract contract for one ad network: init with an AdConfig2, then create splash or interstitial
 * units or show banner, interstitial and reward video directly, each reporting its outcome through
 * a Callback<Boolean>.
 */
package com.jalrazo.bbb.bb.core;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

abstract public class AdPlatform {
    // 获取平台名称和ID
    abstract public String getName();
    /**
     * Platform identifier string; GdtPlatform returns "1".
     */
    abstract public String getId();

    // 初始化
    abstract public void init(Context context,AdConfig2 config,String appName,Callback<Boolean> callback);

    // 创建开屏广告
    abstract public AdUnit createSplashAd(AdConfig2 config, Callback<Boolean> callback);

    // 创建插屏广告
    abstract public AdUnit createInterstitialAd(AdConfig2 config, Callback<Boolean> callback);

    abstract public void showBanner(final Activity context, AdConfig2 config, ViewGroup container,String size, Callback<Boolean> callback);

    abstract public void showInterstitial(final Activity context, AdConfig2 config, Callback<Boolean> callback);

    /**
     * The show methods return nothing and report only through the callback.
     */
    abstract public void showRewardVideo(final Activity context, AdConfig2 config,
                                         Callback<Boolean> callback);
}
