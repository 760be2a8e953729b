package com.lq.hcwj.activity;

import static com.lq.hcwj.fragment.MainScreenMedia.IMAGE;
import static com.lq.hcwj.fragment.MainScreenMedia.OTHER;
import static com.lq.hcwj.fragment.MainScreenMedia.VIDEO;
import static com.lq.hcwj.fragment.MainScreenMedia.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lq.hcwj.R;
import com.lq.hcwj.StartupPageActivity;
import com.lq.hcwj.fragment.MainScreenMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Browse files by kind and select them, from the launcher: start, agree, the seven tabs, tick two, switch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class MainScreenTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsListTheFilesAndTheBarCountsTheChoice() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainScreenMedia media = MainScreenMedia.install();
        media.add(IMAGE, "DCIM/Camera/a.jpg", "image/jpeg", 2048, 60);
        media.add(IMAGE, "DCIM/Camera/b.png", "image/png", 1024, 120);
        media.add(VIDEO, "Movies/v.mp4", "video/mp4", 4096, 60);
        media.add(OTHER, "Documents/r.pdf", "application/pdf", 500, 60);
        media.add(OTHER, "Download/app.apk", "application/vnd.android.package-archive", 3000, 60);
        media.add(OTHER, "Download/notes.txt", "text/plain", 100, 90);

        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.lq.hcwj");
        StartupPageActivity start = Robolectric.buildActivity(StartupPageActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent home = shadowOf(start).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();

        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        waitFor("seven tabs, titles laid out", () -> tabs.size() == 7 && main.myTitleRv.getChildCount() == 7);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            titles.append(text(main.myTitleRv.getChildAt(i), R.id.my_name_tv)).append(' ');
        }
        assertEquals("最近 应用 视频 下载 文档 图片 音乐 ", titles.toString());

        View music = tabs.get(6).getView();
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

        main.myTitleRv.getChildAt(3).performClick();
        RecyclerView downloads = tabs.get(3).getView().findViewById(R.id.my_dowload_rv);
        waitFor("download tab shown", () -> main.myLiebiaoVp.getCurrentItem() == 3 && downloads.getChildCount() == 2);
        downloads.getChildAt(0).performClick();
        downloads.getChildAt(1).performClick();
        waitFor("the bar counts two", () -> main.myXzsizeTv.getText().toString().equals("2"));
        assertEquals(View.VISIBLE, main.myXuanzhongxianshiRl.getVisibility());

        main.myTitleRv.getChildAt(4).performClick();
        waitFor("switching tab clears the choice", () -> main.myXzsizeTv.getText().toString().equals("0"));
        assertEquals(4, main.myLiebiaoVp.getCurrentItem());
    }
}
