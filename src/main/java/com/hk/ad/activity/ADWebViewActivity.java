/*
 * Shows a web page in a WebView with a title bar and a back button. The URL comes from the "url"
 * intent extra, or from ADConfigTY.STR_AD_FLOAT_GO_URL when the extra is absent. Links starting
 * with "http" load in place, while any other scheme is handed to the system through an ACTION_VIEW
 * intent. Downloads started by the page are queued with the system DownloadManager as APK files in
 * a public directory, and their names are recorded in PublicData.LOST_APK_DOWNLOAD. onCreate runs
 * view, data, event and WebView setup in that order because later steps use fields the earlier
 * ones fill.
 */
package com.hk.ad.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.hk.ad.AdManager;
import com.hk.ad.R;
import com.hk.ad.ad_ty.ADConfigTY;
import com.hk.ad.data.PublicData;

/**
 * 默认的网页广告展示活动
 */

public class ADWebViewActivity extends AdActivity {

    /**
     * 变量
     */
    private String _ad_tag = "AD_WEBVIW";
    /**
     * Read in initData and used by initWebView, so initData must run before it.
     */
    private String _web_url;

    /**
     * 控件
     */
    private TextView _title;
    private ImageView _image_back;

    /** 广告控件 */
    private WebView _ad_webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 1.初始化视图
        initView();
        // 2.初始化数据
        initData();
        // 3.初始化事件
        initEvent();
        // 4.初始化广告
        initWebView();
    }


    // 初始化控件
    private void initView() {
        // The layout must be set before findViewById, which otherwise finds none of these ids.
        setContentView(R.layout.activity_web_mode);
        _title = findViewById(R.id._title);
        _image_back = findViewById(R.id._img_back);
        _ad_webview = findViewById(R.id._ad_webview);
    }

    // 初始化数据
    private void initData() {
        _web_url = getIntent().getStringExtra("url");

        if(_web_url == null) {
            _web_url = ADConfigTY.STR_AD_FLOAT_GO_URL;
        }
        AdManager.getInstance().showLogE(_ad_tag, _web_url);
    }

    // 初始化事件
    private void initEvent() {
        _image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the activity rather than stepping back through the WebView's
                // history.
                finish();
            }
        });
    }

    // 初始化WeView广告
    private void initWebView() {
        // 获取web_settings
        WebSettings webSettings = _ad_webview.getSettings();
        // 是否支持javascript
        webSettings.setJavaScriptEnabled(true);
        // 是否允许访问文件数据
        webSettings.setAllowFileAccess(true);
        // 设置支持缩放
        webSettings.setSupportZoom(true);
        // 是否允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 是否存储本地数据
        webSettings.setDomStorageEnabled(true);
        // 设置网页客户端接口
        _ad_webview.setWebViewClient(new WebViewClient() {
            // Both http and https pass the "http" prefix check and stay in the WebView; any other
            // scheme leaves it.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 点击的链接不是网页时 , 交由第三方处理url
                if(!url.startsWith("http")) {
                    gotoThirdPart(url);
                    // 返回true表示由此处处理 , WebView不再加载
                    return true;
                }
                // 网页链接返回false , 由WebView加载
                return false;
            }
        });
        // 设置网页显示客户端
        WebChromeClient webChromeClient = new WebChromeClient() {
            // Each loaded page's title replaces the text in the title bar.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // 获取html标题的title
                _title.setText(title);
            }
        };

        _ad_webview.setWebChromeClient(webChromeClient);

        // 点击网页下载时交由系统下载管理器下载
        _ad_webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                //   下载逻辑
//文件下载管理器下载
                DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
// 生成请求链接
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
// 指定文件类型
                request.setMimeType("application/vnd.android.package-archive");
            // 设置显示
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // The MIME type is fixed to APK whatever the server reports, and the notification
                // stays visible after the download completes.
                request.setVisibleInDownloadsUi(true);
                // Prefixing the current time in milliseconds keeps two downloads with the same
                // guessed name, such as app.apk, from sharing one file name.
                String saveName = System.currentTimeMillis() + URLUtil.guessFileName(url, contentDisposition, mimetype);
                // Saved in the public external-storage directory named by
                // PublicData.STR_LOAD_FILE.
                request.setDestinationInExternalPublicDir(PublicData.STR_LOAD_FILE, saveName);
                // Records the saved name in PublicData.LOST_APK_DOWNLOAD before the download is
                // queued.
                PublicData.LOST_APK_DOWNLOAD.add(saveName);
            // 开始下载
                manager.enqueue(request);
            }
        });

//加载指定链接
        if(_web_url.startsWith("http")) {
            // The initial URL follows the same rule as clicked links: http(s) loads in the
            // WebView, and anything else goes to gotoThirdPart, leaving the WebView empty.
            _ad_webview.loadUrl(_web_url);
        } else {
    // 第三方处理url
            gotoThirdPart(_web_url);
        }

    }

    // 第三方打开链接
    private void gotoThirdPart(String url) {
        // Failures such as no installed app handling the scheme are caught and printed, so the
        // activity keeps running.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
