/*
 * Decides from the "LuckyPrivacy" flag in default SharedPreferences whether to show XypDialog,
 * where an absent flag counts as true. When consent was already stored, it calls okMethod
 * directly, so the caller gets the same callback either way.
 */
package aaa.aaa.bbb.xyp;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class XypUtil {

    /**
     * Setting the flag back to true makes the next showPrivacyDialog show the dialog again.
     */
    public static void cleanPrivacyFlag(Context context) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putBoolean("LuckyPrivacy", true).commit();
    }

    public static Method findMethod(Class clazz, String methodName) {
        Method m = null;
        try {
            m = clazz.getDeclaredMethod(methodName);
        } catch (Exception e) {
        }
        if (m == null && clazz.getSuperclass() != Object.class)
            return findMethod(clazz.getSuperclass(), methodName);
        return m;
    }

    public static void showPrivacyDialog(Context context, Object target, String okMethod, String cancelMethod) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);

        boolean show = sp.getBoolean("LuckyPrivacy", true);

        if (show) {
            XypDialog dialog = new XypDialog(context, target, okMethod, cancelMethod);

            dialog.show();

        } else {
            if (target != null && !TextUtils.isEmpty(okMethod)) {
                try {
                    Method m = findMethod(target.getClass(), okMethod);
                    m.setAccessible(true);
                    m.invoke(target);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Flag "0" opens the user agreement page; any other value opens the privacy policy.
     */
    public static void showPrivacyActivityFlag(Context context, String flag) {
        XypWebActivity.start(context, flag);
    }

}
