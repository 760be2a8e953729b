// Stand-in for the GDT ad SDK's SplashAD: a blank splash in the container, ticking each second until dismissed.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class SplashAD {
    private static final long SHOW_MILLIS = 3000;
    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private long endAt;
    private boolean dismissed;

    public SplashAD(Activity activity, String posId, SplashADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(final ViewGroup container) {
        main.post(() -> {
            if (TextUtils.isEmpty(GDTAdSdk.getAppId()) || TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(4001, "sdk not initialised or position id empty"));
                return;
            }
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000);
            TextView ad = new TextView(activity);
            ad.setText("Ad  (tap to skip)");
            ad.setGravity(Gravity.CENTER);
            ad.setBackgroundColor(Color.LTGRAY);
            ad.setTextColor(Color.BLACK);
            // A tap skips at once and onADClicked is never called, whereas the SDK treats a tap on
            // the ad as a click and offers a skip button.
            ad.setOnClickListener(v -> dismiss());
            container.removeAllViews();
            container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            listener.onADPresent();
            listener.onADExposure();
            endAt = SystemClock.uptimeMillis() + SHOW_MILLIS;
            tick();
        });
    }

    private void tick() {
        if (dismissed) {
            return;
        }
        long left = endAt - SystemClock.uptimeMillis();
        if (left <= 0) {
            dismiss();
            return;
        }
        listener.onADTick(left);
        main.postDelayed(this::tick, Math.min(1000, left));
    }

    private void dismiss() {
        if (!dismissed) {
            dismissed = true;
            listener.onADDismissed();
        }
    }
}
