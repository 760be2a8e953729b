/*
 * Loads a Pangle splash ad, puts its view into the given container, and calls the finish listener
 * once the ad has ended and the host is visible. show checks the position id and starts a load
 * with a 2000 ms timeout. A successful load reports true, replaces the container's children with
 * the splash view and registers skip and time-over handlers. Those handlers set finished, while
 * onPause and onResume toggle visible. tryFinish joins the two flags, so an ad that ends while the
 * host is paused is delivered on the next resume.
 */
package com.jalrazo.bbb.bb.csj;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.jalrazo.bbb.bb.core.AdUnit;
import com.jalrazo.bbb.bb.core.Callback;
import com.jalrazo.bbb.bb.core.FinishListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

public class SplashAd extends AdUnit{

    public static final String countdownFormat = "%ds";

    public String logTag="TT_AdSplash";
    public FinishListener finishCallback;
    //广告容器
    public ViewGroup adContainer;

    //单次请求动作完成标记，是否应该执行回调
    public boolean finished=false;
    //当前可见状态，是否可以回调
    public boolean visible=false;

    public int slotCode = 2379;



    public SplashAd(String appId, String posId, Callback<Boolean> callback) {
        super(appId, posId, callback);
    }

    @Override
    public void show(Activity context, ViewGroup container, final FinishListener callback) {
        finishCallback=callback;
        adContainer=container;
        // A position id of "0" is treated like an empty one: no request is made and false is
        // reported.
        if("0".equals(getPosId())){
            notifyResult(false);
            return;
        }

        if(TextUtils.isEmpty(getPosId())){
            notifyResult(false);
            return;
        }


        // Asks for a 1080 by 1920 image and allows deep links.
        AdSlot adSlot = new AdSlot.Builder()
            .setCodeId(getPosId())
            .setSupportDeepLink(true)
            .setImageAcceptedSize(1080, 1920)
            .build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);

        // The trailing 2000 is the load timeout in milliseconds; when it expires, onTimeout
        // reports false instead of onError.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(logTag,"###AdSplash onError "+code+", "+message);
                notifyResult(false);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.e(logTag,"###AdSplash onSplashAdLoad \u5f00\u5c4f\u5e7f\u544a\u8bf7\u6c42\u6210\u529f");
                // A null ad counts as a failure, so the container is only changed when there is a
                // real splash view.
                if(ad==null){
                    notifyResult(false);
                    return;
                }
                // Success is reported as soon as the ad object arrives, before its view is
                // attached or shown.
                notifyResult(true);

                //获取SplashView
                View view = ad.getSplashView();
                // Clearing the container first leaves the splash view as its only child.
                container.removeAllViews();
                //把SplashView 添加到ViewGroup中
                container.addView(view);

                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.e(logTag,"###AdSplash onAdClicked");
                    }
                    @Override
                    public void onAdShow(View view, int type) {
                        Log.e(logTag,"###AdSplash onAdShow");
                    }
                    @Override
                    public void onAdSkip() {
                        Log.e(logTag,"###AdSplash onAdSkip \u5f00\u5c4f\u5e7f\u544a\u8df3\u8fc7");
                        // Skip and countdown end both mark the ad finished; whether onFinish runs
                        // now depends on visibility.
                        finished=true;
                        finishIfReady();
                    }
                    @Override
                    public void onAdTimeOver() {
                        Log.e(logTag,"###AdSplash onAdTimeOver \u5f00\u5c4f\u5e7f\u544a\u5012\u8ba1\u65f6\u7ed3\u675f");
                        finished=true;
                        finishIfReady();
                    }
                });
            }

            @Override
            public void onTimeout() {
                // A load timeout is reported as a failure, the same as onError.
                Log.e(logTag,"###AdSplash onError \u5f00\u5c4f\u5e7f\u544a\u52a0\u8f7d\u8d85\u65f6");
                notifyResult(false);
            }
        },2000);

    }

    /**
     * While paused, a finished ad waits. visible starts false, so an ad that ends before the first
     * onResume is also held until then.
     */
    @Override
    public void onPause() {
        visible=false;
    }

    @Override
    public void onResume() {
        visible=true;
        // Delivers a finish that arrived while the host was paused.
        tryFinish();
    }

    /**
     * Only forwards to tryFinish.
     */
    private void finishIfReady() {
        tryFinish();
    }

    //广告已结束且页面可见时才回调
    public final void tryFinish() {
        // finished is reset first, so a later onResume does not call onFinish again.
        if(finished && visible){
            finished=false;
            // Runs once per ended ad, and only while visible.
            finishCallback.onFinish();
        }
    }

}
