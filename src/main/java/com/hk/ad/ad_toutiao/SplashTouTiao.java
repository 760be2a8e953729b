/*
 * Requests a splash ad using the application context and places its view in the caller's container
 * when it loads. It turns the SDK's outcomes into two caller signals. A loading error, an
 * exception thrown by the request, the load timeout and a null ad each end in onAdFaild. A user
 * skip and the end of the countdown both end in onSkip, so the caller cannot tell them apart.
 */
package com.hk.ad.ad_toutiao;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.hk.ad.AdApplication;
import com.hk.ad.AdManager;
import com.hk.ad.data.PublicData;
import com.hk.ad.interfaces.InterfaceAD;

public class SplashTouTiao implements TTAdNative.SplashAdListener {

    private final static String MST_TAG = "穿山甲开屏广告：";
    private InterfaceAD _lis_splash ;
    private ViewGroup _view_ad_contenner ;

    public SplashTouTiao(InterfaceAD lis_splash , ViewGroup view_ad_contenner){
        this._lis_splash = lis_splash ;
        this._view_ad_contenner = view_ad_contenner ;
        // AdApplication.CONTEXT is used instead of an activity, so the constructor needs none.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AdApplication.CONTEXT);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ADConfigTouTiao.CODE_SPLASH)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        try{
            // 5000 is the load timeout in milliseconds; if it passes without a result the SDK
            // calls onTimeout.
            mTTAdNative.loadSplashAd(adSlot, this, 5000);
        }catch (Exception e) {
            AdManager.getInstance().showLogE(PublicData.STR_CHNNEL,"请保留日志发送给相关人员"+e);
            _lis_splash.onAdFaild();
        }
    }

    @Override
    public void onError(int code, String message) {
        Log.e(MST_TAG,"code : " + code + "    msg:" + message);

        _lis_splash.onAdFaild();
    }

    @Override
    public void onTimeout() {
        Log.e(MST_TAG,"onTimeout");
        _lis_splash.onAdFaild();
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
        Log.e(MST_TAG,"加载成功");
        if (ttSplashAd == null)
            _lis_splash.onAdFaild();
        else{
            View  view = ttSplashAd.getSplashView();
            // Clearing first leaves the splash view as the container's only child.
            _view_ad_contenner.removeAllViews();
            _view_ad_contenner.addView(view);

            ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, int i) {

                }

                @Override
                public void onAdShow(View view, int i) {

                }

                @Override
                public void onAdSkip() {
                    // Skip and time-over both hand control back to the caller through the same
                    // onSkip call.
                    _lis_splash.onSkip();
                }

                @Override
                public void onAdTimeOver() {
                    _lis_splash.onSkip();
                }
            });

        }

    }
}
