// Stand-in for the Pangle ad SDK's entry point TTAdSdk: init with an app id, then hands out the ad loader.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class TTAdSdk {
    private static TTAdConfig config;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    /** Answers on the main looper, as the SDK initialises asynchronously; an empty app id fails. */
    public static void init(Context context, final TTAdConfig adConfig, final InitCallback callback) {
        BlankAd.MAIN.post(() -> {
            if (TextUtils.isEmpty(adConfig.appId)) {
                callback.fail(4000, "app id is empty");
                return;
            }
            config = adConfig;
            TTCustomController c = adConfig.customController;
            if (c != null) {
                Log.i("TTAdSdk", "init " + adConfig.appId + ": app list " + c.alist() + ", location " + c.isCanUseLocation()
                        + ", phone " + c.isCanUsePhoneState() + ", wifi " + c.isCanUseWifiState() + ", storage " + c.isCanUseWriteExternal());
            }
            callback.success();
        });
    }

    public static boolean isInitSuccess() {
        return config != null;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
