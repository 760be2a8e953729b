/*
 * AdPlatform backed by the GDT SDK, named "gdt" with ID "1". Only splash and reward video produce
 * real ads; interstitial units are GdtNoOpAd, and direct banner and interstitial calls report
 * false at once.
 */
package com.jalrazo.bbb.bb.gdt;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.jalrazo.bbb.bb.core.AdConfig2;
import com.jalrazo.bbb.bb.core.AdPlatform;
import com.jalrazo.bbb.bb.core.AdUnit;
import com.jalrazo.bbb.bb.core.Callback;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

public class GdtPlatform extends AdPlatform {
    @Override
    public void init(Context context, AdConfig2 config,String appName, Callback<Boolean> callback) {
        // Reports true only when appId is non-empty, after initializing the SDK with it; an empty
        // appId skips SDK setup and reports false.
        if (!TextUtils.isEmpty(config.appId)) {
            GDTAdSdk.init(context, config.appId);
            // These global settings are applied only on the success path, after SDK init.
            GlobalSetting.setChannel(3);
            GlobalSetting.setEnableMediationTool(true);

            callback.call(true);
        } else {
            callback.call(false);
        }
    }

    @Override
    public AdUnit createSplashAd(AdConfig2 adConfig, Callback<Boolean> callback) {
        // The splash unit checks its IDs later, in show, not here.
        return new GdtSplash(adConfig.appId,adConfig.posId,callback);
    }

    @Override
    public AdUnit createInterstitialAd(AdConfig2 config, Callback<Boolean> callback) {
        return new GdtNoOpAd(config.appId,config.posId,callback);
    }

    @Override
    public String getName() {
        return "gdt";
    }
    @Override
    public String getId() {
        return "1";
    }

    @Override
    public void showBanner(Activity context, AdConfig2 config, ViewGroup container,String size, Callback<Boolean> callback) {
        callback.call(false);
    }

    @Override
    public void showInterstitial(Activity context, AdConfig2 config, Callback<Boolean> callback) {
        callback.call(false);
    }

    @Override
    public void showRewardVideo(Activity context, AdConfig2 config, Callback<Boolean> callback) {
        // The reward video loads itself from its constructor; the instance is not kept here.
        new GdtRewardVideo(context, config.appId, config.posId, callback);
    }
}
