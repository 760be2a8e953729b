/*
 * Shares the launch helpers that AdsOnTest also uses. start() builds StartupPageActivity from the
 * launch intent and idles 600 ms so the privacy dialog can appear; home() runs the looper 4 s and
 * gives the class name of the next started activity, or null. The tests cover the dialog's two
 * links, declining, agreeing with the skipped dialog on the next start, and whether the shipped ad
 * settings point at real classes and methods.
 */
package com.lq.hcwj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalrazo.bbb.bb.core.AdConfig;
import com.jalrazo.bbb.xx.XxManager;
import com.lq.hcwj.xyp.XypDialog;
import com.lq.hcwj.xyp.XypWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Starting from the launcher: privacy dialog, its links, agree / decline, second start. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    /**
     * Returns the controller rather than the activity, so callers can pause and resume it.
     */
    static ActivityController<StartupPageActivity> start() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lq.hcwj");
        ActivityController<StartupPageActivity> controller = Robolectric.buildActivity(StartupPageActivity.class, launcher).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return controller;
    }

    static StartupPageActivity launch() {
        return start().get();
    }

    /**
     * getNextStartedActivity takes the intent from the queue, so a second call sees only later
     * starts.
     */
    static String home(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void linksOpenTheirPagesAndDeclineClosesTheSplash() {
        StartupPageActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof XypDialog && dialog.isShowing());

        // The links are ClickableSpans in text1; the first covers the bracketed agreement title.
        Spanned text = (Spanned) ((TextView) dialog.findViewById(android.R.id.text1)).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        String[][] pages = {{"用户协议", "yhxy.html"}, {"隐私政策", "yszc.html"}};
        for (int i = 0; i < 2; i++) {
            // The span is clicked without a view, and the page intent is read from the
            // application, which is where the start is recorded.
            links[i].onClick(null);
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            XypWebActivity web = Robolectric.buildActivity(XypWebActivity.class, page).setup().get();
            assertEquals(pages[i][0], ((TextView) web.findViewById(android.R.id.title)).getText().toString());
            assertEquals("file:///android_asset/" + pages[i][1],
                    shadowOf((WebView) web.findViewById(android.R.id.text1)).getLastLoadedUrl());
        }

        // button2 declines: the dialog closes, the splash finishes, and no home screen is started.
        dialog.findViewById(android.R.id.button2).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertNull(home(activity));
    }

    @Test
    public void agreeOpensHomeAndTheNextStartSkipsTheDialog() {
        StartupPageActivity first = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(first.isFinishing());
        // button1 agrees; home opens and the splash finishes.
        dialog.findViewById(android.R.id.button1).performClick();
        assertEquals("com.lq.hcwj.activity.MainActivity", home(first));
        assertTrue(first.isFinishing());

        StartupPageActivity second = launch();
        // No new dialog appears on the second start, so the latest is still the first one, now
        // closed.
        assertTrue(ShadowDialog.getLatestDialog() == dialog && !dialog.isShowing());
        assertEquals("com.lq.hcwj.activity.MainActivity", home(second));
        assertTrue(second.isFinishing());
    }

    @Test
    public void shippedAdSettingsReachTheirReaders() throws Exception {
        // UniteApplication has read assets/ad.properties through XxApplication.initConfig.
        assertTrue(XxManager.getXxControls(AdConfig.showAd).isEmpty());
        // getActivityInfo throws if the named home class is not in the manifest, which fails the
        // test.
        RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(
                new ComponentName("com.lq.hcwj", AdConfig.homeActivityClass), 0);
        // Both method names from the settings must resolve to methods on StartupPageActivity.
        assertNotNull(XxManager.findMethod(StartupPageActivity.class, AdConfig.nextMethodName));
        assertNotNull(XxManager.findMethod(StartupPageActivity.class, AdConfig.splashInsertMethod));
        assertEquals(500, Integer.parseInt(AdConfig.splashXxDelay));
        assertEquals(-1, Integer.parseInt(AdConfig.permissionExtra));
        assertEquals("true", AdConfig.adPermissionNeed);
        assertTrue(AdConfig.allowAppList);
        assertFalse(AdConfig.canUseLocation);
    }
}
