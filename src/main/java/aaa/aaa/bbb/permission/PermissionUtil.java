/*
 * Reads permission lists written as comma-separated "permission:flag" entries, where flag 1 marks
 * a required permission. After checking and optionally requesting them, it calls a no-argument
 * method on a caller-supplied object by name through reflection. Only missing required entries
 * lead to the fail method; optional entries are requested but never block the ok method.
 * checkAndRequestPermission keeps a per-loutId count in SharedPreferences that limits how often
 * the runtime request is shown.
 */
package aaa.aaa.bbb.permission;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 权限工具.
 */
public class PermissionUtil {

    /**
     * Uses the same "permission:flag" format that parseItems reads. It is consulted only by
     * isHasNeedPermission.
     */
    private static String defParams = "android.permission.READ_PHONE_STATE:1,android.permission.WRITE_EXTERNAL_STORAGE:1,android.permission.ACCESS_COARSE_LOCATION:0,android.permission.ACCESS_FINE_LOCATION:0";

    /**
     * 检查并申请权限.
     */
    public static void checkAndRequestPermission(final Context context, final String needParams,
                                                 final Object objInstance, final String okMethodName,
                                                 final String failMethodName, final String loutId, String isNeedOfGo, String openSetting) {
        // Before Android 6.0, permissions are granted at install time, so the ok method runs
        // without any check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            execDeclaredMethod(objInstance, okMethodName);
            return;
        }

        // isNeed stays true unless a permission flagged 1 is missing. Missing permissions flagged
        // 0 are still collected, so the request below asks for them too.
        boolean isNeed = true;
        List<String> dangerPermissions = new ArrayList();

        for (Item item : parseItems(needParams)) {
            boolean hasPermission = (context.checkSelfPermission(item.permission) == PackageManager.PERMISSION_GRANTED);
            if (!hasPermission) {
                dangerPermissions.add(item.permission);
                if (1 == item.isNeed) {
                    isNeed = false;
                }
            }
        }

        // Boolean.valueOf yields true only for "true", in any letter case. Any other value, null
        // included, sends every failure to the ok method instead of the fail method.
        final boolean is_need_go = Boolean.valueOf(isNeedOfGo);

