/*
 * Home activity that can schedule a reward-ad dialog and an insert-ad dialog on the main thread,
 * each after a delay read from AdConfig. Each step names the next one to XxManager or
 * PermissionUtil as a method on this activity. The dialog step passes the permission step. The
 * permission step passes the show step for both of its outcomes, and stepEmptyMethod is the no-op
 * branch. The layout hooks still throw AbstractMethodError.
 */
package com.jalrazo.bbb.dm;

import aaa.aaa.bbb.permission.PermissionUtil;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jalrazo.bbb.bb.core.AdConfig;
import com.jalrazo.bbb.bs.BHomeActivity;
import com.jalrazo.bbb.xx.XxManager;

public class DHomeActivity extends BHomeActivity {

    @Override
    protected void initView() {
        throw new AbstractMethodError();
    }

    @Override
    protected int setLayout() {
        throw new AbstractMethodError();
    }

    @Override
    protected void setDatalogic() {
        throw new AbstractMethodError();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Reached from BHomeActivity.onCreate when homeExecMethod is empty or names this method.
     */
    @Override
    public void executeShow() {

        //延迟N毫秒，弹出激励广告对话框
        if (!TextUtils.isEmpty(AdConfig.rewardXxDelay))
        {
            // The setting must be a decimal integer, otherwise NumberFormatException is thrown
            // here; for example, "3000" runs the check three seconds later.
            int delayMillis = Integer.valueOf(AdConfig.rewardXxDelay);

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    // The check is skipped if the activity is finishing when the delay ends.
                    if(!DHomeActivity.this.isFinishing())
                    {
                        // The two method names are resolved on this activity at run time, so
                        // renaming either method breaks the call without a compile error.
                        XxManager.isShowXx(DHomeActivity.this, XxManager.TYPE_REWARD, DHomeActivity.this, "stepShowRewardXxDialog", "stepEmptyMethod");
                    }

                }
            }, delayMillis);
        }

        //延迟N毫秒，弹出插屏广告对话框
        if (!TextUtils.isEmpty(AdConfig.insertXxDelay))
        {
            // Independent of the reward delay; both can be pending at once, each with its own
            // Handler post.
            int delayMillis = Integer.valueOf(AdConfig.insertXxDelay);

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    if(!DHomeActivity.this.isFinishing())
                    {
                        XxManager.isShowXx(DHomeActivity.this, XxManager.TYPE_INSERT, DHomeActivity.this, "stepShowInsertXxDialog", "stepEmptyMethod");
                    }

                }
            }, delayMillis);
        }

    }

    /**
     * 空操作，作为反射回调的占位方法
     */
    private void stepEmptyMethod()
    {

    }


    /**
     * Both callback names given are stepShowInsertXx, so the same show step follows whichever
     * branch PermissionUtil takes.
     */
    private void stepShowInsertXxPermission()
    {
        PermissionUtil.checkAndRequestPermission(this, AdConfig.permissionOption, this, "stepShowInsertXx"
                ,"stepShowInsertXx","ad","false", AdConfig.permissionExtra);
    }

    private void stepShowInsertXx()
    {
        XxManager.showInsertXx(this);
    }

    private void stepShowInsertXxDialog()
    {
        // Passes the permission step as the continuation and the empty method as the other branch.
        XxManager.showInsertXxDialog(this, this, "stepShowInsertXxPermission", "stepEmptyMethod");
    }


    private void stepShowRewardXxPermission()
    {
        // As with the insert ad, both branches lead to stepShowRewardXx.
        PermissionUtil.checkAndRequestPermission(this, AdConfig.permissionOption, this, "stepShowRewardXx"
                ,"stepShowRewardXx","ad","false", AdConfig.permissionExtra);
    }

    private void stepShowRewardXx()
    {
        XxManager.showRewardXx(this);
    }

    private void stepShowRewardXxDialog()
    {
        XxManager.showRewardXxDialog(this,this, "stepShowRewardXxPermission", "stepEmptyMethod");
    }

}
