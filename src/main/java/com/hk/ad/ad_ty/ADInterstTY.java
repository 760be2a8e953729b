/*
 * Starts a Pangle interstitial for the activity as soon as it is constructed and acts as its own
 * listener; only a failure has an effect, which is a log line.
 */
package com.hk.ad.ad_ty;

import android.app.Activity;

import com.hk.ad.AdManager;
import com.hk.ad.ad_toutiao.ADInsertTouTiao;
import com.hk.ad.data.PublicData;
import com.hk.ad.interfaces.InterfaceAD;

/**
 * 插屏广告
 */
public class ADInterstTY implements InterfaceAD {

    public ADInterstTY(Activity activity) {
        new ADInsertTouTiao(activity, this);
    }

    @Override
    public void onSkip() {
    }

    @Override
    public void onReward() {
    }

    @Override
    public void onAdFaild() {
        AdManager.getInstance().showLogE(PublicData.STR_CHNNEL, "插屏 无广告");
    }
}
