package com.hk.ad.interfaces;

/**
 * 广告结果回调: 跳过或播完 , 获得奖励 , 加载失败
 */
public interface InterfaceAD {
    void onSkip();

    void onReward();

    void onAdFaild();
}
