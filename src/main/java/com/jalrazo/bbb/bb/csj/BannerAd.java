/*
 * Loads one template banner through the ad SDK and puts it in a caller's container, reporting
 * success or failure through notifyResult. The constructor checks its inputs and posts showBanner
 * to the container's queue. showBanner turns the "width,height" size into a slot size from the
 * container's measured width, requests banner ads and renders the first one. Only a successful
 * render adds the view and reports true; a load error, an empty list or a failed render reports
 * false.
 */
package com.jalrazo.bbb.bb.csj;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.jalrazo.bbb.bb.core.BaseAd;
import com.jalrazo.bbb.bb.core.Callback;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class BannerAd extends BaseAd {
    public String tag = "TT_Banner";

    public BannerAd(final Activity activity, final String appId, final String posId, final ViewGroup container, final String size, Callback<Boolean> callBack) {
        super(appId, posId, callBack);
        // A null container or an empty id fails at once, before anything is posted, so no ad
        // request is made.
        if (container == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            notifyResult(false);
        } else {
            // 等容器布局完成后再取宽度
            container.post(new Runnable() {
                @Override
                public void run() {
                    showBanner(activity, appId, posId, container, size);
                }
            });
        }

    }

    /**
     * Public and callable directly, so it repeats the constructor's checks. size must hold two
     * numbers separated by a comma; a missing part or non-numeric text makes split or
     * Float.valueOf throw before any request.
     */
    public final void showBanner(final Activity activity, String appId,
                                 String posId, final ViewGroup container, String size) {
        if (container == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            notifyResult(false);
            return;
        }

        // size 形如 "宽,高"，按比例和容器宽度算出高度
        float x = Float.valueOf(size.split(",")[0]);
        float y = Float.valueOf(size.split(",")[1]);
        int w = container.getWidth();
        // Height keeps the aspect ratio of size at the container width: size "600,90" with a 1080
        // px wide container gives 1080 * (90 / 600) = 162 px, and both pixel values then go
        // through pxToDp for the slot.
        int h = (int) (w * (y / x));
        int ww = ScreenUtils.pxToDp(activity, w);
        int hh = ScreenUtils.pxToDp(activity, h);

        Log.e(tag, String.format("### showBanner size= %s, %s, %s, %s", w, h, ww, hh));

        // Clears any earlier banner so the container stays empty while the new one loads; it is
        // filled again only in onRenderSuccess.
        container.removeAllViews();

        // Up to three ads are requested, but only the first one returned is used.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(posId)
                .setAdCount(3)
                .setExpressViewAcceptedSize(ww, hh) //期望模板广告view的size,单位dp
                .build();

        TTAdNative adNativaLoader = TTAdSdk.getAdManager().createAdNative(activity);
        adNativaLoader.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(tag, "###onError : " + code + ", " + message);
                container.removeAllViews();
                notifyResult(false);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.e(tag, "###onNativeExpressAdLoad : ads.size=" + (ads == null ? "null" : ads.size()));
                // A null or empty list counts as a failure, since there is no ad to render.
                if (ads == null || ads.size() == 0) {
                    notifyResult(false);
                    return;
                }

                Log.e(tag, "###onNativeExpressAdLoad : success, " + Thread.currentThread().getName());
                TTNativeExpressAd mTTAd = ads.get(0);
                mTTAd.setSlideIntervalTime(30 * 1000);//设置轮播间隔 ms
                // The listeners are set before render() so the render outcome reaches them; clicks
                // and shows are only logged.
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.e(tag, "###onAdClicked: 广告被点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.e(tag, "onAdShow: 广告展示");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.e(tag, "###onRenderFail: 渲染失败");
                        notifyResult(false);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        Log.e(tag, "###onRenderSuccess: 渲染成功");
                        // The rendered view replaces whatever the container holds, and this is the
                        // only place true is reported.
                        container.removeAllViews();
                        container.addView(view);
                        notifyResult(true);
                    }
                });
                //dislike设置
                mTTAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        Log.e(tag, "###Dislike onSelected" + position + ", " + value + ", " + enforce);
                        // Picking a dislike reason removes the banner but reports nothing to the
                        // callback.
                        container.removeAllViews();

                    }

                    @Override
                    public void onCancel() {
                        Log.e(tag, "###Dislike onCancel");
                    }

                    @Override
                    public void onShow() {
                        Log.e(tag, "###Dislike onShow");
                    }
                });
                // Starts rendering; the outcome arrives in onRenderSuccess or onRenderFail.
                mTTAd.render();


            }
        });

    }
}
