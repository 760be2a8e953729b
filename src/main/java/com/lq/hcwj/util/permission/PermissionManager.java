/*
 * Singleton that checks and requests groups of permissions. Storage, phone and contacts use
 * runtime permission requests. Overlay, notification-listener access and write-settings use
 * settings screens opened with startActivityForResult. Each check returns false for a null
 * context. Each request first checks and returns without prompting when access is already granted.
 * Each request passes its own code so the caller's onRequestPermissionsResult or onActivityResult
 * can tell which request returned. checkEssential requires all six groups to be granted.
 */
package com.lq.hcwj.util.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

public class PermissionManager {
    /**
     * Codes 1, 2 and 5 come back through onRequestPermissionsResult; codes 3, 4 and 6 come back
     * through onActivityResult.
     */
    private static final int REQUEST_ID_SDCARD_PERMISSION = 1;
    private static final int REQUEST_ID_PHONE_PERMISSION = 2;
    private static final int REQUEST_ID_FLOAT_PERMISSION = 3;
    private static final int REQUEST_ID_NOTIFICATION_PERMISSION = 4;
    private static final int REQUEST_ID_CONTACT_PERMISSION = 5;
    private static final int REQUEST_ID_SETTINGS_PERMISSION = 6;

    private String[] mSdcardPermissions;
    private String[] mPhonePermissions;
    private String[] mContactPermissions;


    private PermissionManager() {
        mSdcardPermissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE

        };
        // android 8.0 phone权限需添加ANSWER_PHONE_CALLS权限(可空)
        mPhonePermissions = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE,
                ""
        };
        mContactPermissions = new String[]{
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS,
                ""
        };
        // Example: on API 26 and above, the phone group becomes READ_PHONE_STATE, CALL_PHONE and
        // ANSWER_PHONE_CALLS, and the contacts group gains READ_CALL_LOG.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mPhonePermissions[mPhonePermissions.length - 1] = Manifest.permission.ANSWER_PHONE_CALLS;
            mContactPermissions[mContactPermissions.length - 1] = Manifest.permission.READ_CALL_LOG;
        }
    }

    /**
     * Holder idiom: the instance is created on the first getInstance() call, and class
     * initialization makes it a single instance.
     */
    private static class SingleTon {
        private static PermissionManager sInstance = new PermissionManager();
    }

    public static PermissionManager getInstance() {
        return SingleTon.sInstance;
    }

    /**
     * Checks are chained with &&, so after the first false the remaining checks are skipped. The
     * order is storage, phone, notification, overlay, contacts, settings.
     */
    public boolean checkEssential(Context context) {
        if (context == null) {
            return false;
        }
        boolean isOK = isSdcardEnabled(context);
        isOK = isOK && isPhoneEnabled(context);
        isOK = isOK && isNotificationEnabled(context);
        isOK = isOK && isFloatEnabled(context);
        isOK = isOK && isContactEnabled(context);
        isOK = isOK && isSettingsEnabled(context);

        return isOK;
    }

    public boolean isSdcardEnabled(Context context) {
        if (context == null) {
            return false;
        }
        return isPermissionsEnabled(context, mSdcardPermissions);
    }

    public boolean isPhoneEnabled(Context context) {
        if (context == null) {
            return false;
        }
        return isPermissionsEnabled(context, mPhonePermissions);
    }

    public boolean isFloatEnabled(Context context) {
        if (context == null) {
            return false;
        }
        return Settings.canDrawOverlays(context);
    }

    public boolean isNotificationEnabled(Context context) {
        if (context == null) {
            return false;
        }
        // Checks notification-listener access, not permission to post notifications: it looks for
        // this package among the enabled listener packages.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public boolean isContactEnabled(Context context) {
        if (context == null) {
            return false;
        }
        return isPermissionsEnabled(context, mContactPermissions);
    }

    public boolean isSettingsEnabled(Context context) {
        if (context == null) {
            return false;
        }
        return Settings.System.canWrite(context);
    }


    /**
     * Null or empty entries are skipped, and the result is false at the first permission not
     * granted. An array holding only empty strings yields true.
     */
    private boolean isPermissionsEnabled(Context context, String[] permissions) {
        if (context == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (TextUtils.isEmpty(permission)) {
                continue;
            }
            int result = context.checkSelfPermission(permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * The request is skipped when access is already granted, so no system dialog appears. The
     * answer arrives with code 1.
     */
    public void requestSdcard(Activity activity) {
        if (activity == null) {
            return;
        }
        if (isSdcardEnabled(activity)) {
            return;
        }
        ActivityCompat.requestPermissions(activity, mSdcardPermissions, REQUEST_ID_SDCARD_PERMISSION);
    }

    public void requestPhone(Activity activity) {
        if (activity == null) {
            return;
        }
        if (isPhoneEnabled(activity)) {
            return;
        }
        ActivityCompat.requestPermissions(activity, mPhonePermissions, REQUEST_ID_PHONE_PERMISSION);
    }

    /**
     * A null activity fails the check, then throws at getPackageName(); the catch also absorbs a
     * missing settings screen.
     */
    public void openFloatSettings(Activity activity) {
        try {
            if (isFloatEnabled(activity)) {
                return;
            }
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            // The package: URI opens this app's own overlay page rather than the full list of
            // apps.
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, REQUEST_ID_FLOAT_PERMISSION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openNotificationSettings(Activity activity) {
        try {
            if (isNotificationEnabled(activity)) {
                return;
            }
            // The result returns to onActivityResult with code 4. The catch handles devices
            // without this settings screen.
            activity.startActivityForResult(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), REQUEST_ID_NOTIFICATION_PERMISSION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestContact(Activity activity) {
        if (activity == null) {
            return;
        }
        if (isContactEnabled(activity)) {
            return;
        }
        ActivityCompat.requestPermissions(activity, mContactPermissions, REQUEST_ID_CONTACT_PERMISSION);
    }


    /**
     * This follows the same pattern as the overlay screen, using the write-settings page for this
     * package and code 6.
     */
    public void requestSettings(Activity activity) {
        try {
            if (isSettingsEnabled(activity)) {
                return;
            }
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent,REQUEST_ID_SETTINGS_PERMISSION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
