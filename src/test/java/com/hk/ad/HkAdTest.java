/*
 * End-to-end Robolectric tests of the ad layer. A local AdBackend serves a settings JSON per
 * package name, and the app fetches it at startup. With lazy loading, setUp can start the backend
 * and point HTTPConfig.PORT at it before the first getApplication call creates the app. Each test
 * then calls startApp, which polls the main looper until AdManager reports that the settings have
 * loaded, and drives activities, dialogs and the fake clock to check what the ad calls show.
 * Static config fields are reset in setUp because tests read them directly.
 */
package com.hk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.hk.ad.activity.ADWebViewActivity;
import com.hk.ad.ad_toutiao.ADConfigTouTiao;
import com.hk.ad.ad_ty.ADConfigTY;
import com.hk.ad.interfaces.InterfaceAD;
import com.hk.ad.net.HTTPConfig;
import com.hk.ad.tool.ToolHK;
import com.hk.adbackend.AdBackend;
import com.lq.hcwj.StartupPageActivity;
import com.lq.hcwj.UniteApplication;
import com.lq.hcwj.activity.MainActivity;
import com.lq.hcwj.util.dialog.ExitAdDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** The app is created when a test first asks for it, so the backend is set before the app starts. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HkAdTest {
    /**
     * A loopback address; the float-ad test expects the web page to load exactly this URL.
     */
    private static final String FLOAT_URL = "http://127.0.0.1/float.html";
    /**
     * The body served for the app's package. The tests check that csj_banner "802" reaches
     * CODE_BANNER and that float_url reaches STR_AD_FLOAT_GO_URL.
     */
    private static final String SETTINGS = "{\"ad_open\":true,\"csj_app_id\":\"5000001\",\"csj_banner\":\"802\","
            + "\"csj_insert\":\"803\",\"csj_native\":\"804\",\"csj_fullscreen\":\"805\",\"csj_reward\":\"806\","
            + "\"float_open\":true,\"float_url\":\"" + FLOAT_URL + "\"}";
    /**
     * Package name to settings body. hasADFollowsTheBackendSwitch empties it, and then the app
     * ends up with ads off.
     */
    private final Map<String, String> apps = new HashMap<>();
    private AdBackend backend;
    private ActivityController<MainActivity> home;

    @Before
    public void setUp() throws Exception {
        // These statics carry state from test to test. The first assertion in
        // hasADFollowsTheBackendSwitch relies on USE_NET_AD_CONTROL being false.
        ADConfigTY.USE_NET_AD_CONTROL = false;
        ADConfigTY.AD_OPEN = false;
        ADConfigTY.AD_FLOAT_OPEN = false;
        // An empty banner code, so the "802" asserted later can only have come from the backend.
        ADConfigTouTiao.CODE_BANNER = "";
        apps.put("com.lq.hcwj", SETTINGS);
        // Port 0 is passed to AdBackend, and the client is then pointed at whatever port getPort
        // reports.
        backend = new AdBackend(apps, 0);
        HTTPConfig.PORT = backend.getPort();
    }

    @After
    public void tearDown() throws Exception {
        // Shuts the backend down after each test so that the next test's backend starts afresh.
        backend.close();
    }

    /** Starts the app, which asks the backend for its settings; waits for the answer on the main looper. */
    private void startApp() throws InterruptedException {
        // A one-element array, so the listener lambda can write a flag the method then reads.
        final boolean[] loaded = {false};
        AdManager.getInstance().setADLoadListener(() -> loaded[0] = true);
        // Under lazy loading this call creates the application, which starts the settings request.
        RuntimeEnvironment.getApplication();
        // Polls for up to 500 × 10 ms, about 5 s, idling the main looper so that the posted answer
        // is delivered.
        for (int i = 0; i < 500 && !loaded[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("backend answered", loaded[0]);
        // A last idle runs any work the load queued behind the listener call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home screen, where the app calls the ads from. */
    private MainActivity home() {
        // The controller is kept in a field so that comingBackFromTheBackgroundPlaysAnAd can drive
        // the lifecycle later.
        home = Robolectric.buildActivity(MainActivity.class).setup();
        return home.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initNetADIDAppliesTheBackendSettings() throws Exception {
        startApp();
        assertTrue(ADConfigTY.USE_NET_AD_CONTROL);
        assertTrue(ADConfigTY.hasAD());
        assertEquals("802", ADConfigTouTiao.CODE_BANNER);
        assertEquals(FLOAT_URL, ADConfigTY.STR_AD_FLOAT_GO_URL);
        assertTrue(TTAdSdk.isInitSuccess());
    }

    @Test
    public void eachAdManagerCallShowsTheStandInAd() throws Exception {
        startApp();
        MainActivity activity = home();
        AdManager ads = AdManager.getInstance();
        FrameLayout banner = new FrameLayout(activity);
        ads.showBannerAd(activity, banner, true);
        FrameLayout nativeAd = new FrameLayout(activity);
        // The container is expected to gain one child once the looper idles.
        ads.showNativeAd(activity, nativeAd, 300, 0, "exit");
        idle();
        assertEquals(1, banner.getChildCount());
        assertEquals(1, nativeAd.getChildCount());
        ads.closeNativeAd(nativeAd);
        assertEquals(0, nativeAd.getChildCount());

        ads.showInsertAD(activity);
        idle();
        Dialog insert = ShadowDialog.getLatestDialog();
        assertTrue(insert.isShowing());
        ads.showFullScreenAD(activity, 0);
        idle();
        // The full-screen call must open a new dialog, not leave the insert dialog as the latest
        // one.
        assertNotSame(insert, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        final boolean[] rewarded = {false};
        ads.showRewardVideoAD(activity, 1, new Listener() {
            @Override
            public void onReward() {
                rewarded[0] = true;
            }
        });
        // Advances the fake clock by one second to let the reward dialog appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        // Four more seconds pass, the dialog has closed by itself, and the reward listener has
        // fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(reward.isShowing());
        assertTrue(rewarded[0]);
        rewarded[0] = false;
        ads.showRewardVideoAD(activity, 0, new Listener() {
            @Override
            public void onReward() {
                rewarded[0] = true;
            }
        });
        idle();
        // Closes the dialog by hand before the time runs out; the next assertion expects no
        // reward.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse("closed before the end: no reward", rewarded[0]);
    }

    @Test
    public void floatAdOpensTheWebPage() throws Exception {
        startApp();
        MainActivity activity = home();
        FrameLayout frame = new FrameLayout(activity);
        AdManager.getInstance().showFloatAD(activity, frame);
        // The float ad is taken to be the frame's only child, and tapping it starts the web page
        // activity.
        frame.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ADWebViewActivity.class.getName(), started.getComponent().getClassName());
        ADWebViewActivity page = Robolectric.buildActivity(ADWebViewActivity.class, started).setup().get();
        WebView webView = page.findViewById(R.id._ad_webview);
        assertEquals(FLOAT_URL, shadowOf(webView).getLastLoadedUrl());
        // false means the WebView loads the http link itself.
        assertFalse("tapped web link loads in the page", shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://127.0.0.1/next.html"));
        // The return value is ignored; what is checked is that the market link is started as an
        // activity with that data.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "market://details?id=com.lq.hcwj");
        assertEquals("tapped app link handed on", "market://details?id=com.lq.hcwj", shadowOf(page).getNextStartedActivity().getDataString());
        page.findViewById(R.id._img_back).performClick();
        assertTrue(page.isFinishing());
    }

    /**
     * Goes in through the launcher intent. StartupPageActivity shows a dialog within 600 ms; its
     * positive button is clicked, and within two more seconds the startup page has started
     * MainActivity, which is built from that intent.
     */
    @Test
    public void backOnTheHomeScreenShowsTheExitDialogWhoseExitClosesIt() throws Exception {
        startApp();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.lq.hcwj");
        StartupPageActivity start = Robolectric.buildActivity(StartupPageActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();

        main.onBackPressed();
        idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof ExitAdDialog && exit.isShowing());
        assertEquals("native ad shown", 1, ((FrameLayout) exit.findViewById(R.id._native_express_ad_show)).getChildCount());
        // Cancel dismisses the dialog and leaves the home screen running.
        exit.findViewById(R.id.cancelBtn).performClick();
        assertFalse(exit.isShowing() || main.isFinishing());
        main.onBackPressed();
        // A second back press opens the exit dialog again, and its confirm button finishes the
        // activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.sureBtn).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void comingBackFromTheBackgroundPlaysAnAd() throws Exception {
        startApp();
        home();
        // Set false before the app goes to the background; the test expects an ad dialog when it
        // returns.
        UniteApplication.flag = false;
        home.pause().stop();
        Dialog before = ShadowDialog.getLatestDialog();
        home.restart().start().resume();
        idle();
        // A dialog different from the one seen before the restart means a new ad was shown on
        // return.
        assertNotSame(before, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void hasADFollowsTheBackendSwitch() throws Exception {
        // Runs before startApp, while backend control is still off.
        assertTrue("no backend control: ads on", ADConfigTY.hasAD());
        apps.clear();
        startApp();
        assertFalse("backend refused: ads off", ADConfigTY.hasAD());
        final boolean[] failed = {false};
        // Checked without idling: with ads off, the failure callback runs during the call, even
        // with a null activity.
        AdManager.getInstance().showRewardVideoAD(null, 0, new Listener() {
            @Override
            public void onAdFaild() {
                failed[0] = true;
            }
        });
        assertTrue(failed[0]);

        // initSDKConfig applies a settings body directly, without a request.
        ToolHK.initSDKConfig("{\"ad_open\":true,\"csj_banner\":\"9\",\"csj_native\":\"10\"}");
        assertTrue(ADConfigTY.hasAD());
        assertEquals("9", ADConfigTouTiao.CODE_BANNER);
        ToolHK.initSDKConfig("{\"ad_open\":false,\"csj_native\":\"11\"}");
        assertFalse(ADConfigTY.hasAD());
        assertEquals("missing keys keep their value", "9", ADConfigTouTiao.CODE_BANNER);
        assertEquals("11", ADConfigTouTiao.CONDE_NATIVE);
        // Turns the float ad on so the next line can show that an unreadable body turns it off
        // again.
        ToolHK.initSDKConfig("{\"ad_open\":true,\"float_open\":true}");
        ToolHK.initSDKConfig("<html>busy</html>");
        assertFalse("unreadable answer: ads off", ADConfigTY.hasAD());
        assertFalse(ADConfigTY.AD_FLOAT_OPEN);
    }

    /**
     * No-op InterfaceAD, so each test overrides only the callback it checks.
     */
    private static class Listener implements InterfaceAD {
        @Override
        public void onSkip() {
        }

        @Override
        public void onReward() {
        }

        @Override
        public void onAdFaild() {
        }
    }
}
