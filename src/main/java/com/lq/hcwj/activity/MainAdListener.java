/*
 * Receives callbacks for the reward video shown from MainActivity.onRestart; the skip, reward and
 * failure callbacks all take no action.
 */
package com.lq.hcwj.activity;

import com.hk.ad.interfaces.InterfaceAD;

class MainAdListener implements InterfaceAD {
    final MainActivity mainActivity;

    MainAdListener(MainActivity mainActivity) {
        this.mainActivity=mainActivity;
    }

    @Override
    public void onSkip() {
        //跳过
    }

    @Override
    public void onReward() {
    }

    @Override
    public void onAdFaild() {
    }
}
