// Stand-in for the Pangle ad SDK's TTNativeExpressAd: a blank express ad (banner, native or interstitial).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd {
    private final View view;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;
    private Dialog screen;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        view = BlankAd.view(context, v -> listener.onAdClicked(v, 1), v -> close());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShow(v, 1);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = callback;
    }

    /** A blank ad has one picture only: nothing slides. */
    public void setSlideIntervalTime(int millis) {
    }

    public void render() {
        // Unlike the SDK's render, this one never fails, so onRenderFail is never called.
        BlankAd.MAIN.post(() -> listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight));
    }

    /** Shows the rendered ad as a screen that closes after the countdown. */
    public void showInteractionExpressAd(Activity activity) {
        screen = BlankAd.screen(activity, view, () -> { }, () -> screen = null);
    }

    private void close() {
        if (screen != null) {
            screen.dismiss();
        } else if (dislike != null) {
            // The SDK shows its dislike dialog for the user to pick from; here choice 0, "close",
            // is sent at once.
            dislike.onShow();
            dislike.onSelected(0, "close", false);
        }
    }
}
