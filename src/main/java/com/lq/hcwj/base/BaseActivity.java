package com.lq.hcwj.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Sets the layout from setLayout(), binds the views (ButterKnife) before initView() runs, then
 * calls setDatalogic().
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract int setLayout();

    protected abstract void initView();

    protected abstract void setDatalogic();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayout());
        ButterKnife.bind(this);
        initView();
        setDatalogic();
    }

    /**
     * fullScreen lays the content under a transparent status bar; darkText draws the status bar
     * icons dark on a white bar.
     */
    public void initStatusBar(Activity activity, boolean fullScreen, boolean darkText) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_VISIBLE;
        if (fullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (darkText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.setStatusBarColor(fullScreen ? Color.TRANSPARENT : darkText ? Color.WHITE : Color.BLACK);
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
