package com.lq.hcwj.util.permission.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionIsopen {
    /***
     *  判断是否已授予指定权限
     */
    public static boolean hasPermission(Context context, String permission) {
        // True means permission is granted; ContextCompat keeps the call usable on all API levels.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

}
