/*
 * Drives the main screen from the launcher as a user would, over a set of fake media files, and
 * checks the seven file-kind tabs, ticking, the selection bar and send. `start` runs the startup
 * screen on the main looper's clock and hands its next started intent to a new `MainActivity`. The
 * first start agrees to the startup dialog; the second passes false and agrees to nothing. The
 * single test runs through the steps in order: grant storage at the home step, read every tab's
 * counts, tick two downloads, switch tabs, send with nothing ticked, then start again and check
 * the recent tab's reload.
 */
package com.lq.hcwj.activity;

import static com.lq.hcwj.fragment.MainScreenMedia.IMAGE;
import static com.lq.hcwj.fragment.MainScreenMedia.OTHER;
import static com.lq.hcwj.fragment.MainScreenMedia.VIDEO;
import static com.lq.hcwj.fragment.MainScreenMedia.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lq.hcwj.R;
import com.lq.hcwj.StartupPageActivity;
import com.lq.hcwj.fragment.MainScreenMedia;

import aaa.aaa.bbb.permission.PermissionPrompt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Browse files by kind and select them, from the launcher: start, agree, grant storage at the home step, the seven tabs,
 * tick two, switch, send nothing; a second start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class MainScreenTest {

    /**
     * Returns the text of the TextView with this id under root; an id that is not found gives a
     * NullPointerException, not an empty string.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** From the launcher (agreeing on a first start) to the home screen. */
    private static ActivityController<MainActivity> start(boolean first) {
        // Uses the package's launcher intent so the startup screen starts exactly as it would from
        // the home screen.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.lq.hcwj");
        StartupPageActivity start = Robolectric.buildActivity(StartupPageActivity.class, launcher).setup().get();
        // The 600 ms of looper time let the startup screen put up its agreement dialog before
        // `first` decides whether to click it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // `button1` is the dialog's positive button, so the first start agrees; the second start
        // expects no dialog and clicks nothing.
        if (first) ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Builds `MainActivity` from the intent the startup screen really started, so any extras
        // it set reach the home screen.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup();
    }

    @Test
    public void tabsListTheFilesAndTheBarCountsTheChoice() throws Exception {
        // Resets the prompt helper before any screen exists, so answers from an earlier test do
        // not leak into this one.
        PermissionPrompt.reset();
        // The six files give every tab something to count except music, which must show its empty
        // view. Going by the grouping test's labels, the last argument of `add` is the file's age
        // in seconds.
        MainScreenMedia media = MainScreenMedia.install();
        media.add(IMAGE, "DCIM/Camera/a.jpg", "image/jpeg", 2048, 60);
        media.add(IMAGE, "DCIM/Camera/b.png", "image/png", 1024, 120);
        media.add(VIDEO, "Movies/v.mp4", "video/mp4", 4096, 60);
        media.add(OTHER, "Documents/r.pdf", "application/pdf", 500, 60);
        media.add(OTHER, "Download/app.apk", "application/vnd.android.package-archive", 3000, 60);
        media.add(OTHER, "Download/notes.txt", "text/plain", 100, 90);

        // a fresh install: the home screen's step asks for storage, and granting it loads the recent tab
        ActivityController<MainActivity> first = start(true);
        MainActivity main = first.get();
        // The storage step opens asynchronously after `MainActivity` starts, so the test polls for
        // an `AlertDialog` instead of reading it at once.
        waitFor("the storage step", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog step = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) step.findViewById(android.R.id.message)).getText().toString().startsWith("1、手机存储"));
        step.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive click only moves past the explanation; `answer(true)` then grants the
        // permission request, and that grant is what starts the tab loads.
        PermissionPrompt.answer(true);

        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        waitFor("seven tabs, titles laid out", () -> tabs.size() == 7 && main.myTitleRv.getChildCount() == 7);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            titles.append(text(main.myTitleRv.getChildAt(i), R.id.my_name_tv)).append(' ');
        }
        assertEquals("最近 应用 视频 下载 文档 图片 音乐 ", titles.toString());

        View music = tabs.get(6).getView();
        // The tabs load independently, so the test waits on three of them at once: music showing
        // zero, the recent list showing 3 entries, and the album count no longer zero. Only then
        // are the fixed counts below asserted.
        waitFor("every tab loaded", () -> text(music, R.id.my_all_tv).equals("全部音乐  (0)")
                && ((RecyclerView) tabs.get(0).getView().findViewById(R.id.my_zuijin_re)).getAdapter().getItemCount() == 3
                && !text(tabs.get(5).getView(), R.id.my_xiangce_tv).equals("相册  (0)"));
        assertEquals(View.VISIBLE, music.findViewById(R.id.my_no_data_rl).getVisibility());
        assertEquals("安装包（1）", text(tabs.get(1).getView(), R.id.my_weianzhuang_tv));
        assertEquals("全部视频  (1)", text(tabs.get(2).getView(), R.id.my_all_tv));
        assertEquals("全部下载  (2)", text(tabs.get(3).getView(), R.id.my_all_tv));
        assertEquals("全部文档  (2)", text(tabs.get(4).getView(), R.id.my_all_tv));
        assertEquals("全部图片  (2)", text(tabs.get(5).getView(), R.id.my_all_tv));
        assertEquals("相册  (2)", text(tabs.get(5).getView(), R.id.my_xiangce_tv));

        // Title index 3 is the downloads tab, matching the fourth title in the string checked
        // above and ViewPager item 3.
        main.myTitleRv.getChildAt(3).performClick();
        RecyclerView downloads = tabs.get(3).getView().findViewById(R.id.my_dowload_rv);
        // Only the two files under `Download/` appear there, so the wait needs both rows laid out
        // before they are clicked.
        waitFor("download tab shown", () -> main.myLiebiaoVp.getCurrentItem() == 3 && downloads.getChildCount() == 2);
        downloads.getChildAt(0).performClick();
        downloads.getChildAt(1).performClick();
        // The bar's count text is updated asynchronously after each tick, so it is polled until it
        // reads 2.
        waitFor("the bar counts two", () -> main.myXzsizeTv.getText().toString().equals("2"));
        assertEquals(View.VISIBLE, main.myXuanzhongxianshiRl.getVisibility());

        main.myTitleRv.getChildAt(4).performClick();
        // Moving to tab 4 must reset the count from 2 to 0; the test waits for that before
        // sending.
        waitFor("switching tab clears the choice", () -> main.myXzsizeTv.getText().toString().equals("0"));
        assertEquals(4, main.myLiebiaoVp.getCurrentItem());
        // nothing is chosen any more: send serves an empty list
        main.myXzfasongIv.performClick();
        Intent qr = shadowOf(main).getNextStartedActivity();
        // Send writes the chosen list as JSON to the file named by the `paths` directory plus
        // `fileNames`; with nothing ticked it must be the empty array `[]`.
        assertEquals("[]", new String(Files.readAllBytes(new File(qr.getStringExtra("paths"), qr.getStringExtra("fileNames")).toPath()), StandardCharsets.UTF_8));

        // a second start: the step finds storage granted and the recent tab loads again, each group once
        first.pause().stop().destroy();
        MainActivity again = start(false).get();
        RecyclerView.Adapter<?> recent = ((RecyclerView) again.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.my_zuijin_re)).getAdapter();
        // The recent tab's own load must finish with its 3 entries before the observer is
        // registered, so the observer counts only the step's reload.
        PermissionPrompt.waitFor(() -> recent.getItemCount() == 3); // the tab's own load, the clock held before the step
        int[] shown = {0};
        // `onChanged` fires for each list handed to the adapter, so `shown` becomes nonzero once
        // the reload reaches the screen.
        recent.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                shown[0]++;
            }
        });
        waitFor("the step's reload shown", () -> shown[0] > 0);
        // After the reload the count is still 3, not 6, so the reload replaced the groups instead
        // of appending a second copy.
        assertEquals(3, recent.getItemCount());
    }
}
