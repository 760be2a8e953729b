/*
 * Checks how the video and picture tabs answer the "my_xuanze_in" local broadcast. The test fills
 * the fake media store, hosts each fragment in a bare activity, taps cells and select icons, and
 * records replies in the range 101 to 199 that come back on that same action. After each step it
 * waits for a fresh reply and compares the names held in the application's chosen list. Sending
 * the tab codes must get 102 and leave no marks set.
 */
package com.lq.hcwj.fragment;

import static com.lq.hcwj.fragment.MainScreenMedia.IMAGE;
import static com.lq.hcwj.fragment.MainScreenMedia.VIDEO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lq.hcwj.R;
import com.lq.hcwj.UniteApplication;
import com.lq.hcwj.bean.XuanZhongBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The tabs' replies to the selection broadcasts: 101 with the choice in UniteApplication, 102 when none; tab codes clear. */
@RunWith(RobolectricTestRunner.class)
public class SelectionRepliesTest {
    /**
     * Filled by the receiver registered in the test. Only types from 101 to 199 are kept, so the
     * test's own sends of 1003, 6 and 1006 on the same action are never recorded.
     */
    private final List<Integer> replies = new ArrayList<>();

    static MainScreenMedia mediaWithPermission() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return MainScreenMedia.install();
    }

    static <F extends Fragment> F host(F fragment) {
        // setup takes the activity through create, start and resume, and commitNow attaches the
        // fragment at once, so its views exist when host returns.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private int lastReply() throws InterruptedException {
        // The count is taken before waiting, so only a reply that arrives after this call
        // satisfies the wait. It fails after 10 seconds if none comes.
        int seen = replies.size();
        MainScreenMedia.waitFor("a reply", () -> replies.size() > seen);
        return replies.get(replies.size() - 1);
    }

    private static String chosen() {
        StringBuilder names = new StringBuilder();
        // Joins the bean names with single spaces in list order, e.g. "v1.mp4 v2.mp4". The result
        // is empty when nothing is chosen.
        for (XuanZhongBean bean : ((UniteApplication) RuntimeEnvironment.getApplication()).getmDataList()) {
            names.append(bean.getName()).append(' ');
        }
        return names.toString().trim();
    }

    /** Opens group 0 of the list and taps its cell i. */
    private static void tapCell(RecyclerView groups, int i) throws InterruptedException {
        View group = groups.getChildAt(0);
        // The header is clicked only while the inner list isn't visible, so a group that is
        // already open gets no further click.
        if (group.findViewById(R.id.my_xainshi_rv).getVisibility() != View.VISIBLE) {
            group.findViewById(R.id.my_hengtiao_rl).performClick();
        }
        // Waits until the inner list has more than i children, since getChildAt(i) is null before
        // that.
        MainScreenMedia.waitFor("group open", () -> ((RecyclerView) groups.getChildAt(0).findViewById(R.id.my_xainshi_rv)).getChildCount() > i);
        ((RecyclerView) groups.getChildAt(0).findViewById(R.id.my_xainshi_rv)).getChildAt(i).performClick();
    }

    private void send(int type) {
        // Sent on the action the receiver listens to, but its type lies outside 101 to 199, so it
        // is never counted as a reply.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent("my_xuanze_in").putExtra("type", type));
    }

    @Test
    public void videoAndAlbumChoicesAreRepliedAndClearedByTheirTabCode() throws Exception {
        MainScreenMedia media = mediaWithPermission();
        // Two videos, added 60 and 120 seconds ago, and one picture.
        media.add(VIDEO, "Movies/v1.mp4", "video/mp4", 10, 60);
        media.add(VIDEO, "Movies/v2.mp4", "video/mp4", 10, 120);
        media.add(IMAGE, "DCIM/Camera/p.jpg", "image/jpeg", 10, 60);
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int type = intent.getIntExtra("type", -1);
                if (type > 100 && type < 200) {
                    replies.add(type);
                }
            }
        }, new IntentFilter("my_xuanze_in"));

        Video_Fr video = host(new Video_Fr());
        // The two videos show up as a single row of myVideoRv.
        MainScreenMedia.waitFor("videos", () -> video.myVideoRv.getChildCount() == 1);
        // Cell 1 holds the video added 120 seconds ago, as the chosen name v2.mp4 confirms.
        tapCell(video.myVideoRv, 1);
        assertEquals(101, lastReply());
        assertEquals("v2.mp4", chosen());
        // Tapping the same cell again deselects it and leaves nothing chosen, hence 102.
        tapCell(video.myVideoRv, 1);
        assertEquals(102, lastReply());
        // The row's select-all icon chooses both videos at once.
        video.myVideoRv.getChildAt(0).findViewById(R.id.my_da_xuanze_iv).performClick();
        assertEquals(101, lastReply());
        assertEquals("v1.mp4 v2.mp4", chosen());
        // Code 1003 clears the video tab: the reply is 102, and neither the row nor its first
        // video stays marked.
        send(1003);
        assertEquals(102, lastReply());
        assertFalse(video.mVideoList.get(0).isXuanze() || video.mVideoList.get(0).getDataBean().get(0).isIsxXuanze());

        Picture_Fr picture = host(new Picture_Fr());
        MainScreenMedia.waitFor("pictures", () -> picture.myPictureRv.getChildCount() == 1);
        // Switching the picture tab to its album view replies 102, as nothing is chosen there.
        picture.myXiangceTv.performClick();
        assertEquals(102, lastReply());
        MainScreenMedia.waitFor("albums", () -> picture.myXiangceRv.getChildCount() == 1);
        tapCell(picture.myXiangceRv, 0);
        assertEquals(101, lastReply());
        assertEquals("p.jpg", chosen());
        // Both 6 and 1006 bring 102. The final assert shows that after 1006 the first album's
        // first picture is no longer marked.
        send(6);
        assertEquals(102, lastReply());
        send(1006);
        assertEquals(102, lastReply());
        assertFalse(Picture_Fr.albumBeans.get(0).getDataBean().get(0).isIsxXuanze());
    }
}
