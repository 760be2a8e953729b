// Stand-in for the Pangle ad SDK's TTSplashAd: a blank splash that times out after a countdown or is skipped on close.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTSplashAd {
    private final View view;
    private AdInteractionListener listener;
    private boolean ended;
    private final Runnable timeOver = () -> end(false);

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    TTSplashAd(Context context) {
        view = BlankAd.view(context, v -> listener.onAdClicked(v, 1), v -> end(true));
    }

    public View getSplashView() {
        return view;
    }

    /** The countdown starts here, once the app listens. */
    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        listener.onAdShow(view, 1);
        BlankAd.MAIN.postDelayed(timeOver, BlankAd.SHOW_MILLIS);
    }

    private void end(boolean skipped) {
        if (ended || listener == null) {
            return;
        }
        ended = true;
        BlankAd.MAIN.removeCallbacks(timeOver);
        if (skipped) {
            listener.onAdSkip();
        } else {
            listener.onAdTimeOver();
        }
    }
}