        if (isNeed) {
            execDeclaredMethod(objInstance, okMethodName);
        } else {
            if (!dangerPermissions.isEmpty()) {
                // openSetting must parse as an int, or this throws NumberFormatException. Example
                // with "2": the first two calls read counts 0 and 1, store 1 and 2, and show the
                // request. The third call reads 2, which is not below 2, so it skips straight to
                // the fail path.
                int visitSetting = Integer.valueOf(openSetting);
                String key = "show_permission_count_" + loutId;
                SharedPreferences sp = context.getSharedPreferences("jh_sdk_db", Context.MODE_PRIVATE);
                int count = sp.getInt(key, 0);

                // -1 means no limit on how often the request is shown
                if ((visitSetting == -1) || (count < visitSetting)) {
                    sp.edit().putInt(key, count + 1).commit();
                    String[] permissions = new String[dangerPermissions.size()];
                    dangerPermissions.toArray(permissions);
                    AndPermission.with(context).runtime().permission(permissions).onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            // Both callbacks recheck the whole needParams list rather than the
                            // list passed in, so only required entries decide the outcome. For
                            // example, if phone state and storage are granted but location,
                            // flagged 0, is denied, the ok method runs.
                            boolean hasPermission = PermissionUtil.hasPermission(context, needParams);
                            if (hasPermission) {
                                execDeclaredMethod(objInstance, okMethodName);
                            } else {
                                execDeclaredMethod(objInstance, (is_need_go ? failMethodName : okMethodName));
                            }
                        }
                    }).onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            boolean hasPermission = PermissionUtil.hasPermission(context, needParams);
                            if (hasPermission) {
                                execDeclaredMethod(objInstance, okMethodName);
                            } else {
                                execDeclaredMethod(objInstance, (is_need_go ? failMethodName : okMethodName));
                            }
                        }
                    }).start();
                } else {
                    execDeclaredMethod(objInstance, (is_need_go ? failMethodName : okMethodName));
                }
            } else {
                execDeclaredMethod(objInstance, (is_need_go ? failMethodName : okMethodName));
            }
        }
    }


    /**
     * 检查权限，按结果调用对应方法
     */
    public static void checkPermission(Context context, String needParams, Object objInstance,
                                       String okMethodName, String failMethodName) {
        // Never requests anything and ignores isNeedOfGo. It chooses a method only from the
        // current grants.
        if (hasPermission(context, needParams)) {
            execDeclaredMethod(objInstance, okMethodName);
        } else {
            execDeclaredMethod(objInstance, failMethodName);
        }
    }

    /**
     * Can reach private and inherited methods. If no method is found, the null result makes
     * setAccessible throw. That exception, like any exception from the invoked method, is caught
     * and printed, so the caller sees nothing.
     */
    private static void execDeclaredMethod(Object objInstance, String methodName) {
        try {
            Method method = getDeclaredMethod(objInstance.getClass(), methodName);
            method.setAccessible(true);
            method.invoke(objInstance);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Searches the class, then each superclass up to but not including Object, for a method with
     * no parameters. It returns null if none matches.
     */
    private static Method getDeclaredMethod(Class clazz, String methodName) {
        Method method = null;
        try {
            method = clazz.getDeclaredMethod(methodName);
        } catch (Exception e) {
        }

        if ((method == null) && (clazz.getSuperclass() != Object.class)) {
            return getDeclaredMethod(clazz.getSuperclass(), methodName);
        } else {
            return method;
        }
    }

    /**
     * Returns false only when an entry flagged 1 is not granted. A null or empty needParams gives
     * true.
     */
    public static boolean hasPermission(Context context, String needParams) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        List<String> dangerPermissions = new ArrayList();
        boolean isNeed = true;
        for (Item item : parseItems(needParams)) {
            boolean hasPermission = (context.checkSelfPermission(item.permission) == PackageManager.PERMISSION_GRANTED);
            if (!hasPermission) {
                dangerPermissions.add(item.permission);
                if (1 == item.isNeed) {
                    isNeed = false;
                }
            }
        }
        return isNeed;
    }

    /**
     * With defParams as written, the READ_PHONE_STATE entry flagged 1 already makes this return
     * true.
     */
    public static boolean isHasNeedPermission() {
        List<PermissionUtil.Item> items = parseItems(defParams);
        for (Item item : items) {
            if (item.isNeed == 1) {
                return true;
            }
        }
        return false;
    }

    public static void openAppSettings(Context context) {
        Toast.makeText(context, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    private static Item parseItem(String text) {
        // Splits at the first colon, so "android.permission.CAMERA:1" gives that permission with
        // flag 1. An entry with no colon gets flag 0, and a non-numeric flag throws
        // NumberFormatException.
        int pos = text.indexOf(":");
        String p = "";
        int isNeed = 0;
        if (pos != -1) {
            p = text.substring(0, pos).trim();
            String s = text.substring((pos + 1)).trim();
            isNeed = Integer.valueOf(s);
        } else {
            p = text.trim();
        }

        Item item = new Item();
        item.permission = p;
        item.isNeed = isNeed;
        return item;
    }


    private static List<Item> parseItems(String needParams) {
        List<Item> items = new ArrayList();
        // Null becomes "", and splitting "" yields one blank piece that the trim check skips,
        // giving an empty list. Example: "a:1, ,b" gives two items, a with flag 1 and b with flag
        // 0.
        if (TextUtils.isEmpty(needParams)) {
            needParams = "";
        }
        String[] tms = needParams.split(",");
        if (tms.length > 0) {
            for (String tm : tms) {
                if (tm.trim().length() != 0) {
                    Item item = parseItem(tm.trim());
                    items.add(item);
                }
            }
        }
        return items;
    }


    /**
     * The private constructor means only parseItem creates instances.
     */
    public static class Item {
        public String permission;
        public int isNeed = 0; // 0 = no need 1=need

        private Item() {
        }
    }
}
