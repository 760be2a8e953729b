package aaa.aaa.bbb.permission;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.yanzhenjie.permission.bridge.BridgeActivity;
import com.yanzhenjie.permission.bridge.RequestManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Answers the system permission prompt that com.yanzhenjie.permission:x opens through its BridgeActivity. */
public class PermissionPrompt {

    /** x serves requests on one thread for the whole JVM; a prompt that an earlier test left open would block it. */
    public static void reset() throws Exception {
        Field manager = RequestManager.class.getDeclaredField("sManager");
        manager.setAccessible(true);
        manager.set(null, null);
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Waits for the prompt, grants or refuses all it asks for, and lets x report back. */
    public static void answer(boolean grant) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String bridge = BridgeActivity.class.getName();
        waitFor(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && bridge.equals(next.getComponent().getClassName());
        });
        Activity prompt = Robolectric.buildActivity(BridgeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(prompt).getLastRequestedPermission();
        shadowOf(app).clearNextStartedActivities(); // the system dialog's own intent
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
            if (java.util.Arrays.asList(request.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE); // implied, as on a device
            }
        } else {
            shadowOf(app).denyPermissions(request.requestedPermissions);
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        prompt.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        waitFor(prompt::isFinishing);
    }
}
