/*
 * Checks that the scan screen opens a sender's QR link only while it is in the foreground, and
 * that its back button closes it. `startMain` grants all three permissions up front, agrees to the
 * startup dialog and returns the home screen with its started-activity queue empty. `SearchTest`
 * and `SendJobTest` reuse `startMain`. Frames are fed to the scanner view directly as bitmaps
 * instead of coming from a camera.
 */
package com.lq.hcwj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.lq.hcwj.R;
import com.lq.hcwj.StartupPageActivity;
import com.lq.hcwj.util.ZXingUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /** The app from its launcher, permissions granted and the privacy terms agreed to, on its main screen. */
    static MainActivity startMain() {
        // Granting before the launch means no permission step can put up a dialog over the ones
        // the caller clicks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.lq.hcwj");
        StartupPageActivity start = Robolectric.buildActivity(StartupPageActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Uses `SearchTest.click` so the main looper runs after the click, as debounced clicks
        // need.
        SearchTest.click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        // Empties the queue so the caller's first `getNextStartedActivity` is the screen it
        // opened, not the startup screen's launch.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    @Test
    public void aSendersCodeOpensItsLinkWhileShown() {
        MainActivity main = startMain();
        SearchTest.click(main.findViewById(R.id.my_jiehsou_iv));
        ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ScanActivity activity = controller.get();
        ShadowActivity shadow = shadowOf(activity);
        // The link has the shape the QR screen shows in `SendJobTest`: local port 8080 with the
        // `dir` and `filePath` query parameters.
        String link = "http://127.0.0.1:8080/file/list?dir=/sdcard/mywjhc/json&filePath=wjmc";
        Bitmap code = ZXingUtils.createQRImage(link, 400, 400);

        // A blank 400×400 frame contains no code, so nothing may be started.
        activity.zxingview.onPreviewFrame(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        assertNull(shadow.getNextStartedActivity());

        // A frame with the code must start an `ACTION_VIEW` for exactly the encoded link.
        activity.zxingview.onPreviewFrame(code);
        Intent opened = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(link, opened.getDataString());

        // Once the screen is stopped, the same valid frame must start nothing.
        controller.pause().stop();
        activity.zxingview.onPreviewFrame(code);
        assertNull(shadow.getNextStartedActivity());

        // The screen is brought back to the foreground before the back button is clicked, and the
        // click must finish it.
        controller.restart().resume();
        SearchTest.click(activity.findViewById(R.id.my_fanhui_iv));
        assertTrue(activity.isFinishing());
    }
}
