/*
 * Base for ad objects: stores the app and position IDs plus a result callback, and notifyResult
 * forwards success or failure to that callback.
 */
package com.jalrazo.bbb.bb.core;

public class BaseAd {
    public String appId,posId;
    public Callback<Boolean> callback;

    public BaseAd(String appId,String posId, Callback<Boolean> callback) {
        this.appId = appId;
        this.posId = posId;
        this.callback = callback;
    }

    public String getAppId(){
        return appId;
    }

    public String getPosId(){
        return posId;
    }

    public void notifyResult(boolean success){
        callback.call(success);
    }
}
