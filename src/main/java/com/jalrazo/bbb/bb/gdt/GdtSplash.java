/*
 * Splash ad shown in a caller-supplied container that calls its FinishListener only after the ad
 * is dismissed while the activity is resumed. onResume and onPause toggle splashPresented,
 * onADDismissed sets adDismissed, and tryFinish fires once both hold; the result callback gets
 * true on presentation and false on bad IDs or no ad.
 */
package com.jalrazo.bbb.bb.gdt;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.jalrazo.bbb.bb.core.AdUnit;
import com.jalrazo.bbb.bb.core.Callback;
import com.jalrazo.bbb.bb.core.FinishListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class GdtSplash extends AdUnit implements SplashADListener {
    public static final String TICK_FORMAT = "%ds";
    public String logTag = "GDT_AdSplash";
    public boolean adDismissed = false;
    public boolean splashPresented = false;
    public int requestCode = 2379;
    public FinishListener finishListener;
    public ViewGroup container;
    public GdtSplash(String appId,String posId,Callback<Boolean> callback) {
        super(appId,posId,callback);
    }

    @Override
    public void show(Activity context, ViewGroup viewGroup, FinishListener finishListener) {
        // Stored before the ID checks, so listener and container are set even when show reports
        // failure.
        this.finishListener = finishListener;
        this.container = viewGroup;
        // A position ID of "0" is rejected like an empty one.
        if ("0".equals(getPosId())) {
            notifyResult(false);
            return;
        }
        if (TextUtils.isEmpty(getAppId()) || TextUtils.isEmpty(getPosId())) {
            notifyResult(false);
            return;
        }
        // The SplashAD is not kept; this object receives its events as listener.
        new SplashAD(context, getPosId(), this).fetchAndShowIn(viewGroup);
    }

    @Override
    public void onResume() {
        splashPresented = true;
        tryFinish();
    }

    public final void tryFinish() {
        // adDismissed is reset first, so a later onResume does not call onFinish again.
        if (adDismissed && splashPresented) {
            adDismissed = false;
            // Relies on show having set finishListener before dismissal.
            finishListener.onFinish();
        }
    }

    @Override
    public void onADDismissed() {
        Log.e(logTag, "###gdt_ad: 广告关闭");
        adDismissed = true;
        tryFinish();
    }

    @Override
    public void onADPresent() {
        Log.e(logTag, "###gdt_ad: 广告展示成功");
        notifyResult(true);
    }

    @Override
    public void onADClicked() {
        Log.e(logTag, "###gdt_ad: 广告被点击");
    }

    @Override
    public void onADExposure() {
        Log.e(logTag, "###gdt_ad: 广告被曝光");
    }

    @Override
    public void onADLoaded(long l) {
        Log.e(logTag, "###gdt_ad: onADLoaded: " + l);
    }

    @Override
    public void onADTick(long l) {
        Log.e(logTag, "###gdt_ad: 倒计时 " + l);
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.e(logTag, "###gdt_ad: onNoAD  AdError :" + adError);
        notifyResult(false);
    }

    @Override
    public void onPause() {
        // Example: a dismissal while paused sets adDismissed, but onFinish waits until the next
        // onResume sets splashPresented and calls tryFinish.
        splashPresented = false;
    }
}
