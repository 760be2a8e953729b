/*
 * Static UI helpers: delayed toasts, delayed or click-triggered reflective calls of no-argument
 * methods, filling TextViews found by id name with the app label or version, and an exit dialog.
 * Every Handler is bound to the main looper, so posted work runs on the UI thread whichever thread
 * calls.
 */
package aaa.aaa.bbb.ut;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.util.Random;

public class UTUtil {
    public static void checkUpdate(final Context context) {

        // The delay is kept as a string and parsed to 600 ms; no version is queried, and the
        // method only shows a fixed toast after the delay.
        String time = "600";

        int ms = Integer.valueOf(time);

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();

            }
        }, ms);

    }

    public static void postAccountLogout(final Context context) {

        // nextInt(500) yields 0 to 499 and is raised to at least 100, so the delay is 100 to 499
        // ms. Only a toast is shown.
        int time = new Random().nextInt(500);

        if (time < 100)
            time = 100;

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, "已注销您的账号信息", Toast.LENGTH_SHORT).show();

            }
        }, time);

    }

    /**
     * time must parse as an int, or NumberFormatException is thrown here on the caller's thread. The
     * method is resolved later, on the main thread, and failures there are only printed.
     */
    public static void postDelayed(String time, final Object target, final String methodName) {

        int ms = Integer.valueOf(time);

        // The Runnable holds target strongly until it runs, so an Activity passed here stays
        // reachable for the whole delay.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    Method m = xxFindMethod(target.getClass(), methodName);
                    m.setAccessible(true);
                    m.invoke(target);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, ms);
    }

    /**
     * resId is an id name resolved with getIdentifier, and the text is value + app label +
     * defaultValue. Any failure, such as an unknown id giving a null TextView, is only printed and
     * leaves the view as it was.
     */
    public static void setAppName(View view, String resId, String value, String defaultValue) {
        try {
            Context context = view.getContext();
            TextView tv = view.findViewById(view.getResources().getIdentifier(resId, "id", context.getPackageName()));
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            CharSequence applicationName = applicationInfo.loadLabel(packageManager);
            tv.setText(value + applicationName.toString() + defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setAppVersionName(View view, String resId, String value, String defaultValue) {
        try {
            Context context = view.getContext();
            TextView tv = view.findViewById(view.getResources().getIdentifier(resId, "id", context.getPackageName()));
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            String applicationVersion = packageInfo.versionName;
            // For example, value "Version ", versionName "1.2" and defaultValue "" give "Version
            // 1.2".
            tv.setText(value + applicationVersion + defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The positive button only closes the dialog; the negative one finishes the activity and then
     * ends the process.
     */
    public static void showNormalDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示信息");
        builder.setMessage("您确定不在看看本应用吗？");
        builder.setPositiveButton("再看看", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("不看了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    activity.finishAfterTransition();
                else
                    activity.finish();

                // System.exit ends the whole app process right after the finish request, not only
                // this activity.
                System.exit(0);
            }
        });

        builder.show();
    }

    /**
     * Same lookup as PermissionStep.xxFindMethod: parameterless declared methods, climbing
     * superclasses and stopping before Object, with null if none matches.
     */
    public static Method xxFindMethod(Class clazz, String methodName) {
        Method m = null;
        try {
            m = clazz.getDeclaredMethod(methodName);
        } catch (Exception e) {
        }
        if (m == null && clazz.getSuperclass() != Object.class)
            return xxFindMethod(clazz.getSuperclass(), methodName);
        return m;
    }

    /**
     * Searching from the decor view lets the id be anywhere in the activity's window.
     */
    public static void setAppVersionName(Activity activity, String resId, String value, String defaultValue) {
        setAppVersionName(activity.getWindow().getDecorView(), resId, value, defaultValue);
    }

    public static void setAppName(Activity activity, String resId, String value, String defaultValue) {
        setAppName(activity.getWindow().getDecorView(), resId, value, defaultValue);
    }

    /**
     * The view holds target strongly, and the method is resolved again on every click.
     */
    public static void setOnClickListener(View view, final Object target, final String methodName) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    Method m = xxFindMethod(target.getClass(), methodName);
                    m.setAccessible(true);
                    m.invoke(target);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
