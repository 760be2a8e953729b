/*
 * Entry points for the consent flow. showPrivacyDialog reads the "LuckyPrivacy" flag, which
 * defaults to true, and either shows XypDialog or, once the user has accepted, runs the accept
 * method on the target straight away. cleanPrivacyFlag sets the flag back to true so the dialog
 * appears again, and showPrivacyActivityFlag opens one agreement page directly.
 */
package com.lq.hcwj.xyp;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class XypUtil {
    public static void showPrivacyDialog(Context context, Object target, String okMethod, String cancelMethod) {
        boolean isShow = PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("LuckyPrivacy", true);
        if(isShow) {
            new XypDialog(context, target, okMethod, cancelMethod).show();
        } else if(target != null && !TextUtils.isEmpty(okMethod)) {
            try {
                Method method = XypUtil.findMethod(target.getClass(), okMethod);
                method.setAccessible(true);
                method.invoke(target);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showPrivacyActivityFlag(Context context, String flag) {
        XypWebActivity.start(context, flag);
    }

    public static void cleanPrivacyFlag(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("LuckyPrivacy", true).commit();
    }

    /**
     * Same lookup as XypDialog.findMethod: it walks superclasses below Object for a declared
     * no-argument method and returns null if none is found.
     */
    public static Method findMethod(Class cls, String name) {
        Method method = null;
        try {
            method = cls.getDeclaredMethod(name);
        } catch (Exception ignored) {
        }
        if (method != null) return method;
        if (cls.getSuperclass() != Object.class) return findMethod(cls.getSuperclass(), name);
        return null;
    }
}
