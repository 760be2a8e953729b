/*
 * Camera QR scanner screen. The base class sets the layout and binds the views, initView makes
 * this activity the scan delegate, and the camera runs from onStart to onStop. Each decoded text
 * is opened as a VIEW intent, and the back image finishes the screen.
 */
package com.lq.hcwj.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.lq.hcwj.R;
import com.lq.hcwj.base.BaseActivity;

/**
 * Scans a sender's QR code with the camera and opens the link it holds (the sender's file list page).
 */
public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.zxingview)
    ZXingView zxingview;
    @BindView(R.id.my_fanhui_iv)
    ImageView myFanhuiIv;

    @Override
    protected int setLayout() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initView() {
        // No full-screen layout, and dark status bar icons on a white bar.
        initStatusBar(this, false, true);
        zxingview.setDelegate(this);
    }

    @Override
    protected void setDatalogic() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera runs and looks for codes only while the screen is shown.
        zxingview.startCamera();
        zxingview.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        zxingview.stopCamera();
        super.onStop();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // The whole decoded text becomes the data URI of an ACTION_VIEW intent, so the system
        // picks the app, e.g. a browser for an http link.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(result)));
    }

    @OnClick(R.id.my_fanhui_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_fanhui_iv:
                ScanActivity.this.finish();
                break;
        }
    }
}
