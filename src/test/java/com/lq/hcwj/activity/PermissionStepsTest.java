/*
 * Checks the permission steps behind send and scan on a home screen that starts with storage and
 * camera both denied. Each step shows an explanation dialog whose first listed line names the
 * permission. Granting continues to the target screen; refusing shows a failure dialog whose
 * positive button opens the app's system settings page. `tap`, `answerDialog` and `started` each
 * let the main looper run, so the tests read as one user action per line.
 */
package com.lq.hcwj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import aaa.aaa.bbb.permission.PermissionPrompt;

import com.lq.hcwj.R;
import com.lq.hcwj.UniteApplication;
import com.lq.hcwj.bean.XuanZhongBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Send and scan ask for their permissions step by step: explain, ask, and on refusal offer the settings page. */
@RunWith(RobolectricTestRunner.class)
public class PermissionStepsTest {
    /**
     * Only write storage is denied and granted here; it is the permission the send and scan steps
     * are expected to list as phone storage.
     */
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String CAMERA = Manifest.permission.CAMERA;
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void openHome() throws Exception {
        PermissionPrompt.reset();
        // Denying before the activity is built makes every test start from a state where a step
        // must ask.
        shadowOf(app).denyPermissions(STORAGE, CAMERA);
        // The activity is built directly, not through the launcher, so no agreement dialog is
        // involved; whatever dialog the start shows is dismissed below.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        if (ShadowDialog.getLatestDialog() != null) {
            ShadowDialog.getLatestDialog().dismiss();
        }
        // Clears intents started during set-up, so `started` and the settings check see only what
        // the test itself triggers.
        shadowOf(app).clearNextStartedActivities();
    }

    private static void idle() {
        // One second of looper time per action, enough for the step's delayed dialogs to appear in
        // these tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    /** Checks the step dialog now showing and answers it. */
    private static void answerDialog(String title, String listed, boolean yes) throws Exception {
        // Waits until a dialog is actually showing, not just created, because the failure dialog
        // follows the refusal asynchronously.
        PermissionPrompt.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The message must begin with item `1、`, the listed permission, and a blank line, which
        // also proves that no second permission is listed first.
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("1、" + listed + "\n\n"));
        dialog.getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
    }

    private Intent started(Class<?> screen) throws Exception {
        // Peeks first so the intent stays queued until it is known to exist;
        // `getNextStartedActivity` then removes it.
        PermissionPrompt.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private void chooseAFile() {
        XuanZhongBean file = new XuanZhongBean();
        file.setName("a.txt");
        file.setPath("/sdcard/a.txt");
        ((UniteApplication) app).getmDataList().add(file);
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("my_xuanze_in").putExtra("type", 101));
        idle();
    }

    @Test
    public void sendExplainsAsksAndOpensTheQrScreen() throws Exception {
        chooseAFile();
        tap(R.id.my_xzfasong_iv);
        answerDialog("权限获取提醒", "手机存储：用于读取传输更改手机本地文件", true);
        PermissionPrompt.answer(true);
        // A grant must lead straight to the QR screen, which receives `wjmc` as the file name of
        // the written list.
        assertEquals("wjmc", started(QRCodeActivity.class).getStringExtra("fileNames"));
    }

    @Test
    public void sendRefusedTwiceOffersTheSettingsPage() throws Exception {
        chooseAFile();
        // On the first refusal the failure dialog is answered no; on the second (`refusal == 2`)
        // it is answered yes, which is what opens the settings page.
        for (int refusal = 1; refusal <= 2; refusal++) {
            tap(R.id.my_xzfasong_iv);
            answerDialog("权限获取提醒", "手机存储：用于读取传输更改手机本地文件", true);
            PermissionPrompt.answer(false);
            answerDialog("获取权限失败", "手机存储：用于读取传输更改手机本地文件", refusal == 2);
        }
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this app's own details page through a `package:` URI.
        assertEquals("package:com.lq.hcwj", settings.getDataString());
    }

    @Test
    public void scanAsksOnlyForTheCameraUntilItIsGranted() throws Exception {
        // With storage granted, the scan step must list only the camera, as the expected first
        // line in `answerDialog` shows.
        shadowOf(app).grantPermissions(STORAGE);
        tap(R.id.my_saomiao_iv);
        answerDialog("权限获取提醒", "相机权限：用于扫描二维码功能", true);
        PermissionPrompt.answer(false);
        answerDialog("获取权限失败", "相机权限：用于扫描二维码功能", false);

        // After a refusal that was not sent to settings, a second tap starts the whole step again
        // from its explanation.
        tap(R.id.my_saomiao_iv);
        answerDialog("权限获取提醒", "相机权限：用于扫描二维码功能", true);
        PermissionPrompt.answer(true);
        started(ScanActivity.class);
    }
}
