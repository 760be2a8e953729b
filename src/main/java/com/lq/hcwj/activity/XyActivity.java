/*
 * Shows one of two bundled HTML pages in a web view, selected by the "id" intent extra, and closes
 * on the back control.
 */
package com.lq.hcwj.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lq.hcwj.R;
import com.lq.hcwj.base.BaseActivity;
import com.lq.hcwj.util.LollipopFixedWebView;

public class XyActivity extends BaseActivity {

    /**
     * Both constants point into the app's assets folder, so the pages load without network access.
     */
    public static final String RULE = "file:///android_asset/www/yhxy.html";
    public static final String CUSTOMER = "file:///android_asset/www/yszc.html";
    @BindView(R.id.wbview)
    LollipopFixedWebView webView;
    @BindView(R.id.tit_con)
    TextView tit_txt;
    @BindView(R.id.bar_wrapper)
    LinearLayout bar_wrapper;

    @Override
    protected int setLayout() {
        return R.layout.activity_xy;
    }

    @Override
    protected void initView() {
        initStatusBar(this, false, true);
        // A missing extra defaults to 1, which shows the privacy policy page; any other value
        // shows the user agreement.
        int id = getIntent().getIntExtra("id", 1);
        if (id == 1) {
            tit_txt.setText("隐私政策");
            webView.loadUrl(CUSTOMER);
        } else {
            tit_txt.setText("用户协议");
            webView.loadUrl(RULE);
        }
    }


    @Override
    protected void setDatalogic() {
    }

    @OnClick(R.id.goback)
    public void goback() {
        finish();
    }
}
