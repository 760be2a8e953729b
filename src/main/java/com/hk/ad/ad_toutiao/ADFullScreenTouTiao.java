/*
 * Loads one full-screen video ad for the given orientation and shows it on the stored activity as
 * soon as it loads. The constructor passes itself as the load listener. onError reports failure to
 * the caller's InterfaceAD. onFullScreenVideoAdLoad stores the ad, attaches an interaction
 * listener whose callbacks are empty, and calls showFullScreenVideoAd without waiting for
 * onFullScreenVideoCached.
 */
package com.hk.ad.ad_toutiao;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.hk.ad.AdManager;
import com.hk.ad.data.PublicData;
import com.hk.ad.interfaces.InterfaceAD;

public class ADFullScreenTouTiao implements TTAdNative.FullScreenVideoAdListener {

    private Activity _activity ;
    private TTFullScreenVideoAd _ad_fullscreen ;
    private InterfaceAD _lis_ad ;

    public ADFullScreenTouTiao(Activity activity , final InterfaceAD lis_ad , int orientation){
        this._activity = activity;
        this._lis_ad = lis_ad;
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        ttAdNative.loadFullScreenVideoAd(new AdSlot.Builder()
                        .setCodeId(ADConfigTouTiao.ADID_FULLSCREEN)
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(1080, 1920)
                        .setOrientation( orientation )
                        .build(),
                this );
    }

    @Override
    public void onError(int code, String message) {
        AdManager.getInstance().showLogE(PublicData.STR_CHNNEL,message);
        _lis_ad.onAdFaild();
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        AdManager.getInstance().showLogE(PublicData.STR_CHNNEL,"CSJ 全屏视频加载成功");
        _ad_fullscreen = ad ;
        _ad_fullscreen.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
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
            public void onSkippedVideo() {

            }
        });
        // Display happens right on load; only failures are reported back to the caller, never a
        // show, close or completion.
        _ad_fullscreen.showFullScreenVideoAd(_activity);
    }

    @Override
    public void onFullScreenVideoCached() {

    }
}
