/*
 * Shares files over the local network by starting a server on this device's IP address. It then
 * shows a QR code and a typed link to the server's file list for the folder and file names passed
 * in the intent. The server starts in initView and is stopped in onDestroy, so it runs for as long
 * as this screen exists. The close icon only finishes the activity.
 */
package com.lq.hcwj.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lq.hcwj.R;
import com.lq.hcwj.base.BaseActivity;
import com.lq.hcwj.server.ServerManager;
import com.lq.hcwj.util.GetIP;
import com.lq.hcwj.util.ZXingUtils;

public class QRCodeActivity extends BaseActivity {

    @BindView(R.id.my_tishiyu_tv)
    TextView myTishiyuTv;
    @BindView(R.id.my_erweima_iv)
    ImageView myErweimaIv;
    @BindView(R.id.my_guanbi_iv)
    ImageView myGuanbiIv;
    private String benjiIp;
    private ServerManager serverManager;
    private String paths;

    @Override
    protected int setLayout() {
        return R.layout.activity_q_r_code;
    }

    @Override
    protected void setDatalogic() {

    }

    private String fileNames;

    @Override
    protected void initView() {
        // The same IP string is given to the server and written into the link, so the two always
        // agree.
        benjiIp = GetIP.getIpAddressString();
        paths = getIntent().getStringExtra("paths");
        fileNames = getIntent().getStringExtra("fileNames");
        initStatusBar(this, false, true);
        // The server is built and started before the QR code is drawn, so the link shown points at
        // a server this screen already started.
        serverManager = new ServerManager(QRCodeActivity.this,benjiIp);
        serverManager.startServer();

        // The QR link and the hint text below build the same URL by hand with port 8080, so change
        // both together. The query values are URL-encoded; a missing "paths" or "fileNames" extra
        // appears in the URL as the text null.
        Bitmap bitmap = ZXingUtils.createQRImage("http://" + benjiIp + ":8080/file/list?dir="+Uri.encode(paths)+"&filePath="+Uri.encode(fileNames) , 800, 800);
        myErweimaIv.setImageBitmap(bitmap);
        myTishiyuTv.setText("接收者扫描下方二维码，或者在浏览器输入网址：http://" + benjiIp + ":8080/file/list?dir="+Uri.encode(paths)+"&filePath="+Uri.encode(fileNames));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the close-icon click after the base class's onCreate has
        // run.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.my_guanbi_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_guanbi_iv:
                QRCodeActivity.this.finish();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the server started in initView; without this it would keep serving after the
        // screen is gone.
        serverManager.stopServer();
    }
}
