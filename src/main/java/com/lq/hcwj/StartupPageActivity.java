/*
 * Splash screen: on a fresh launch it sets its layout and schedules test1, which shows a privacy
 * dialog. The dialog's two outcomes are given as method names: test3 starts the ad insert and
 * analytics, and testFinish closes the screen. Because these methods are referred to by name
 * strings, their names must stay in step with those strings.
 */
package com.lq.hcwj;

import aaa.aaa.bbb.permission.PermissionUtil;
import aaa.aaa.bbb.um.UMExec;
import aaa.aaa.bbb.ut.UTUtil;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.hk.ad.ad_toutiao.SplashTouTiao;
import com.hk.ad.interfaces.InterfaceAD;
import com.jalrazo.bbb.dm.DInsertSplashActivity;
import com.lq.hcwj.xyp.XypUtil;

public class StartupPageActivity extends DInsertSplashActivity {

    @Override
    public void onResume() {
        super.onResume();
    }
    public void test2(){
        PermissionUtil.checkAndRequestPermission(this, "android.permission.READ_PHONE_STATE:1,android.permission.WRITE_EXTERNAL_STORAGE:1,android.permission.ACCESS_FINE_LOCATION:0",
                this, "test3", "test3", "ad", "false", "-1");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launch that only brings an existing task to the front closes this screen at once, so
        // the splash flow does not run a second time.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
            finish();
            return;
        }

        setContentView(R.layout.activity_startup_page);
        UTUtil.postDelayed("500", this, "test1");
    }

    @Override
    public void onPause() {
        super.onPause();


    }
    public void test1()  {
        XypUtil.showPrivacyDialog(this, this, "test3", "testFinish");

    }
    public void test3()  {
        insertXx();
        UMExec.initUM(this);
    }
    public void testFinish()  {
        finish();
    }

    // 穿山甲开屏广告 (SplashTouTiao) 显示在 container 中 , 结果交给 listener
    public void showSplashAD(ViewGroup container, View skipView, int timeout, InterfaceAD listener) {
        // skipView and timeout are not passed on; only the listener and the container reach
        // SplashTouTiao.
        new SplashTouTiao(listener, container);
    }
}
