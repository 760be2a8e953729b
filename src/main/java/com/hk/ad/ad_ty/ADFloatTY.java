/*
 * Builds one floating ad button each time it is called and adds it to the given container; nothing
 * here removes an earlier button, so repeated calls add more buttons.
 */
package com.hk.ad.ad_ty;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hk.ad.R;
import com.hk.ad.activity.ADWebViewActivity;

/**
 * 浮窗广告: 容器右下角的广告按钮 , 点击打开 ADConfigTY.STR_AD_FLOAT_GO_URL 网页
 */
public class ADFloatTY {

    public void showFloatAd(final Activity activity, FrameLayout flType) {
        TextView floatView = new TextView(activity);
        floatView.setText(R.string.hk_float_ad);
        floatView.setGravity(Gravity.CENTER);
        floatView.setBackgroundResource(R.drawable.hk_float_ad_bg);
        int size = activity.getResources().getDimensionPixelSize(R.dimen.hk_float_ad_size);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.BOTTOM);
        // Margins are a quarter of the button size on every side, e.g. a 200 px button sits 50 px
        // in from the right and bottom edges.
        params.setMargins(size / 4, size / 4, size / 4, size / 4);
        floatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ADWebViewActivity.class);
                // The URL is read when the button is tapped, not when it is built, so a value set
                // later by the backend config is the one opened.
                intent.putExtra("url", ADConfigTY.STR_AD_FLOAT_GO_URL);
                activity.startActivity(intent);
            }
        });
        flType.addView(floatView, params);
    }
}
