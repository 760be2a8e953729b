/*
 * Collects a contact and a feedback message, and validates them when the submit button is pressed.
 * It then shows a progress dialog the user cannot cancel, waits a random delay, shows a success
 * toast and closes the screen. The two fields are read only at click time.
 */
package com.lq.hcwj.fb;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Random;

public class FeedBackActivity extends Activity {
    //检测是否联网
    public boolean isConnectInternet() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is looked up by name at runtime, so if no such resource exists getIdentifier
        // returns 0 and setContentView throws.
        setContentView(getResources().getIdentifier("a11_activity_feedback", "layout", getPackageName()));

        // The layout must contain the standard android.R ids: text1 for the contact, text2 for the
        // message and button1 for submit.
        EditText etContact = findViewById(android.R.id.text1);
        EditText etContent = findViewById(android.R.id.text2);

        findViewById(android.R.id.button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in the order network, contact, content, and only the first failing
                // one shows a toast; trim makes whitespace-only input count as empty.
                if (!isConnectInternet()) {
                    Toast.makeText(FeedBackActivity.this, "当前网络不稳定，请稍后在试", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etContact.getText().toString().trim())) {
                    Toast.makeText(FeedBackActivity.this, "请输入联系方式", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    Toast.makeText(FeedBackActivity.this, "请输入您宝贵的意见", Toast.LENGTH_SHORT).show();
                } else {
                    final ProgressDialog dialog = new ProgressDialog(FeedBackActivity.this);
                    dialog.setCancelable(false);
                    dialog.setMessage("提交中...");
                    dialog.show();

                    // nextInt(800) gives 0 to 799, so the dialog closes after 500 to 1299 ms; for
                    // example a draw of 300 gives 800 ms.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            Toast.makeText(FeedBackActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }, new Random().nextInt(800) + 500);
                }
            }
        });
    }
}
