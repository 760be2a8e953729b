package com.lq.hcwj.util.permission.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for the given permissions as soon as it is made. When all are granted onTrue runs, else
 * onFalse; onComplete follows in both cases. Permissions missing from the manifest cannot be
 * granted and come back as disabled without being asked for.
 */
public abstract class UsesPermission {

    public UsesPermission(final Activity activity, final String... permissions) {
        final ArrayList<String> disabled = new ArrayList<>();
        ArrayList<String> asked = new ArrayList<>();
        List<String> declared = declaredPermissions(activity);
        for (String permission : permissions) {
            (declared.contains(permission) ? asked : disabled).add(permission);
        }
        if (asked.isEmpty()) {
            report(activity, asked, disabled);
            return;
        }
        Action<List<String>> done = new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                report(activity, asked, disabled);
            }
        };
        AndPermission.with(activity).runtime().permission(asked.toArray(new String[0])).onGranted(done).onDenied(done).start();
    }

    private static List<String> declaredPermissions(Activity activity) {
        try {
            String[] declared = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            return declared == null ? new ArrayList<String>() : Arrays.asList(declared);
        } catch (PackageManager.NameNotFoundException e) {
            return new ArrayList<>();
        }
    }

    /**
     * Sorts the asked permissions: granted, or denied; a denied one is either still open to a new
     * request (rationale) or refused for good (never).
     */
    private void report(Activity activity, ArrayList<String> asked, ArrayList<String> disabled) {
        ArrayList<String> granted = new ArrayList<>(), denied = new ArrayList<>();
        ArrayList<String> rationale = new ArrayList<>(), never = new ArrayList<>();
        for (String permission : asked) {
            if (PermissionIsopen.hasPermission(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) ? rationale : never).add(permission);
            }
        }
        if (denied.isEmpty() && disabled.isEmpty()) {
            onTrue(granted);
        } else {
            onFalse(denied, never, disabled);
        }
        onComplete(granted, denied, rationale, never, disabled);
    }

    protected abstract void onTrue(ArrayList<String> granted);

    protected abstract void onFalse(ArrayList<String> denied, ArrayList<String> never, ArrayList<String> disabled);

    protected abstract void onComplete(ArrayList<String> granted, ArrayList<String> denied, ArrayList<String> rationale, ArrayList<String> never, ArrayList<String> disabled);
}
