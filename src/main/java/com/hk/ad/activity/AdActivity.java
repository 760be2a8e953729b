package com.hk.ad.activity;

import android.app.Activity;

/**
 * 广告库界面基类
 */
public class AdActivity extends Activity {
}
