/*
 * Implements InterfaceAD with empty skip, reward and failure callbacks; the stored activity is
 * never read.
 */
package com.lq.hcwj.activity;

import com.hk.ad.interfaces.InterfaceAD;

class SearchAdCallback implements InterfaceAD {
    private final SearchActivity activity;


    SearchAdCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSkip() {

    }

    @Override
    public void onReward() {

    }

    @Override
    public void onAdFaild() {

    }


}
