package com.lq.hcwj.activity;

import static com.lq.hcwj.server.SendServerTest.awaitPort;
import static com.lq.hcwj.server.SendServerTest.fetch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lq.hcwj.R;
import com.lq.hcwj.bean.XuanZhongBean;
import com.lq.hcwj.util.WenjianjiaUtil;
import com.lq.hcwj.util.db.BaseDaoFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SendJobTest {

    private static File file(String name, byte[] content) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        Files.write(file.toPath(), content);
        return file;
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(position);
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sentFilesAreServedAndTheRecordSendsAgain() throws Exception {
        // the factory keeps its database for the whole process: give this test the fresh one of its app
        Field database = BaseDaoFactory.class.getDeclaredField("sqLiteDatabase");
        database.setAccessible(true);
        database.set(BaseDaoFactory.getOurInstance(), null);
        Application app = RuntimeEnvironment.getApplication();
        byte[] bytes = new byte[3000];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) i;
        File a = file("a.txt", "alpha".getBytes(StandardCharsets.UTF_8));
        File b = file("b.bin", bytes);
        List<XuanZhongBean> chosen = new ArrayList<>();
        for (File f : new File[]{a, b}) {
            XuanZhongBean bean = new XuanZhongBean();
            bean.setName(f.getName());
            bean.setPath(f.getPath());
            bean.setType("文件");
            bean.setSize(f.length() + "B");
            chosen.add(bean);
        }
        // what every send bar does: the list to a JSON file, then the QR screen
        String paths = WenjianjiaUtil.getPathName("json");
        WenjianjiaUtil.saveToSDCard(paths, "wjmc", new Gson().toJson(chosen));
        Intent send = new Intent(app, QRCodeActivity.class).putExtra("paths", paths).putExtra("fileNames", "wjmc");
        ActivityController<QRCodeActivity> qr = Robolectric.buildActivity(QRCodeActivity.class, send).setup();
        String hint = qr.get().myTishiyuTv.getText().toString();
        String link = hint.substring(hint.indexOf("http://"));
        assertTrue(link, link.startsWith("http://127.0.0.1:8080/file/list?"));
        Bitmap code = ((BitmapDrawable) qr.get().myErweimaIv.getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        assertEquals(link, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText());
        awaitPort(true);
        String page = new String((byte[]) fetch(link)[1], StandardCharsets.UTF_8);
        assertTrue(page, page.contains("/file/ota/a.txt") && page.contains("/file/ota/b.bin"));
        assertArrayEquals("alpha".getBytes(StandardCharsets.UTF_8), (byte[]) fetch("http://127.0.0.1:8080/file/ota/a.txt")[1]);
        assertArrayEquals(bytes, (byte[]) fetch("http://127.0.0.1:8080/file/ota/b.bin")[1]);
        click(qr.get().myGuanbiIv);
        assertTrue(qr.get().isFinishing());
        qr.pause().stop().destroy();
        awaitPort(false);

        // the transfer is recorded: count, size and date; its details send one ticked file again
        RecordActivity records = Robolectric.buildActivity(RecordActivity.class).setup().get();
        View record = row(records.myLishiRv, 0);
        assertEquals("2.93KB(2项)", ((TextView) record.findViewById(R.id.my_title_tv)).getText().toString());
        assertTrue(((TextView) record.findViewById(R.id.my_riqi_tv)).getText().toString().matches("\\d{4}\\.\\d\\d\\.\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        click(record);
        Intent open = shadowOf(records).getNextStartedActivity();
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, open).setup().get();
        assertEquals(2, details.myLishiRv.getAdapter().getItemCount());
        click(row(details.myLishiRv, 1));
        assertEquals("1", details.myXzsizeTv.getText().toString());
        click(details.myXzfasongIv);
        Intent again = shadowOf(details).getNextStartedActivity();
        assertEquals(QRCodeActivity.class.getName(), again.getComponent().getClassName());
        String json = new String(Files.readAllBytes(new File(again.getStringExtra("paths"), again.getStringExtra("fileNames")).toPath()), StandardCharsets.UTF_8);
        XuanZhongBean[] resent = new Gson().fromJson(json, XuanZhongBean[].class);
        assertEquals(1, resent.length);
        assertEquals(b.getPath(), resent[0].getPath());
    }
}
