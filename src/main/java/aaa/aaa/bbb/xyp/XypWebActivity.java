/*
 * Shows one of two bundled HTML pages chosen by the "flag" extra: "0" selects yhxy.html, and
 * anything else, including a missing extra, selects yszc.html. onCreate sets the content view
 * before setActivityTitle and bindView, because bindView finds its views in that layout and copies
 * the title that setActivityTitle set.
 */
package aaa.aaa.bbb.xyp;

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
     * No FLAG_ACTIVITY_NEW_TASK is added, so callers pass an Activity context.
     */
    public static void start(Context context, String flag) {
        Intent intent = new Intent(context, XypWebActivity.class);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    private void insertView() {
        // The layout must provide a TextView with android.R.id.title and a WebView with
        // android.R.id.text1.
        int layoutID = getResources().getIdentifier("sss_xy_privacy_webview", "layout", getPackageName());
        setContentView(layoutID);
    }

    private void setActivityTitle() {

        String flag = getIntent().getStringExtra("flag");

        if ("0".equals(flag))
            setTitle("用户协议");
        else
            setTitle("隐私政策");

    }

    private void bindView() {

        String flag = getIntent().getStringExtra("flag");

        String file;
        if ("0".equals(flag))
            file = "yhxy.html";
        else
            file = "yszc.html";

        TextView textView = findViewById(android.R.id.title);

        // Copies the title chosen in setActivityTitle into the layout's own title view.
        textView.setText(getTitle());

        WebView webView = findViewById(android.R.id.text1);

        webView.setSaveEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setVerticalScrollBarEnabled(true);

        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.loadUrl("file:///android_asset/" + file);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        insertView();
        setActivityTitle();
        bindView();
    }

    /**
     * The back button of the layout calls it through android:onClick.
     */
    public void onClickFinish(View view) {
        finish();
    }
}
