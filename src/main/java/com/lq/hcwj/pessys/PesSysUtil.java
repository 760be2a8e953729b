package com.lq.hcwj.pessys;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;

/**
 * Checks runtime permissions without asking for them, and answers by calling a method by name.
 */
public class PesSysUtil {

    /**
     * permissions is a comma-separated list. When every one is granted, target's no-argument
     * method okMethod runs, else failMethod.
     */
    public static void checkHasPermission(Activity activity, String permissions, Object target, String okMethod, String failMethod) {
        boolean granted = true;
        for (String permission : permissions.split(",")) {
            if (ContextCompat.checkSelfPermission(activity, permission.trim()) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        try {
            Method method = target.getClass().getMethod(granted ? okMethod : failMethod);
            method.invoke(target);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
