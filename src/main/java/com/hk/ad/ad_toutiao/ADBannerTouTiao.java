/*
 * Requests one banner express ad and shows it in a container the caller supplies. The ad is as
 * wide as the screen and a fifteenth of its height. The constructor starts the load with itself as
 * listener. onNativeExpressAdLoad then takes the first ad, keeps it in a list, sets the carousel
 * interval, attaches listeners and calls render. The render-success callback swaps the container's
 * contents for the ad view. Load errors, an empty result and render failures each end in onAdFaild
 * on the caller's listener, while a dislike choice only clears the container.
 */
package com.hk.ad.ad_toutiao;

import android.app.Activity;
import android.util.DisplayMetrics;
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
import com.hk.ad.util.UtilPx;

import java.util.ArrayList;
import java.util.List;

public class ADBannerTouTiao implements TTAdNative.NativeExpressAdListener {

    private InterfaceAD _lis_banner ;
    private ViewGroup _view_banner ;
    /**
     * Collects every ad delivered to this instance; entries are added on each successful load and
     * are not removed in this class.
     */
    private List<TTNativeExpressAd> _tt_ad_list = new ArrayList<>(  );
    private Activity _activity;

    public ADBannerTouTiao(Activity activity , InterfaceAD lis_banner , ViewGroup vg_container){
        AdManager.getInstance().showLogE("穿山甲","Banner 请求");
        this._lis_banner = lis_banner;
        _activity = activity;
        this._view_banner = vg_container;
        TTAdNative tt_ad = TTAdSdk.getAdManager().createAdNative(activity);

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int w_px = dm.widthPixels;
        // Example: a 1080x1920 screen gives a 1080x128 px slot (1920/15 = 128 with integer
        // division), and both values pass through UtilPx.px2dip before reaching
        // setExpressViewAcceptedSize.
        int h_px = dm.heightPixels / 15;
        float w_dp = UtilPx.px2dip(activity,w_px);
        float h_dp = UtilPx.px2dip(activity,h_px);

        tt_ad.loadBannerExpressAd( new AdSlot.Builder()
                        .setCodeId(ADConfigTouTiao.CODE_BANNER)
                        .setSupportDeepLink(true)
                        .setAdCount(1)                      //广告数量
                        .setExpressViewAcceptedSize(w_dp,h_dp)  //返回的view的期望大小
                        .setImageAcceptedSize(640, 100)
                        .build(),
                this );
    }

    @Override
    public void onError(int code, String message) {
        AdManager.getInstance().showLogE("穿山甲","Banner 加载失败:"+message);
        // Clearing the container on failure means an earlier banner does not stay visible after a
        // failed load.
        _view_banner.removeAllViews();
        _lis_banner.onAdFaild();
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        AdManager.getInstance().showLogE("穿山甲","Banner 加载成功");
        if(list == null || list.size() == 0)
            _lis_banner.onAdFaild();
        else{
            // Only the first ad is used, matching the ad count of one in the request.
            TTNativeExpressAd ttAd = list.get(0);
            _tt_ad_list.add(ttAd);
            //设置轮播的时间间隔
            ttAd.setSlideIntervalTime(30*1000);
            bindAdListener(ttAd);
            ttAd.render();
        }


    }

    private void bindAdListener(TTNativeExpressAd ttAd ){
        ttAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onRenderFail(View view, String s, int i) {
                _lis_banner.onAdFaild();
            }
            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                AdManager.getInstance().showLogE(PublicData.STR_CHNNEL,"TTBanner渲染成功");
                // Removing all views before adding keeps at most one banner view in the container
                // across repeated renders.
                _view_banner.removeAllViews();
                _view_banner.addView(view);
            }
            @Override
            public void onAdClicked(View view, int i) {

            }

            @Override
            public void onAdShow(View view, int i) {

            }

        });

        ttAd.setDislikeCallback(_activity, new TTAdDislike.DislikeInteractionCallback() {
            public void onSelected(int i, String s) {
                AdManager.getInstance().showLogE(PublicData.STR_CHNNEL,"CSJ banner关闭");
                _view_banner.removeAllViews();
            }

            @Override
            public void onCancel() {

            }

            public void onRefuse() {

            }
        });
    }


}
