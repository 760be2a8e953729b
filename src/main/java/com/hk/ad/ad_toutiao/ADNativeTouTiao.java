/*
 * Requests one native express ad at a size the caller gives and adds its rendered view to a
 * container the caller supplies. The constructor starts the load with itself as listener.
 * onNativeExpressAdLoad attaches a render listener and a dislike callback to the first ad and then
 * calls render. Load errors reach the caller through onAdFaild. A dislike choice or destroy clears
 * the container, and render failures produce no callback.
 */
package com.hk.ad.ad_toutiao;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.hk.ad.AdManager;
import com.hk.ad.data.PublicData;
import com.hk.ad.interfaces.InterfaceAD;

import java.util.List;

public class ADNativeTouTiao implements TTAdNative.NativeExpressAdListener{

    private ViewGroup _vg_ad ;
    private InterfaceAD _lis_ad ;
    private Activity _activity ;
    private boolean _has_ad = false;

    public ADNativeTouTiao( Activity activity , ViewGroup viewGroup , int width , int height , InterfaceAD lis_ad ){
        AdManager.getInstance().showLogE(PublicData.STR_CHNNEL,"CSJ 原生请求");
        _activity = activity;
        _vg_ad = viewGroup;
        _lis_ad = lis_ad;
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ADConfigTouTiao.CONDE_NATIVE)
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(width,height) //期望模板广告view的size
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, this);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        AdManager.getInstance().showLogE(PublicData.STR_CHNNEL,"CSJ 原生加载成功");
        TTNativeExpressAd ad = list.get(0);
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onRenderFail(View view, String s, int i) {

            }
            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                // Unlike the banner, the container is not cleared before adding, so any existing
                // children stay.
                _vg_ad.addView( view );
            }

            @Override
            public void onAdClicked(View view, int i) {

            }

            @Override
            public void onAdShow(View view, int i) {

            }

        });

        ad.setDislikeCallback(_activity, new TTAdDislike.DislikeInteractionCallback() {
            public void onSelected(int i, String s) {
                AdManager.getInstance().showLogE(PublicData.STR_CHNNEL , "CSJ 原生广告关闭");
                _vg_ad.removeAllViews();
            }

            @Override
            public void onCancel() {

            }

            public void onRefuse() {
            }
        });
        ad.render();
    }

    @Override
    public void onError(int code, String message) {
        AdManager.getInstance().showLogE(PublicData.STR_CHNNEL,"CSJ 原生加载失败：code:"+code+"message:"+message);
        _lis_ad.onAdFaild();
    }

    /**
     * Removes everything the container holds, ad view or not; a null container is skipped.
     */
    public void destroy(){
        if(_vg_ad != null)
            _vg_ad.removeAllViews();
    }

}
