// Stand-in for the Pangle ad SDK's ad views: a blank ad shown in a container or as a full screen.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A blank ad: a grey panel whose "Ad" text reports clicks and whose "Close" text ends it. As a
 * screen it ends by itself after SHOW_MILLIS.
 */
final class BlankAd {
    static final long SHOW_MILLIS = 3000;
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private BlankAd() {
    }

    static View view(Context context, View.OnClickListener onClick, View.OnClickListener onClose) {
        LinearLayout panel = new LinearLayout(context);
        panel.setGravity(Gravity.CENTER);
        panel.setBackgroundColor(Color.LTGRAY);
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setTextColor(Color.BLACK);
        ad.setOnClickListener(onClick);
        TextView close = new TextView(context);
        close.setText("Close");
        close.setTextColor(Color.BLACK);
        close.setPadding(40, 20, 40, 20);
        close.setOnClickListener(onClose);
        panel.addView(ad);
        panel.addView(close);
        return panel;
    }

    /**
     * Shows view full screen; after SHOW_MILLIS onTimeUp runs and the screen closes. Any close
     * (time up, the close text, back) runs onClose once.
     */
    static Dialog screen(Activity activity, View view, final Runnable onTimeUp, final Runnable onClose) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        final Runnable end = () -> {
            if (dialog.isShowing()) {
                onTimeUp.run();
                dialog.dismiss();
            }
        };
        dialog.setOnDismissListener(d -> {
            MAIN.removeCallbacks(end);
            onClose.run();
        });
        dialog.show();
        MAIN.postDelayed(end, SHOW_MILLIS);
        return dialog;
    }
}
