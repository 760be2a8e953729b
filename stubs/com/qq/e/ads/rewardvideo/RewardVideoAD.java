// Stand-in for the GDT ad SDK's RewardVideoAD: a blank full-screen "video"; watching it to the end earns the reward.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.Collections;

public class RewardVideoAD {
    private static final long SHOW_MILLIS = 3000;
    private final Activity activity;
    private final String posId;
    private final RewardVideoADListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean loaded, complete;

    public RewardVideoAD(Activity activity, String posId, RewardVideoADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        main.post(() -> {
            if (TextUtils.isEmpty(GDTAdSdk.getAppId()) || TextUtils.isEmpty(posId)) {
                listener.onError(new AdError(4001, "sdk not initialised or position id empty"));
                return;
            }
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    /** Full screen until the countdown ends or the user taps "Close" (then no reward). */
    public void showAD() {
        if (!loaded) {
            listener.onError(new AdError(4002, "no ad loaded"));
            return;
        }
        final Dialog screen = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView ad = new TextView(activity);
        ad.setText("Ad  (tap to close)");
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.LTGRAY);
        ad.setTextColor(Color.BLACK);
        // A tap closes the ad without onADClick, whereas in the SDK a tap on the ad is a click.
        ad.setOnClickListener(v -> screen.dismiss());
        screen.setContentView(ad);
        final Runnable end = () -> {
            complete = true;
            listener.onVideoComplete();
            // transId here is just the position id; the SDK passes its own transaction id.
            listener.onReward(Collections.<String, Object>singletonMap("transId", posId));
            screen.dismiss();
        };
        screen.setOnDismissListener(d -> {
            main.removeCallbacks(end);
            listener.onADClose();
        });
        screen.show();
        listener.onADShow();
        listener.onADExpose();
        main.postDelayed(end, SHOW_MILLIS);
    }
}
