/*
 * Permission callback bound to MainActivity: after a grant, onTrue opens ScanActivity, while the
 * completion and denial callbacks take no action.
 */
package com.lq.hcwj.activity;

import android.app.Activity;
import android.content.Intent;

import com.lq.hcwj.util.permission.permission.UsesPermission;

import java.util.ArrayList;

class ScanPermissionCallback extends UsesPermission {
    final MainActivity mainActivity;

    ScanPermissionCallback(MainActivity mainActivity, Activity activity, String... permission) {
        super(activity, permission);
        this.mainActivity = mainActivity;
    }

    @Override
    protected void onComplete(ArrayList<String> granted, ArrayList<String> denied, ArrayList<String> rationale, ArrayList<String> never, ArrayList<String> disabled) {

    }

    @Override
    protected void onTrue(ArrayList<String> granted) {
        //获取权限回调
        Intent intent = new Intent(mainActivity, ScanActivity.class);
        mainActivity.startActivity(intent);
    }

    @Override
    protected void onFalse(ArrayList<String> denied, ArrayList<String> never, ArrayList<String> disabled) {
        //没获取到权限回调
    }
}
