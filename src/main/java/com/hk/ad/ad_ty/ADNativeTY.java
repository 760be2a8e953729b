/*
 * Loads a Pangle native ad into the given ViewGroup and keeps it so that destroy() can release it;
 * the tag only labels the failure log.
 */
package com.hk.ad.ad_ty;

import android.app.Activity;
import android.view.ViewGroup;

import com.hk.ad.AdManager;
import com.hk.ad.ad_toutiao.ADNativeTouTiao;
import com.hk.ad.data.PublicData;
import com.hk.ad.interfaces.InterfaceAD;

/**
 * 原生广告 , width / height 为期望大小 (dp , 0 为自适应) , tag 为广告位标记 , 用于日志
 */
public class ADNativeTY implements InterfaceAD {

    private final ADNativeTouTiao _ad_native;
    private final String _tag;

    public ADNativeTY(Activity activity, ViewGroup viewGroup, int width, int height, String tag) {
        _tag = tag;
        // _tag is set before the ad is created, so a failure callback, even one made inside this
        // constructor, logs the right tag.
        _ad_native = new ADNativeTouTiao(activity, viewGroup, width, height, this);
    }

    public void destroy() {
        _ad_native.destroy();
    }

    @Override
    public void onSkip() {
    }

    @Override
    public void onReward() {
    }

    @Override
    public void onAdFaild() {
        AdManager.getInstance().showLogE(PublicData.STR_CHNNEL, "原生 无广告:" + _tag);
    }
}
