/*
 * Runs a splash screen that shows a splash ad and then a splash interstitial ad before handing off
 * to onNextMethod. After a configurable delay on the main thread, each stage goes through
 * XxManager.isShowXx and then a permission check, both given method names of this class as the
 * next steps. Each ad stage walks the platform list from XxManager in order, moving on to the next
 * platform whenever init or ad creation reports false. xxSplashBean and mResumed are shared with
 * onPause and onResume, so the current ad unit follows the activity's lifecycle. Call
 * setXxContainer and setXxDelayMillis before showSplashXxDelayMillis.
 */
package com.jalrazo.bbb.xx;

import aaa.aaa.bbb.permission.PermissionUtil;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.jalrazo.bbb.bb.core.AdConfig;
import com.jalrazo.bbb.bb.core.AdConfig2;
import com.jalrazo.bbb.bb.core.AdPlatform;
import com.jalrazo.bbb.bb.core.AdUnit;
import com.jalrazo.bbb.bb.core.AppInfo2;
import com.jalrazo.bbb.bb.core.Callback;
import com.jalrazo.bbb.bb.core.FinishListener;
import com.jalrazo.bbb.bs.BSplashActivity;

import java.util.List;

public class XxSplashActivity extends BSplashActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Ad units render into this view when shown; it stays null unless setXxContainer was called
     * first.
     */
    ViewGroup xxContainer;
    /**
     * Read when stepZero posts; the default of 0 still defers the chain until the current
     * main-thread message finishes.
     */
    private int xxDelayMillis;

    public void setXxContainer(ViewGroup xxContainer) {
        this.xxContainer = xxContainer;
    }

    public void setXxDelayMillis(int xxDelayMillis) {
        this.xxDelayMillis = xxDelayMillis;
    }

    public void showSplashXxDelayMillis() {
        stepZero();
    }

    public void stepZero() {
        // Posting to the main looper puts the chain on the UI thread; a finish during the delay
        // cancels it at the isFinishing check.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing())
                    return;
                isShowSplashXx();
            }
        }, xxDelayMillis);
    }

    public void isShowSplashXx() {
        // The strings name methods of this class, so renaming any of those methods means changing
        // these strings too.
        XxManager.isShowXx(this, XxManager.TYPE_SPLASH, this, "stepSplashXxPermission", "isShowSplashInsertXx");
    }

    public void isShowSplashInsertXx() {
        XxManager.isShowXx(this, XxManager.TYPE_SPLASH_INSERT, this, "stepSplashInsertXxPermission", "onNextMethod");
    }

    public void stepSplashXxPermission() {
        // Names stepShowSplashXx and stepOpenAppSettingsFinish as the two follow-up steps for this
        // check.
        PermissionUtil.checkAndRequestPermission(this, AdConfig.permissionOption, this,
                "stepShowSplashXx", "stepOpenAppSettingsFinish",
                "ad", AdConfig.adPermissionNeed, AdConfig.permissionExtra);
    }

    public void stepOpenAppSettingsFinish() {
        // Finishing right after opening settings ends the splash chain, so onNextMethod is not
        // reached this way.
        PermissionUtil.openAppSettings(this);
        finish();
    }

    public void stepShowSplashXx() {
        // A fresh AdConfig2 is filled from the static AdConfig values on each run.
        AdConfig2 adConfig = new AdConfig2();
        adConfig.showAd = AdConfig.showAd;
        adConfig.appId = AdConfig.gdtAppId;
        adConfig.posId = AdConfig.gdtSplashPosId;
        adConfig.ttAppId = AdConfig.ttAppId;
        adConfig.ttPosId = AdConfig.ttSplashPosId;
        showSplashXxExec(adConfig, 0);
    }

    /**
     * Holds the ad unit of the latest attempt in either chain, so lifecycle forwarding always
     * reaches the newest one.
     */
    AdUnit xxSplashBean;

    // Tries each ad platform in turn, falling through to the next one on failure.
    final void showSplashXxExec(final AdConfig2 adConfig, final int index) {
        // The list is fetched again on each step; an index at or past its size, including an empty
        // list, goes straight to onNextMethod, e.g. two platforms and index 2.
        List<AdPlatform> controls = XxManager.getXxControls(adConfig.showAd);
        if (index >= controls.size()) {
            onNextMethod();
            return;
        }
        final AdPlatform platform = controls.get(index);
        platform.init(this, adConfig, new AppInfo2(this).getAppLabel(getPackageName()), new Callback<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // A failed init moves on to index + 1, but only while the activity is alive; a
                // finishing activity stops the chain silently.
                if (!aBoolean || isFinishing()) {
                    if (!isFinishing())
                        showSplashXxExec(adConfig, index + 1);
                    return;
                }
                xxSplashBean = platform.createSplashAd(adConfig, new Callback<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // The result is recorded for success and failure alike, before deciding
                        // whether to fall through.
                        XxManager.showXxSuccessCount(XxSplashActivity.this, XxManager.TYPE_SPLASH, aBoolean);

                        if (aBoolean || isFinishing()) {
                            return;
                        }
                        showSplashXxExec(adConfig, index + 1);
                    }
                });
                // The unit may be created after onResume has already run, so it is given the
                // current state here.
                if (mResumed)
                    xxSplashBean.onResume();
                else xxSplashBean.onPause();
                // When the ad finishes, the chain moves on to onNextMethod.
                xxSplashBean.show(XxSplashActivity.this, xxContainer, new FinishListener() {
                    @Override
                    public void onFinish() {
                        onNextMethod();
                    }
                });
            }
        });
    }

    public void stepSplashInsertXxPermission() {
        PermissionUtil.checkAndRequestPermission(this, AdConfig.permissionOption, this,
                "stepShowSplashInsertXx", "stepOpenAppSettingsFinish",
                "ad", AdConfig.adPermissionNeed, AdConfig.permissionExtra);
    }

    public void stepShowSplashInsertXx() {
        AdConfig2 adConfig = new AdConfig2();
        adConfig.showAd = AdConfig.showAd;
        adConfig.appId = AdConfig.gdtAppId;
        // Only the tt interstitial position is set for this chain; posId stays empty.
        adConfig.posId = "";
        adConfig.ttAppId = AdConfig.ttAppId;
        adConfig.ttPosId = AdConfig.ttSplashInsertPosId;
        showSplashInsertXxExec(adConfig, 0);
    }

    // Tries each ad platform in turn, falling through to the next one on failure.
    final void showSplashInsertXxExec(final AdConfig2 adConfig, final int index) {
        List<AdPlatform> controls = XxManager.getXxControls(adConfig.showAd);
        if (index >= controls.size()) {
            onNextMethod();
            return;
        }
        final AdPlatform platform = controls.get(index);
        platform.init(this, adConfig, new AppInfo2(this).getAppLabel(getPackageName()), new Callback<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (!aBoolean || isFinishing()) {
                    if (!isFinishing())
                        showSplashInsertXxExec(adConfig, index + 1);
                    return;
                }
                // The interstitial unit replaces the splash unit in the same field, so onPause and
                // onResume forward to it.
                xxSplashBean = platform.createInterstitialAd(adConfig, new Callback<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        XxManager.showXxSuccessCount(XxSplashActivity.this, XxManager.TYPE_SPLASH_INSERT, aBoolean);

                        if (aBoolean || isFinishing()) {
                            return;
                        }
                        showSplashInsertXxExec(adConfig, index + 1);
                    }
                });
                if (mResumed)
                    xxSplashBean.onResume();
                else xxSplashBean.onPause();
                xxSplashBean.show(XxSplashActivity.this, xxContainer, new FinishListener() {
                    @Override
                    public void onFinish() {
                        onNextMethod();
                    }
                });
            }
        });
    }

    /**
     * False until the first onResume; read when a new ad unit is created.
     */
    boolean mResumed = false;

    // Back and home keys are swallowed while the splash is showing.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME)
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag changes before forwarding, so a unit created afterwards starts paused as well.
        mResumed = false;
        if (xxSplashBean != null)
            xxSplashBean.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        if (xxSplashBean != null)
            xxSplashBean.onResume();
    }
}
