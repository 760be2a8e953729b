/*
 * Placeholder AdUnit that shows nothing: pause and resume do nothing, and show reports failure
 * without calling the FinishListener.
 */
package com.jalrazo.bbb.bb.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import com.jalrazo.bbb.bb.core.AdUnit;
import com.jalrazo.bbb.bb.core.Callback;
import com.jalrazo.bbb.bb.core.FinishListener;

public class GdtNoOpAd extends AdUnit {
    public GdtNoOpAd(String appId, String posId, Callback<Boolean> callback) {
        super(appId, posId, callback);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void show(Activity context, ViewGroup viewGroup, FinishListener finishListener) {
        // Reports false synchronously, inside the show call.
        notifyResult(false);
    }

}
