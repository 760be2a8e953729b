/*
 * Ad that is created first and shown later into a container, with activity pause and resume
 * forwarded so the unit can track visibility.
 */
package com.jalrazo.bbb.bb.core;

import android.app.Activity;
import android.view.ViewGroup;

abstract public class AdUnit extends BaseAd {

    public AdUnit(String appId, String posId, Callback<Boolean> callback) {
        super(appId, posId, callback);
    }

    public abstract void show(Activity context, ViewGroup container, FinishListener finishListener);

    public abstract void onPause();

    public abstract void onResume();

}
