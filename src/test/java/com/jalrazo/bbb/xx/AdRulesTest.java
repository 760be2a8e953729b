/*
 * Tests the ad rules in XxManager and VersionMatcher by setting static AdConfig fields and then
 * calling in with a bare Robolectric Activity. setUp runs before each test: it rebuilds the
 * activity and resets the platform list and the position ids, so each test starts with platform
 * "2" holding insert and reward ids. Each test then covers one rule: the show order, per-type and
 * global show caps, start times, the city filter, the reward prompt JSON, or the choice of id by
 * API level. The city filter test runs a local IpLocationService and waits for its answer.
 */
package com.jalrazo.bbb.xx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.jalrazo.bbb.bb.core.AdConfig;
import com.jalrazo.bbb.bb.core.AdPlatform;
import com.jalrazo.bbb.bb.core.IpFetcher;
import com.jalrazo.bbb.bb.core.VersionMatcher;
import com.jalrazo.iplocation.IpLocationService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

/** The rules the ads rest on: platform order, show caps, start times, prompt JSON, ids per API level. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    /**
     * Fresh activity from setUp, passed as the context for every XxManager call.
     */
    private Activity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the checks below see a
        // live screen.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only platform "2" is active, and it has both an insert and a reward id; the reward id
        // for gdt is cleared.
        AdConfig.showAd = "2";
        AdConfig.ttInsertPosId = "insert";
        AdConfig.ttRewardPosId = "reward";
        AdConfig.gdtRewardPosId = "";
    }

    @Test
    public void platformsAreTriedInTheOrderOfShowAd() {
        // Blanks around each entry are trimmed and the written order is kept, so platform 2 is
        // tried first.
        List<AdPlatform> platforms = XxManager.getXxControls(" 2 , 1");
        assertEquals(2, platforms.size());
        assertEquals("2", platforms.get(0).getId());
        assertEquals("1", platforms.get(1).getId());
        assertEquals("1", XxManager.getXxControls("1").get(0).getId());
        // "-1" and an empty string both give no platforms, and with no platforms no ad type can
        // show.
        assertTrue(XxManager.getXxControls("-1").isEmpty());
        assertTrue(XxManager.getXxControls("").isEmpty());
        // a platform without a position id for the type shows nothing
        AdConfig.showAd = "1";
        // Platform "1" has no insert id in this setup, so the insert check fails.
        assertFalse(XxManager.isShowXx(activity, XxManager.TYPE_INSERT));
    }

    @Test
    public void showCountCapsPerTypeAndForAll() {
        // "3=1" caps type 3 at one show, "bad" does not parse and is skipped, and a bare "2" caps
        // every type at two.
        AdConfig.showAdCount = "3=1, bad, 2";
        assertTrue(XxManager.isShowXx(activity, XxManager.TYPE_INSERT));
        // Passing false does not use up insert's single show, because the next check still allows
        // it; only the call with true does.
        XxManager.showXxSuccessCount(activity, XxManager.TYPE_INSERT, false);
        assertTrue(XxManager.isShowXx(activity, XxManager.TYPE_INSERT));
        XxManager.showXxSuccessCount(activity, XxManager.TYPE_INSERT, true);
        assertFalse(XxManager.isShowXx(activity, XxManager.TYPE_INSERT));

        // Reward has no entry of its own, so only the global cap of 2 applies: it is still allowed
        // after one counted show and blocked after two.
        XxManager.showXxSuccessCount(activity, XxManager.TYPE_REWARD, true);
        assertTrue(XxManager.isShowXx(activity, XxManager.TYPE_REWARD));
        XxManager.showXxSuccessCount(activity, XxManager.TYPE_REWARD, true);
        assertFalse(XxManager.isShowXx(activity, XxManager.TYPE_REWARD));
    }

    @Test
    public void startTimesPerTypeAndForAll() {
        // Reward (type 4) has a start in 2999, so it is blocked. Insert's entry "not a time" does
        // not block it, and the global start in 2000 is already past.
        AdConfig.showAdDt = "4=2999-01-01 00:00:00, 3=not a time, 2000-01-01 00:00:00";
        assertFalse(XxManager.isShowXx(activity, XxManager.TYPE_REWARD));
        assertTrue(XxManager.isShowXx(activity, XxManager.TYPE_INSERT));
        // A bare future time applies to every type, so insert is now blocked too.
        AdConfig.showAdDt = "2999-01-01 00:00:00";
        assertFalse(XxManager.isShowXx(activity, XxManager.TYPE_INSERT));
    }

    /**
     * XxManager receives the method names "confirm" and "cancel" as strings, so these private
     * methods must keep those names; each call only bumps its counter.
     */
    public static class Target {
        int confirmed, cancelled;

        private void confirm() {
            confirmed++;
        }

        private void cancel() {
            cancelled++;
        }
    }

    /** Asks for an insert ad with these cities filtered and waits for the answer of the location service. */
    private void askIn(String cities, Target target) throws InterruptedException {
        AdConfig.adFilterCity = cities;
        // The counters are totalled before the call, so the wait loop below can tell when a new
        // answer arrives.
        int answers = target.confirmed + target.cancelled;
        XxManager.isShowXx(activity, XxManager.TYPE_INSERT, target, "confirm", "cancel");
        // Polls at most 500 times, sleeping 10 ms each time (about 5 s in all), and idles the main
        // looper each round so the answer from the location lookup can be delivered there.
        for (int i = 0; i < 500 && target.confirmed + target.cancelled == answers; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void cityFilterStopsTheAdInAListedCityOnly() throws Exception {
        IpLocationService locations = new IpLocationService(Collections.singletonMap("127.0.0.1", "CN Guangdong Shenzhen"));
        IpFetcher.ADDRESS = "http://127.0.0.1:" + locations.getPort() + "/";
        Target target = new Target();
        // Shenzhen is on the list, so the ad is refused and cancel runs once; with only Beijing
        // listed, confirm runs.
        askIn("Beijing, Shenzhen", target);
        assertEquals(1, target.cancelled);
        askIn("Beijing", target);
        assertEquals(1, target.confirmed);
        locations.close();
    }

    /**
     * Returns the latest dialog. When the JSON shows no dialog, this is whichever dialog was shown
     * before.
     */
    private static AlertDialog prompt(Activity activity, Target target, String json) {
        AdConfig.rewardMsg = json;
        XxManager.showRewardXxDialog(activity, target, "confirm", "cancel");
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void promptJsonActions() {
        Target target = new Target();
        // Prefix of a prompt with its action, title, message and two button labels; each call
        // appends a value of "n1" that decides what the negative button does.
        String dialog = "{\"a\":1,\"t\":\"Reward\",\"m\":\"Watch?\",\"p\":\"Yes\",\"n\":\"No\",\"n1\":";
        // With n1=0, positive confirms and negative cancels. With n1=1, negative also confirms,
        // which makes confirmed 2.
        click(prompt(activity, target, dialog + "0}"), DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, target.confirmed);
        click(prompt(activity, target, dialog + "0}"), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, target.cancelled);
        click(prompt(activity, target, dialog + "1}"), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, target.confirmed);
        // "a":2 confirms at once without a new dialog (confirmed becomes 3). The returned dialog
        // is the earlier one, which is already closed.
        AlertDialog shown = prompt(activity, target, "{\"a\":2}");
        assertEquals(3, target.confirmed);
        assertFalse(shown.isShowing());
        // An empty message and "a":3 neither confirm nor cancel, so both counts stay at 3 and 1.
        prompt(activity, target, "");
        prompt(activity, target, "{\"a\":3}");
        assertEquals(3, target.confirmed);
        assertEquals(1, target.cancelled);
        // With n1=2, the negative button finishes the calling activity.
        click(prompt(activity, target, dialog + "2}"), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void positionIdsPerApiLevel() {
        // "21-28:a, 35:b, c": 25 falls in 21–28, giving "a"; 35 matches exactly, giving "b"; 30
        // matches no range and falls back to the bare "c".
        VersionMatcher matcher = new VersionMatcher();
        String ids = "21-28:a, 35:b, c";
        assertEquals("a", matcher.findMatchingId(25, ids));
        assertEquals("b", matcher.findMatchingId(35, ids));
        assertEquals("c", matcher.findMatchingId(30, ids));
        // A reversed range still matches 25. Without a bare fallback, or with an empty list, the
        // result is "".
        assertEquals("a", matcher.findMatchingId(25, "28-21:a"));
        assertEquals("", matcher.findMatchingId(30, "21-28:a"));
        assertEquals("", matcher.findMatchingId(30, ""));
    }
}
