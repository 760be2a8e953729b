/*
 * Runs a runtime-permission flow for a comma-separated list of permissions, and reports the result
 * by calling named no-argument methods on a caller object through reflection. step0 checks every
 * permission through PermissionUtil, passing okMethodInvoke and step2 as callback names. step2
 * shows a dialog that explains the still-missing permissions and leads to step3 or
 * failMethodInvoke. step3 requests only the missing ones with step4 as the failure callback, and
 * step4 offers step5, which opens the app's system settings page. Each link in this chain is a
 * method name in a string, so renaming any step or invoke method breaks the flow without a compile
 * error.
 */
package aaa.aaa.bbb.step;

import aaa.aaa.bbb.permission.PermissionUtil;
import aaa.aaa.bbb.ut.UTUtil;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import java.lang.reflect.Method;

public class PermissionStep {
    private Context context;
    /**
     * permissions and permissionsDesc are parallel: description i belongs to permission i, so both
     * strings need the same number of comma-separated entries for step2 and step4 to index them.
     */
    private String[] permissions, permissionsDesc;
    private String okMethod, failMethod;
    private Object target;

    public PermissionStep(Context context, String permissions, String permissionsDesc, Object target, String okMethod, String failMethod) {
        this.context = context;
        // String.split drops trailing empty entries, so "A,B," gives two permissions, while "A,,B"
        // keeps an empty middle one.
        this.permissions = permissions.split(",");
        this.permissionsDesc = permissionsDesc.split(",");
        this.target = target;
        this.okMethod = okMethod;
        this.failMethod = failMethod;
    }

    /**
     * Resolves methodName with xxFindMethod and calls it with no arguments. Any failure is only
     * printed and the flow simply stops, including a missing method, where the null result makes
     * setAccessible throw.
     */
    public void methodInvoke(Object target, String methodName) {
        try {
            Method m = xxFindMethod(target.getClass(), methodName);
            m.setAccessible(true);
            m.invoke(target);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void step0() {
        StringBuilder sb = new StringBuilder();

        // Rejoins the permissions with a trailing comma, so ["A","B"] becomes "A,B,".
        for (int i = 0; i < permissions.length; i++) {
            sb.append(permissions[i]).append(",");
        }

        // Both callbacks are methods of this object that are found by name later: okMethodInvoke
        // forwards to the caller's okMethod, and step2 starts the explanation dialog.
        PermissionUtil.checkPermission(context, sb.toString(), this, "okMethodInvoke", "step2");
    }

    public void step2() {
        int no = 1;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < permissions.length; i++) {
            // Only permissions that are still missing are listed, numbered from 1 without gaps.
            // For example, with three permissions of which only the second is granted, the list
            // shows the first as 1 and the third as 2.
            if (!PermissionUtil.hasPermission(context, permissions[i])) {
                sb.append(no + "、").append(permissionsDesc[i]).append("\n");
                no++;
            }
        }
        sb.append("\n使用本产品必要权限，不开启无法使用相关功能，我们承诺不会滥用此权限。");

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("权限获取提醒");
        builder.setMessage(sb.toString());
        // Both buttons re-enter this object by reflection: the positive one goes to step3 and the
        // negative one to failMethodInvoke.
        builder.setPositiveButton("立即开启", getOnDialogClickListener(this, "step3"));
        builder.setNegativeButton("取消", getOnDialogClickListener(this, "failMethodInvoke"));
        builder.show();
    }

    public void step3() {
        StringBuilder sb = new StringBuilder();

        // The request string holds only the missing permissions, with a trailing comma as in
        // step0.
        for (int i = 0; i < permissions.length; i++) {
            if (!PermissionUtil.hasPermission(context, permissions[i]))
                sb.append(permissions[i]).append(",");
        }

        // step4 is the failure callback, so a refused request leads to the settings prompt; the
        // last three arguments go to PermissionUtil unchanged.
        PermissionUtil.checkAndRequestPermission(context, sb.toString(), this, "okMethodInvoke", "step4", "lqhcwj", "true", "-1");
    }

    /**
     * Rebuilds the same numbered list of missing permissions as step2, but its text and positive
     * button point to the app-info page (step5) instead of asking again.
     */
    public void step4() {
        int no = 1;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < permissions.length; i++) {
            if (!PermissionUtil.hasPermission(context, permissions[i])) {
                sb.append(no + "、").append(permissionsDesc[i]).append("\n");
                no++;
            }
        }
        sb.append("\n使用本产品必要权限，不开启无法使用相关功能，前往应用信息页点击权限可手动开启。");

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("获取权限失败").setMessage(sb.toString())
                .setPositiveButton("立即前往", getOnDialogClickListener(this, "step5"))
                .setNegativeButton("取消", getOnDialogClickListener(this, "failMethodInvoke"))
                .show();
    }

    /**
     * No callback follows this step, so neither okMethod nor failMethod runs after the settings
     * screen opens.
     */
    public void step5() {
        // No new-task flag is added, so the context must be an Activity here, as it must be for
        // the dialogs.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);

    }

    /**
     * Looks up a parameterless declared method, so private ones are found too. If the class does
     * not declare it, the search moves up through superclasses, stopping before Object, and
     * returns null when nothing matches.
     */
    public Method xxFindMethod(Class clazz, String methodName) {
        Method m = null;
        try {
            m = clazz.getDeclaredMethod(methodName);
        } catch (Exception e) {
        }
        if (m == null && clazz.getSuperclass() != Object.class)
            return xxFindMethod(clazz.getSuperclass(), methodName);
        return m;
    }

    public void failMethodInvoke() {
        methodInvoke(target, failMethod);
    }

    /**
     * The listener keeps target and methodName and resolves the method only when the button is
     * clicked.
     */
    public DialogInterface.OnClickListener getOnDialogClickListener(Object target, String methodName) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                methodInvoke(target, methodName);
            }
        };
    }

    public void okMethodInvoke() {
        methodInvoke(target, okMethod);
    }

    /**
     * ms is parsed as an int by UTUtil.postDelayed, and step0 then runs on the main thread after
     * that many milliseconds.
     */
    public void postDelayed(String ms) {
        UTUtil.postDelayed(ms, this, "step0");
    }


}
