/*
 * Checks how the recent tab turns media into groups: one group per kind and day within the last 30
 * days, each with an age label, a count, a total size and its first file. `MainScreenMedia.gate`
 * holds the tab's media query, so the test can deliver the start-up step's `event.hasPermission`
 * event while the first load is still running. The adapter observer counts the lists handed to the
 * screen. `restoreZone` puts back the default time zone and clears the gate so later tests are not
 * held.
 */
package com.lq.hcwj.fragment;

import static com.lq.hcwj.fragment.MainScreenMedia.IMAGE;
import static com.lq.hcwj.fragment.MainScreenMedia.OTHER;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.lq.hcwj.bean.LatelyBean;
import com.lq.hcwj.util.TimeConversionUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import shell.eventbus.EventBus;

/**
 * Lately_Fr's rules: files of the last 30 days, one group per kind and day, labelled by age, each
 * group listed once when the start-up step's reload comes during the tab's own first load.
 */
@RunWith(RobolectricTestRunner.class)
public class LatelyGroupsTest {
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
        MainScreenMedia.gate = null;
    }

    /** Counts the lists that the tab hands its adapter. */
    private static AtomicInteger loads(Lately_Fr lately) {
        // Each `onChanged` marks one list handed to the adapter, so two loads give 2 whether or
        // not their contents are the same.
        AtomicInteger loads = new AtomicInteger();
        lately.latelyFrAd.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loads.incrementAndGet();
            }
        });
        return loads;
    }

    @Test
    public void groupsByDayAndLabelsByAge() throws Exception {
        // a zone where it is about noon now, so "3 hours ago" is still today and "26 hours ago" yesterday
        int offset = 12 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
        // Taken in seconds so the expected date label for d.jpg can be computed from the same
        // clock the files are aged from.
        long now = System.currentTimeMillis() / 1000;
        MainScreenMedia media = SelectionRepliesTest.mediaWithPermission();
        media.add(IMAGE, "DCIM/a.jpg", "image/jpeg", 1024, 60);
        media.add(IMAGE, "DCIM/b.jpg", "image/jpeg", 2048, 3 * 3600);
        // c.jpg at 26 hours falls on the previous local day around noon; e.jpg at 40 days is
        // beyond the 30-day window and must appear in no group.
        media.add(IMAGE, "DCIM/c.jpg", "image/jpeg", 10, 26 * 3600);
        media.add(IMAGE, "DCIM/d.jpg", "image/jpeg", 10, 15 * 86400);
        media.add(IMAGE, "DCIM/e.jpg", "image/jpeg", 10, 40 * 86400);
        media.add(OTHER, "Documents/r.txt", "text/plain", 10, 3 * 3600 + 60);
        media.add(OTHER, "Download/p.apk", "application/vnd.android.package-archive", 10, 5 * 86400);

        // The latch is set before the fragment is hosted, so the tab's first load blocks until the
        // event has been posted.
        MainScreenMedia.gate = new CountDownLatch(1);
        Lately_Fr lately = SelectionRepliesTest.host(new Lately_Fr());
        AtomicInteger loads = loads(lately);
        EventBus.getDefault().post("event.hasPermission", "event.hasPermission");
        MainScreenMedia.gate.countDown();
        MainScreenMedia.waitFor("both loads shown", () -> loads.get() == 2);
        // Five groups, not ten, so the second load replaced the list. Today's images are a.jpg and
        // b.jpg: 2 files, 1024 + 2048 = 3072 bytes shown as 3.00KB, listed from a.jpg.
        assertEquals(5, lately.latelyBeanList.size());
        String[] expected = {
                "图片文件 刚刚 2 3.00KB a.jpg",
                "图片文件 1天前 1 10B c.jpg",
                "图片文件 " + TimeConversionUtil.getDateToString(now - 15 * 86400) + " 1 10B d.jpg",
                "文档文件 3小时之内 1 10B r",
                "安装包 5天前 1 10B p"};
        for (int i = 0; i < expected.length; i++) {
            LatelyBean group = lately.latelyBeanList.get(i);
            assertEquals(expected[i], group.getTitle() + " " + group.getShijian() + " " + group.getShuliang() + " "
                    + group.getZongdaxiao() + " " + group.getmList().get(0).getFileName());
        }
    }

    @Test
    public void leavingTheScreenDuringTheLoad() throws Exception {
        SelectionRepliesTest.mediaWithPermission().add(IMAGE, "DCIM/a.jpg", "image/jpeg", 10, 60);
        MainScreenMedia.gate = new CountDownLatch(1);
        Lately_Fr lately = SelectionRepliesTest.host(new Lately_Fr());
        AtomicInteger loads = loads(lately);
        // The fragment is removed while its load is still held, so the load finishes after the
        // screen is gone.
        lately.getParentFragmentManager().beginTransaction().remove(lately).commitNow();
        MainScreenMedia.gate.countDown();
        // The test passes once the held load still hands over its one list, with no failure after
        // the screen is gone.
        MainScreenMedia.waitFor("the load ends without its screen", () -> loads.get() == 1);
    }
}
