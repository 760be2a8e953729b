/*
 * Runs a whole transfer from the launcher. Two files are ticked in the downloads tab and sent; the
 * QR screen's code is decoded back to its link, and the files are fetched over local HTTP. The
 * test then checks that the transfer is recorded and that its details screen can send one file
 * again. The send server's port is awaited as closed before the QR screen exists, open while it is
 * shown, and closed again after it is destroyed. The record is read from the database that
 * `BaseDaoFactory` opens for this run.
 */
package com.lq.hcwj.activity;

import static com.lq.hcwj.fragment.MainScreenMedia.waitFor;
import static com.lq.hcwj.fragment.MainScreenMedia.OTHER;
import static com.lq.hcwj.server.SendServerTest.awaitPort;
import static com.lq.hcwj.server.SendServerTest.fetch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lq.hcwj.R;
import com.lq.hcwj.StartupPageActivity;
import com.lq.hcwj.bean.XuanZhongBean;
import com.lq.hcwj.fragment.MainScreenMedia;
import com.lq.hcwj.util.db.BaseDaoFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

/** Send, from the launcher: tick two files, the QR screen serves them; the record lists the transfer and sends one again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class SendJobTest {

    /** The list laid out, and its row that shows name. */
    private static View row(RecyclerView list, String name) {
        // Measuring and laying out at the test screen's 480×800 makes the RecyclerView create its
        // row views, which have no children until then.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.my_name_tv);
            // A null name returns the first laid-out row; otherwise it returns the first row whose
            // `my_name_tv` equals the name exactly, and an `AssertionError` if none does.
            if (name == null || text.getText().toString().equals(name)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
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
        // Clearing the static field through reflection makes the factory open the database again,
        // inside this test's application.
        database.set(BaseDaoFactory.getOurInstance(), null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainScreenMedia media = MainScreenMedia.install();
        File a = media.add(OTHER, "Download/a.txt", "text/plain", 5, 60);
        // The sizes given to `add` match the bytes written below: 5 for "alpha" and 3000 for the
        // byte array.
        File b = media.add(OTHER, "Download/b.bin", "application/octet-stream", 3000, 90);
        byte[] bytes = new byte[3000];
        // The cast wraps each value into a byte, so the content cycles through all 256 byte values
        // and a truncated or altered download would not compare equal.
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) i;
        Files.write(a.toPath(), "alpha".getBytes(StandardCharsets.UTF_8));
        Files.write(b.toPath(), bytes);

        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.lq.hcwj");
        StartupPageActivity start = Robolectric.buildActivity(StartupPageActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        // The title row must have all seven children before index 3 can be clicked.
        waitFor("seven tabs", () -> main.myTitleRv.getChildCount() == 7);
        main.myTitleRv.getChildAt(3).performClick();
        RecyclerView downloads = main.getSupportFragmentManager().getFragments().get(3).getView().findViewById(R.id.my_dowload_rv);
        waitFor("download tab shown", () -> downloads.getChildCount() == 2);
        downloads.getChildAt(0).performClick();
        downloads.getChildAt(1).performClick();
        waitFor("two chosen", () -> main.myXzsizeTv.getText().toString().equals("2"));
        click(main.myXzfasongIv);
        // The port must still be closed after send starts the QR screen but before that screen is
        // built.
        awaitPort(false);
        ActivityController<QRCodeActivity> qr = Robolectric.buildActivity(QRCodeActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        String hint = qr.get().myTishiyuTv.getText().toString();
        String link = hint.substring(hint.indexOf("http://"));
        assertTrue(link, link.startsWith("http://127.0.0.1:8080/file/list?"));
        Bitmap code = ((BitmapDrawable) qr.get().myErweimaIv.getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        assertEquals(link, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());
        awaitPort(true);
        // The second element of `fetch`'s result is read as the response body; the listing page
        // must link each file under `/file/ota/`.
        String page = new String((byte[]) fetch(link)[1], StandardCharsets.UTF_8);
        assertTrue(page, page.contains("/file/ota/a.txt") && page.contains("/file/ota/b.bin"));
        assertArrayEquals("alpha".getBytes(StandardCharsets.UTF_8), (byte[]) fetch("http://127.0.0.1:8080/file/ota/a.txt")[1]);
        assertArrayEquals(bytes, (byte[]) fetch("http://127.0.0.1:8080/file/ota/b.bin")[1]);
        // The close button must finish the QR screen; after it is destroyed the port must close
        // again.
        click(qr.get().myGuanbiIv);
        assertTrue(qr.get().isFinishing());
        qr.pause().stop().destroy();
        awaitPort(false);

        // the transfer is recorded: count, size and date; its details send one ticked file again
        click(main.myJiluIv);
        RecordActivity records = Robolectric.buildActivity(RecordActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View record = row(records.myLishiRv, null);
        // The title shows the total size and item count: 5 + 3000 = 3005 bytes, and 3005 / 1024 ≈
        // 2.934, shown as 2.93KB for 2 items.
        assertEquals("2.93KB(2项)", ((TextView) record.findViewById(R.id.my_title_tv)).getText().toString());
        // The date is checked only against the pattern `yyyy.MM.dd HH:mm:ss`, since the actual
        // time depends on when the test runs.
        assertTrue(((TextView) record.findViewById(R.id.my_riqi_tv)).getText().toString().matches("\\d{4}\\.\\d\\d\\.\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        click(record);
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, shadowOf(records).getNextStartedActivity()).setup().get();
        assertEquals(2, details.myLishiRv.getAdapter().getItemCount());
        // Ticking only `b.bin` of the two detail rows must count 1 and send a list with just its
        // path.
        click(row(details.myLishiRv, "b.bin"));
        assertEquals("1", details.myXzsizeTv.getText().toString());
        click(details.myXzfasongIv);
        Intent again = shadowOf(details).getNextStartedActivity();
        assertEquals(QRCodeActivity.class.getName(), again.getComponent().getClassName());
        String json = new String(Files.readAllBytes(new File(again.getStringExtra("paths"), again.getStringExtra("fileNames")).toPath()), StandardCharsets.UTF_8);
        // The sent file is a JSON array of `XuanZhongBean`, so Gson reads it back as an array to
        // check its length and path.
        XuanZhongBean[] resent = new Gson().fromJson(json, XuanZhongBean[].class);
        assertEquals(1, resent.length);
        assertEquals(b.getPath(), resent[0].getPath());
    }
}
