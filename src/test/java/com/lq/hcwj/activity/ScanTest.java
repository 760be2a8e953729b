package com.lq.hcwj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import com.lq.hcwj.R;
import com.lq.hcwj.util.ZXingUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    @Test
    public void aSendersCodeOpensItsLinkWhileShown() {
        ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class).setup();
        ScanActivity activity = controller.get();
        ShadowActivity shadow = shadowOf(activity);
        String link = "http://127.0.0.1:8080/file/list?dir=/sdcard/mywjhc/json&filePath=wjmc";
        Bitmap code = ZXingUtils.createQRImage(link, 400, 400);

        activity.zxingview.onPreviewFrame(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        assertNull(shadow.getNextStartedActivity());

        activity.zxingview.onPreviewFrame(code);
        Intent opened = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(link, opened.getDataString());

        controller.pause().stop();
        activity.zxingview.onPreviewFrame(code);
        assertNull(shadow.getNextStartedActivity());

        controller.restart().resume();
        SearchTest.click(activity.findViewById(R.id.my_fanhui_iv));
        assertTrue(activity.isFinishing());
    }
}
