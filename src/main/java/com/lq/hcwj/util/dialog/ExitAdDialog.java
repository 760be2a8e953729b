/*
 * Confirmation dialog built from the dialog_exit layout, sized to the screen width minus 60dp,
 * showing the app version name and a native ad in a card. The sure button dismisses and then calls
 * the optional ExitListener; the cancel button only dismisses. dismiss() closes the ad view and
 * loads a new native ad into the same container, unless dismissRefreshAd(false) was called. Both
 * setters return the dialog so calls can be chained before show(). Every constructor stores the
 * context as the Activity used for ad loading and then runs init().
 */
package com.lq.hcwj.util.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.hk.ad.AdManager;
import com.hk.ad.ad_gdt.ADConfigGDT;
import com.hk.ad.tool.ToolHK;
import com.lq.hcwj.R;
import com.lq.hcwj.util.HKPackageTools;

/**
 * 退出广告弹窗
 */

public class ExitAdDialog extends Dialog {

    /**
     * The context is cast to Activity, so passing a non-Activity context throws ClassCastException
     * here.
     */
    public ExitAdDialog(Context context) {
        super(context);
        mActivity = (Activity) context;
        init();
    }

    public ExitAdDialog(Context context, int themeResId) {
        super(context, themeResId);
        mActivity = (Activity) context;
        init();
    }

    public ExitAdDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mActivity = (Activity) context;
        init();
    }

    /**
     * Margin in dp, used twice: subtracted in pixels from the window width and in dp from the
     * screen width for the ad, so the card and the ad get the same width.
     */
    final int padding = 60;

    private void init() {
        setCanceledOnTouchOutside(false);// 点击dialog外部,不关闭dialog
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//  背景透明
        int windowWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        // Example: a 1080px screen at density 3 turns 60dp into 180px, giving dw = 900px. The cast
        // truncates any fraction.
        int dw = (int) (windowWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding, getContext().getResources().getDisplayMetrics()));//参数为左右留边的dp值
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = dw;
        window.setAttributes(params);
        //初始化界面数据
        View refreshView = getLayoutInflater().inflate(R.layout.dialog_exit, null);
        //dialog控件获取和事件监听注册在此添加
        CardView container = refreshView.findViewById(R.id.realContentViewlayout);
        // The cast assumes the CardView's parent in dialog_exit is a FrameLayout. The width is set
        // on the card as well as on the window so the content is not stretched.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        layoutParams.width = dw;
        container.setLayoutParams(layoutParams);
        //进行填充布局
        setContentView(refreshView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // findViewById on the dialog only finds views after setContentView above, so these lookups
        // must stay below it.
        TextView appVersionCode = findViewById(R.id.appVersionCode);
        appVersionCode.setText("版本:" + HKPackageTools.versionName(getContext()));

        findViewById(R.id.sureBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The dialog is dismissed before the listener runs; with no listener set, the
                // button behaves like cancel.
                if (exitListener != null) exitListener.onExit();
            }
        });
        findViewById(R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The ad width is the screen width in dp minus the padding, which matches the card width
        // computed above.
        AdManager.getInstance().showNativeAd(mActivity, findViewById(R.id._native_express_ad_show), ToolHK.getScreenWidthDP(mActivity) - padding, 0, ADConfigGDT.NATIVE_NO_IMG_ID);
    }

    Activity mActivity;

    @Override
    public void dismiss() {
        super.dismiss();
        // When refresh is enabled, the current ad view is closed and a new native ad is requested
        // into the same container, so the next show() displays a freshly loaded ad.
        if (!dismissRefreshAd) return;
        AdManager.getInstance().closeBannerAd(findViewById(R.id._native_express_ad_show));
        AdManager.getInstance().showNativeAd(mActivity, findViewById(R.id._native_express_ad_show), ToolHK.getScreenWidthDP(mActivity) - padding, 0, ADConfigGDT.NATIVE_NO_IMG_ID);
    }


    public interface ExitListener {
        void onExit();
    }

    ExitListener exitListener;

    /**
     * Must be set before the user taps the sure button, because the click handler reads the field
     * at click time.
     */
    public ExitAdDialog setExitListener(ExitListener exitListener) {
        this.exitListener = exitListener;
        return this;
    }

    boolean dismissRefreshAd = true;

    /**
     * Passing false makes dismiss() only hide the dialog, leaving the loaded ad in place.
     */
    public ExitAdDialog dismissRefreshAd(boolean dismissRefreshAd) {
        this.dismissRefreshAd = dismissRefreshAd;
        return this;
    }
}
