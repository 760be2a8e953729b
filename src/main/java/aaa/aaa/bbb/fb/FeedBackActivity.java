/*
 * Shows a feedback form whose layout is looked up by resource name. On submit it checks, in order,
 * the network, the contact field and the opinion field, and shows a toast for the first check that
 * fails. If all checks pass, it shows a non-cancelable progress dialog, waits a short random time
 * on the main thread, then dismisses the dialog, shows a toast and closes the activity.
 */
package aaa.aaa.bbb.fb;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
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

    private void insertView() {
        // Resolves the layout by name at runtime, so a layout with exactly this name must exist in
        // the app's package.
        setContentView(getResources().getIdentifier("sss_fb_activity_feedback", "layout", getPackageName()));
    }

    public void onClickFinish(View view) {
        finish();
    }

    public boolean isConnectInternet() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return (ni != null && ni.isAvailable());
    }

    public void onClickSubmit(View view) {

        // The layout must give the two input fields the platform ids text1 and text2. Text made
        // only of whitespace counts as empty because it is trimmed.
        EditText etContact = findViewById(android.R.id.text1);
        EditText etOpinion = findViewById(android.R.id.text2);

        if (!isConnectInternet()) {

            Toast.makeText(this, "当前网络不稳定，请稍后在试", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etContact.getText().toString().trim())) {

            Toast.makeText(this, "请输入联系方式", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etOpinion.getText().toString().trim())) {

            Toast.makeText(this, "请输入您宝贵的意见", Toast.LENGTH_SHORT).show();
        } else {

            final ProgressDialog pd = new ProgressDialog(this);
            pd.setCancelable(false);
            pd.setMessage("提交中...");
            pd.show();
            // The delay is 500 plus 0–499, so it lands between 500 and 999 ms. The dialog cannot
            // be cancelled, so it stays up until this runnable dismisses it.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    pd.dismiss();
                    Toast.makeText(FeedBackActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                    FeedBackActivity.this.finish();
                }
            }, 500 + new Random().nextInt(500));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        insertView();
    }
}
