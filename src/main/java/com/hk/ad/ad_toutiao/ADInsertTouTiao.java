/*
 * Requests one interstitial express ad sized from the screen width, renders it, and shows it as a
 * popup on the stored activity once rendering succeeds. The constructor starts the request with
 * itself as listener. onNativeExpressAdLoad keeps the first ad, binds interaction callbacks,
 * records a start time and calls render. The render-success callback then calls
 * showInteractionExpressAd. An error, a null or empty list, or a render failure each call
 * onAdFaild on the caller's listener.
 */
package com.hk.ad.ad_toutiao;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.hk.ad.AdManager;
import com.hk.ad.data.PublicData;
import com.hk.ad.interfaces.InterfaceAD;
import com.hk.ad.util.UtilPx;

import java.util.List;

public class ADInsertTouTiao implements TTAdNative.NativeExpressAdListener{
    private InterfaceAD _lis_ad ;
    private Activity _activity ;
    private TTNativeExpressAd _tt_native_ad ;
    /**
     * Millisecond timestamp taken just before render; onRenderFail logs the time elapsed since
     * then.
     */
    private long _l_start_time = 0 ;

    public ADInsertTouTiao(Activity activity , InterfaceAD lis_ad ){
        AdManager.getInstance().showLogE(PublicData.STR_CHNNEL,"CSJ 插屏请求");
        this._activity = activity ;
        this._lis_ad = lis_ad ;
        TTAdNative tt_ad = TTAdSdk.getAdManager().createAdNative(_activity);
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int w_px = dm.widthPixels /5*4;
        // Integer math divides before multiplying: a 1080 px wide screen gives 1080/5*4 = 864 px
        // wide and 864/2*3 = 1296 px tall, a 2:3 box.
        int h_px = w_px/2*3;
        tt_ad.loadInteractionExpressAd(new AdSlot.Builder()
                        .setCodeId(ADConfigTouTiao.CODE_INSERT)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(UtilPx.px2dip(_activity,w_px),UtilPx.px2dip(_activity,h_px))
                        .setImageAcceptedSize(w_px,h_px)
                        .build(),
                this);
    }

    @Override
    public void onError(int code, String message) {
        AdManager.getInstance().showLogE(PublicData.STR_CHNNEL,"CSJ 插屏加载失败"+code+" "+message);
        _lis_ad.onAdFaild();
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        if(list == null || list.size() == 0){
            AdManager.getInstance().showLogE(PublicData.STR_CHNNEL,"CSJ 插屏加载失败");
            _lis_ad.onAdFaild();
            return;
        }
        AdManager.getInstance().showLogE(PublicData.STR_CHNNEL,"CSJ 插屏加载成功");
        _tt_native_ad = list.get(0);
        // The listener is bound before render so the render result reaches it.
        bindAdListener( _tt_native_ad );
        _l_start_time = System.currentTimeMillis();
        _tt_native_ad.render();
    }

    private void bindAdListener(TTNativeExpressAd ad ){
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                AdManager.getInstance().showLogE(PublicData.STR_CHNNEL,"TT插屏点击");
            }

            @Override
            public void onAdShow(View view, int i) {
                AdManager.getInstance().showLogE(PublicData.STR_CHNNEL,"TT插屏展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                AdManager.getInstance().showLogE(PublicData.STR_CHNNEL,"render fail:"+(System.currentTimeMillis() - _l_start_time));
                AdManager.getInstance().showLogE(PublicData.STR_CHNNEL,"TT插屏渲染失败:"+msg+"   "+code);
                _lis_ad.onAdFaild();
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                AdManager.getInstance().showLogE(PublicData.STR_CHNNEL,"渲染成功");
                //在渲染成功回调时展示广告
                _tt_native_ad.showInteractionExpressAd(_activity);
            }

        });

    }
}
