// Stand-in for the Pangle ad SDK's TTFullScreenVideoAd: a blank full-screen "video" that plays for a countdown.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;
    private Dialog screen;
    private boolean complete;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        View view = BlankAd.view(activity, v -> listener.onAdVideoBarClick(), v -> screen.dismiss());
        screen = BlankAd.screen(activity, view, () -> {
            complete = true;
            listener.onVideoComplete();
        }, () -> {
            if (!complete) {
                listener.onSkippedVideo();
            }
            listener.onAdClose();
        });
        listener.onAdShow();
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        // The scene and its name are ignored here, while the SDK records them with the show.
        showFullScreenVideoAd(activity);
    }
}
