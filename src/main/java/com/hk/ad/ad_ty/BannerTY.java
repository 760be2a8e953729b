/*
 * Loads a Pangle banner into the ViewGroup unless the global switch blocks it; the object is its
 * own listener and only logs failures.
 */
package com.hk.ad.ad_ty;

import android.app.Activity;
import android.view.ViewGroup;

import com.hk.ad.AdManager;
import com.hk.ad.ad_toutiao.ADBannerTouTiao;
import com.hk.ad.data.PublicData;
import com.hk.ad.interfaces.InterfaceAD;

/**
 * Banner广告 , useTYAD 为 true 时听从广告总开关 (ADConfigTY.hasAD) , 否则直接显示
 */
public class BannerTY implements InterfaceAD {

    public BannerTY(Activity activity, ViewGroup viewGroup, boolean useTYAD) {
        // E.g. with backend control on and AD_OPEN false, hasAD() is false and nothing loads; with
        // useTYAD false the switch is ignored.
        if (useTYAD && !ADConfigTY.hasAD()) {
            return;
        }
        new ADBannerTouTiao(activity, this, viewGroup);
    }

    @Override
    public void onSkip() {
    }

    @Override
    public void onReward() {
    }

    @Override
    public void onAdFaild() {
        AdManager.getInstance().showLogE(PublicData.STR_CHNNEL, "Banner 无广告");
    }
}
