/*
 * Tests the screens reached from the home drawer and the library's copies of the feedback form and
 * privacy page. launch() starts from the launcher and expects the privacy dialog; agree() clicks
 * it and builds MainActivity from the intent the application recorded. toastAfter runs a click,
 * idles 500 ms and returns the latest toast. rowOpens clicks a header row and reports the started
 * class and its extras. The drawer test ends by logging out and starting again, expecting the
 * consent dialog once more.
 */
package com.lq.hcwj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.lq.hcwj.StartupPageActivity;
import com.lq.hcwj.xyp.XypDialog;

import com.lq.hcwj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The 500 ms idle lets toasts posted by the click show before the latest text is read.
     */
    private static String toastAfter(Runnable click) {
        click.run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return ShadowToast.getTextOfLatestToast();
    }

    /** Starts the app from the launcher: the privacy dialog shows. */
    private static Dialog launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.lq.hcwj");
        Robolectric.buildActivity(StartupPageActivity.class, launcher).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof XypDialog && privacy.isShowing());
        return privacy;
    }

    private static Activity agree(Dialog privacy) {
        privacy.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The home intent is recorded on the application, not on the splash activity.
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, home).setup().get();
    }

    private static String rowOpens(View header, int row) {
        header.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Gives the short class name and the extras, or "null" when there are none, as in
        // ".activity.AboutMeActivity null".
        return next.getComponent().getShortClassName() + " " + next.getExtras();
    }

    /** From the launcher: the drawer's rows, the push toggle, then log out; the next start asks for consent again. */
    @Test
    public void drawerRowsWorkAndLogoutAsksForConsentAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = agree(launch());
        // The menu icon opens the drawer; a second of looper time lets the slide run.
        main.findViewById(R.id.my_caidan_iv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.computeScroll(); // the frame that ends the slide: Robolectric draws none
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        View header = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);

        // A file is put in the cache so the clearing has something to remove; afterwards the size
        // shows "0k" and the file is gone.
        File cached = new File(app.getCacheDir(), "page.tmp");
        assertTrue(cached.createNewFile());
        assertEquals("缓存已清理", toastAfter(() -> header.findViewById(R.id.my_rl_2).performClick()));
        assertEquals("0k", ((TextView) header.findViewById(R.id.my_text_tv)).getText().toString());
        assertFalse(cached.exists());
        Thread.sleep(1000); // rows 2 to 4 share a listener that drops a second click within a second (wall clock)
        assertEquals("已是最新版本", toastAfter(() -> header.findViewById(R.id.my_rl_3).performClick()));
        Thread.sleep(1000);
        assertEquals(".activity.AboutMeActivity null", rowOpens(header, R.id.my_rl_4));
        assertEquals(".xyp.XypWebActivity Bundle[{flag=1}]", rowOpens(header, R.id.my_rl_5));
        assertEquals(".xyp.XypWebActivity Bundle[{flag=0}]", rowOpens(header, R.id.my_rl_6));
        assertEquals(".fb.FeedBackActivity null", rowOpens(header, R.id.my_rl_7));

        // The push checkbox writes false under "push_kg" in "xx22". Reading it with default true
        // proves a value was written.
        header.findViewById(android.R.id.checkbox).performClick();
        assertFalse(app.getSharedPreferences("xx22", Context.MODE_PRIVATE).getBoolean("push_kg", true));

        // After logout, launch() asserts the privacy dialog shows again, so consent has been
        // cleared.
        assertEquals("已注销您的账号信息", toastAfter(() -> header.findViewById(R.id.my_rl_1).performClick()));
        launch();
    }

    @Test
    public void aboutShowsTheAppNameAndVersion() {
        AboutMeActivity a = Robolectric.buildActivity(AboutMeActivity.class).setup().get();
        assertEquals("关于我们", a.tit_con.getText().toString());
        assertEquals("互传文件", a._txt_app_name.getText().toString());
        assertEquals("版本:1.0.0", a._tv_version.getText().toString());
        a.findViewById(R.id.goback).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    /** id 1 (or none) shows the privacy policy, any other id the user agreement; both pages ship in assets/www. */
    @Test
    public void policyPageShowsThePageItIsAskedFor() throws Exception {
        String[] titles = {"隐私政策", "用户协议"};
        // id 1 expects the first title and the CUSTOMER url, and id 2 the second title and RULE.
        for (int id = 1; id <= 2; id++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), XyActivity.class).putExtra("id", id);
            XyActivity a = Robolectric.buildActivity(XyActivity.class, intent).setup().get();
            assertEquals(titles[id - 1], a.tit_txt.getText().toString());
            String url = shadowOf(a.webView).getLastLoadedUrl();
            assertEquals(id == 1 ? XyActivity.CUSTOMER : XyActivity.RULE, url);
            // The asset path is the url without its prefix; the file must contain the page's
            // title.
            try (InputStream page = a.getAssets().open(url.substring("file:///android_asset/".length()))) {
                assertTrue(new String(page.readAllBytes(), "UTF-8").contains(titles[id - 1]));
            }
        }
    }

    /** Nothing typed, then only the content, then both. */
    @Test
    public void userFeedbackAsksForContentThenContactThenThanks() {
        UserFeedbackActivity a = Robolectric.buildActivity(UserFeedbackActivity.class).setup().get();
        assertEquals("用户反馈", a.myTitleTv.getText().toString());
        Runnable submit = () -> a.myTijiaoTv.performClick();
        // Checks run in order: content first, then contact. The form stays open until both are
        // given, then thanks and finishes.
        assertEquals("请填写内容", toastAfter(submit));
        a.myEd1.setText("传得很快");
        assertEquals("请填写联系方式", toastAfter(submit));
        assertFalse(a.isFinishing());
        a.myEd2.setText("13800000000");
        assertEquals("谢谢您的反馈，敬请期待我们的改进", toastAfter(submit));
        assertTrue(a.isFinishing());
    }

    /** The drawer's feedback form: offline, no contact, no content, then all given. */
    @Test
    public void feedbackFormChecksNetworkContactAndContentThenCloses() {
        com.lq.hcwj.fb.FeedBackActivity a = Robolectric.buildActivity(com.lq.hcwj.fb.FeedBackActivity.class).setup().get();
        Runnable submit = () -> a.findViewById(android.R.id.button1).performClick();
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved, set to none, and restored after the offline check.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        type(a, android.R.id.text1, "13800000000");
        type(a, android.R.id.text2, "好用");
        assertEquals("当前网络不稳定，请稍后在试", toastAfter(submit));

        shadowOf(cm).setActiveNetworkInfo(online);
        // A single space counts as no contact.
        type(a, android.R.id.text1, " ");
        assertEquals("请输入联系方式", toastAfter(submit));
        type(a, android.R.id.text1, "13800000000");
        type(a, android.R.id.text2, "");
        assertEquals("请输入您宝贵的意见", toastAfter(submit));
        assertFalse(a.isFinishing());

        type(a, android.R.id.text2, "好用");
        submit.run();
        // The success toast and the finish come after a delay; 1300 ms covers it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    /** The library's copy of the form, wired through android:onClick in its layout. */
    @Test
    public void libraryFeedbackFormSubmitsAndCloses() {
        aaa.aaa.bbb.fb.FeedBackActivity a = Robolectric.buildActivity(aaa.aaa.bbb.fb.FeedBackActivity.class).setup().get();
        type(a, android.R.id.text1, "13800000000");
        type(a, android.R.id.text2, "");
        Runnable submit = () -> a.findViewById(android.R.id.button1).performClick();
        assertEquals("请输入您宝贵的意见", toastAfter(submit));
        type(a, android.R.id.text2, "好用");
        submit.run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    /** The library's privacy page as its callers open it; its back button is bound in the shared layout. */
    @Test
    public void libraryPrivacyPageClosesOnItsBackButton() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Flag "1" starts the library's page from the caller, and the page is built from that
        // intent.
        aaa.aaa.bbb.xyp.XypUtil.showPrivacyActivityFlag(caller, "1");
        Intent page = shadowOf(caller).getNextStartedActivity();
        Activity a = Robolectric.buildActivity(aaa.aaa.bbb.xyp.XypWebActivity.class, page).setup().get();
        // button1 is the back button from the shared layout; it finishes the page.
        a.findViewById(android.R.id.button1).performClick();
        assertTrue(a.isFinishing());
    }
}
