/*
 * Full-screen page that shows one of two bundled HTML agreements in a WebView, chosen by the
 * "flag" extra that start() puts into the launching intent. The layout is found by name at
 * runtime, and a title view shows the matching heading. The button with id button1 closes the
 * page.
 */
package com.lq.hcwj.xyp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

public class XypWebActivity extends Activity {

    /**
     * Needs an activity context, or else the caller must add FLAG_ACTIVITY_NEW_TASK, because
     * startActivity is called on the given context as is.
     */
    public static void start(Context context, String flag) {
        Intent intent = new Intent(context, XypWebActivity.class);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int id = getResources().getIdentifier("sss_xy_privacy_webview", "layout", getPackageName());
        setContentView(id);

        String flag = getIntent().getStringExtra("flag");
        // Any flag other than "0", including a missing one (null), selects the privacy policy page
        // and title.
        String htmlPage = "0".equals(flag)?"yhxy.html":"yszc.html";
        String htmlTitle = "0".equals(flag)?"用户协议":"隐私政策";

        TextView titleTv = findViewById(android.R.id.title);
        titleTv.setText(htmlTitle);

        // The layout must hold a WebView with the text1 id and a TextView with the title id, or
        // the casts and calls here fail.
        WebView webView = findViewById(android.R.id.text1);

        webView.setSaveEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setVerticalScrollBarEnabled(true);
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);    // set Dom Storage Open

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Pages are loaded from the app's assets folder.
        webView.loadUrl("file:///android_asset/" + htmlPage);

        findViewById(android.R.id.button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
