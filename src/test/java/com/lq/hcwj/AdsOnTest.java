/*
 * Runs the launch path from StartupPageActivity with ads on, using AdConfig values set before each
 * test. Every test goes through agreeAndWait, which starts from the launcher, agrees to the
 * privacy dialog if it appears, and lets the splash step run. The main looper's clock is then
 * advanced with idle, and StartPathTest.home reads which screen opens. Tests that start twice use
 * a show cap from showAdCount to check that the second start skips the ad. The splash ad, the
 * fallback platform, the full-screen splash insert, a needed permission, the generic launcher, and
 * the home reward, insert and banner ads are each covered.
 */
package com.lq.hcwj;

import static com.lq.hcwj.StartPathTest.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalrazo.bbb.bb.core.AdConfig;
import com.jalrazo.bbb.dm.DLauncherActivity;
import com.jalrazo.bbb.xx.XxManager;
import com.lq.hcwj.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The splash ads from the launcher with ads on, on the SDK stand-ins in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class AdsOnTest {
    /**
     * The home screen that StartPathTest.home must report once the splash flow ends.
     */
    private static final String MAIN = "com.lq.hcwj.activity.MainActivity";

    @Before
    public void adsOn() {
        // Platform 2 is tried first and platform 1 second, and both have app and splash ids.
        AdConfig.showAd = "2,1";
        AdConfig.ttAppId = "5001";
        AdConfig.ttSplashPosId = "887";
        AdConfig.gdtAppId = "1101";
        AdConfig.gdtSplashPosId = "901";
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts from the launcher, agrees if asked, and waits for the splash step. */
    private static ActivityController<StartupPageActivity> agreeAndWait() {
        // start() has already idled 600 ms, so the privacy dialog, if one is due, is already up.
        ActivityController<StartupPageActivity> controller = StartPathTest.start();
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            privacy.findViewById(android.R.id.button1).performClick();
        }
        // 700 ms covers the 500 ms splash delay shipped in the ad settings, as checked in
        // StartPathTest.
        idle(700);
        return controller;
    }

    private static ViewGroup splash(Activity activity) {
        // The splash ad is added to a container tagged "xx_splash"; its child count tells whether
        // an ad was put on screen.
        return activity.getWindow().getDecorView().findViewWithTag("xx_splash");
    }

    @Test
    public void splashAdWaitsForTheScreenThenOpensHomeAndTheCapStopsTheNextShow() {
        // Splash (type 0) is capped at one show, so the second start in this test gets an empty
        // container.
        AdConfig.showAdCount = "0=1";
        ActivityController<StartupPageActivity> controller = agreeAndWait();
        StartupPageActivity first = controller.get();
        assertEquals(1, splash(first).getChildCount());
        // While the activity is paused, 4 s pass without home being opened; home opens only after
        // resume.
        controller.pause();
        idle(4000);
        assertNull(shadowOf(first).getNextStartedActivity());
        controller.resume();
        assertEquals(MAIN, home(first));

        StartupPageActivity second = agreeAndWait().get();
        assertEquals(0, splash(second).getChildCount());
        assertEquals(MAIN, home(second));
    }

    @Test
    public void whenPangleFailsGdtShowsTheSplash() {
        // With no app id, platform 2 fails and platform 1 fills the splash, here with a TextView.
        AdConfig.ttAppId = "";
        StartupPageActivity activity = agreeAndWait().get();
        assertTrue(splash(activity).getChildAt(0) instanceof TextView);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(MAIN, home(activity));
    }

    @Test
    public void splashInsertPlaysFullScreenThenHomeAndTheCapStopsTheNextShow() {
        // With both splash ids cleared, the splash insert id is the only ad left, and type 5 is
        // capped at one show.
        AdConfig.ttSplashPosId = "";
        AdConfig.gdtSplashPosId = "";
        AdConfig.ttSplashInsertPosId = "945";
        AdConfig.showAdCount = "5=1";
        StartupPageActivity activity = agreeAndWait().get();
        // The full-screen video shows as a dialog; home opens only after it ends, and by then the
        // dialog is closed.
        Dialog video = ShadowDialog.getLatestDialog();
        assertTrue(video.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(MAIN, home(activity));
        assertFalse(video.isShowing());

        StartupPageActivity second = agreeAndWait().get();
        // The latest dialog is still the first video, so the capped second start shows no new one.
        assertSame(video, ShadowDialog.getLatestDialog());
        assertEquals(MAIN, home(second));
    }

    @Test
    public void splashInsertClosedEarlyOpensOneHomeScreen() {
        AdConfig.ttSplashPosId = "";
        AdConfig.gdtSplashPosId = "";
        AdConfig.ttSplashInsertPosId = "945";
        StartupPageActivity activity = agreeAndWait().get();
        ShadowDialog.getLatestDialog().dismiss(); // the video's "Close" before it ends: a skip, then the close
        assertEquals(MAIN, home(activity));
        // home() has already taken the one started intent, so a null here means the skip and the
        // close opened home only once.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void missingNeededPermissionOpensTheAppSettings() {
        // READ_PHONE_STATE is marked with ":1" in the permission option. Without it granted, the
        // app details settings open and the splash finishes.
        AdConfig.permissionOption = "android.permission.READ_PHONE_STATE:1";
        AdConfig.permissionExtra = "0";
        StartupPageActivity activity = agreeAndWait().get();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void genericLauncherShowsTheAppThenTheSplashFlow() {
        // The generic launcher puts the app name and version in text1 and text2, then runs the
        // same splash flow after its delay.
        AdConfig.splashInsertMethod = "";
        DLauncherActivity activity = Robolectric.buildActivity(DLauncherActivity.class).setup().get();
        assertEquals("互传文件", ((TextView) activity.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("1.0.0", ((TextView) activity.findViewById(android.R.id.text2)).getText().toString());
        idle(700);
        assertEquals(1, splash(activity).getChildCount());
        assertEquals(MAIN, home(activity));
    }

    /** Launcher, agree, no splash ad: the home screen that the splash opens. */
    private static MainActivity homeScreen() {
        // The storage permission is granted before the home screen starts. With both splash ids
        // cleared, the launcher goes straight to home.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AdConfig.ttSplashPosId = "";
        AdConfig.gdtSplashPosId = "";
        AdConfig.homeExecMethod = ""; // an app with home ads leaves home_ad_method empty: executeShow
        // The intent that the splash started is what builds MainActivity, so the home screen gets
        // the launcher's extras.
        Intent home = shadowOf(agreeAndWait().get()).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, home).setup().get();
    }

    @Test
    public void homeRewardPromptPlaysTheRewardAdAndTheCapStopsTheNextShow() {
        // Only platform 1 is used, with a reward id and a 2000 ms delay before the prompt; reward
        // (type 4) is capped at one show.
        AdConfig.showAd = "1";
        AdConfig.gdtRewardPosId = "946";
        AdConfig.rewardXxDelay = "2000";
        AdConfig.rewardMsg = "{\"a\":1,\"t\":\"看视频\",\"m\":\"看完视频再用\",\"p\":\"好\",\"n\":\"不看\"}";
        AdConfig.showAdCount = "4=1";
        homeScreen();
        // At 1900 ms no prompt shows; 200 ms later, past the 2000 ms delay, the AlertDialog with
        // the JSON title is up.
        idle(1900);
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        idle(200);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("看视频", shadowOf(prompt).getTitle().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming opens a second dialog, the video, which has closed 3 s later.
        idle(100);
        Dialog video = ShadowDialog.getLatestDialog();
        assertNotSame(prompt, video);
        assertTrue(video.isShowing());
        idle(3000);
        assertFalse(video.isShowing());

        // On the second home screen, 2500 ms passes the delay, yet the latest dialog is still the
        // video, because the cap stops the prompt.
        homeScreen();
        idle(2500);
        assertSame(video, ShadowDialog.getLatestDialog());
    }

    @Test
    public void homeInsertAdAfterItsDelayAndBanner() {
        // "a":2 shows the insert without asking, 1000 ms after the home screen opens; it is gone 3
        // s later.
        AdConfig.showAd = "2";
        AdConfig.ttInsertPosId = "947";
        AdConfig.insertXxDelay = "1000";
        AdConfig.insertMsg = "{\"a\":2}";
        AdConfig.ttBannerPosId = "948";
        MainActivity main = homeScreen();
        idle(1100);
        Dialog insert = ShadowDialog.getLatestDialog();
        assertTrue(insert.isShowing());
        idle(3000);
        assertFalse(insert.isShowing());

        // The banner goes into a 200 px tall box added to the home screen, with the size string
        // "600,150"; one child appears once the looper has run.
        FrameLayout box = new FrameLayout(main);
        main.addContentView(box, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        XxManager.showBannerXx(main, box, "600,150");
        idle(100);
        assertEquals(1, box.getChildCount());
    }
}
