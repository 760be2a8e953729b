/*
 * Robolectric tests of PermissionUtil's permission strings, which are comma-separated names each
 * optionally suffixed ":1" or ":0". Results are observed through a Target whose ok or fail method
 * PermissionUtil invokes, and which appends to a log. The second test also drives the library
 * prompt through PermissionPrompt and reads per-id prompt counts from shared preferences.
 */
package aaa.aaa.bbb.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionRulesTest {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String CAMERA = Manifest.permission.CAMERA;
    private final Application app = RuntimeEnvironment.getApplication();

    /** PermissionUtil names these by string and calls them by reflection. */
    static class Target {
        /**
         * Each call appends a word and a trailing space, so the log reads as the sequence of
         * outcomes.
         */
        final StringBuilder log = new StringBuilder();

        void ok() {
            log.append("ok ");
        }

        void fail() {
            log.append("fail ");
        }
    }

    @Test
    public void onlyMissingPermissionsFlaggedOneCount() {
        shadowOf(app).grantPermissions(STORAGE);
        shadowOf(app).denyPermissions(CAMERA);
        // This is true although CAMERA is denied, because its ":0" suffix keeps it from counting.
        assertTrue(PermissionUtil.hasPermission(app, STORAGE + ":1," + CAMERA + ":0"));
        // Per this assertion, a bare name with no suffix passes even though CAMERA is denied.
        assertTrue(PermissionUtil.hasPermission(app, CAMERA));
        // CAMERA is now marked ":1" and is denied, so the check fails. The blank entry between the
        // commas does not change that.
        assertFalse(PermissionUtil.hasPermission(app, STORAGE + ":1, ," + CAMERA + ":1"));

        Target target = new Target();
        PermissionUtil.checkPermission(app, CAMERA + ":1", target, "ok", "fail");
        // a missing ":0" permission neither asks nor blocks
        PermissionUtil.checkAndRequestPermission(app, STORAGE + ":1," + CAMERA + ":0", target, "ok", "fail", "scan", "true", "0");
        // checkPermission logged "fail " for the denied CAMERA:1, and the second call logged "ok
        // ".
        assertEquals("fail ok ", target.log.toString());
        // No activity was started, so no permission prompt was opened.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void openSettingCountsAsksPerIdAndIsNeedOfGoPicksTheFallback() throws Exception {
        // Clears the library's request manager so that a prompt left open by an earlier test
        // cannot block this one.
        PermissionPrompt.reset();
        Target target = new Target();
        String need = CAMERA + ":1";
        PermissionUtil.checkAndRequestPermission(app, need, target, "ok", "fail", "scan", "true", "1");
        // Refuses the prompt. The fail callback arrives later, so the test polls the log.
        PermissionPrompt.answer(false);
        PermissionPrompt.waitFor(() -> target.log.length() > 0);
        assertEquals("fail ", target.log.toString());

        // id "scan" has used its one prompt: no prompt, and with isNeedOfGo "false" the ok method runs
        PermissionUtil.checkAndRequestPermission(app, need, target, "ok", "fail", "scan", "false", "1");
        // "ok " is appended at once, and no prompt is opened.
        assertEquals("fail ok ", target.log.toString());
        assertNull(shadowOf(app).getNextStartedActivity());

        // the count is kept per id: "send" still gets its prompt
        PermissionUtil.checkAndRequestPermission(app, need, target, "ok", "fail", "send", "true", "1");
        PermissionPrompt.answer(true);
        // "fail ok " is 8 characters long, so a length above 8 means the third outcome has
        // arrived.
        PermissionPrompt.waitFor(() -> target.log.length() > 8);
        assertEquals("fail ok ok ", target.log.toString());
        // The counts are stored under "show_permission_count_" plus the id, and each id was
        // prompted once.
        SharedPreferences counts = app.getSharedPreferences("jh_sdk_db", Context.MODE_PRIVATE);
        assertEquals(1, counts.getInt("show_permission_count_scan", 0));
        assertEquals(1, counts.getInt("show_permission_count_send", 0));
    }
}
