/*
 * Tests search twice: through `SearchActivity` from the main screen down to send, and through its
 * static `searchFileInDir` on temporary folders. The screen test writes into the emulated external
 * storage root, types into the search box and fires the keyboard's search action. `search` waits
 * for the loading dialog. The static tests check case-insensitive matching, descent into
 * subfolders, and the results for a root that is not a directory.
 */
package com.lq.hcwj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lq.hcwj.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void searchTickAllAndSend() throws Exception {
        // Files go under the external storage root because the screen searches there, not in the
        // temporary folder.
        File root = Environment.getExternalStorageDirectory();
        File docs = new File(root, "docs");
        docs.mkdirs();
        // `Report.DOCX` and `report-old.txt` both match "report" regardless of case; `docs` and
        // `photo.jpg` do not, which is why two results are expected.
        File report = file(docs, "Report.DOCX");
        File old = file(root, "report-old.txt");
        file(root, "photo.jpg");
        MainActivity main = ScanTest.startMain();
        click(main.findViewById(R.id.my_sousuo_iv));
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        EditText box = activity.findViewById(R.id.my_sousuo_ed);

        // An empty box must give the please-enter toast instead of starting a search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索的内容", ShadowToast.getTextOfLatestToast());

        search(box, "nothing-like-this");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.my_no_data_rl).getVisibility());
        assertEquals("暂未搜索到", ShadowToast.getTextOfLatestToast());

        search(box, "report");
        RecyclerView list = activity.findViewById(R.id.my_liebiao_rv);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.my_no_data_rl).getVisibility());
        // With results, the no-data view is gone and `my_view_4` is visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.my_view_4).getVisibility());

        // Ticking the first row counts 1; the select-all button then counts both rows, giving 2.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        TextView count = activity.findViewById(R.id.my_xzsize_tv);
        assertEquals("1", count.getText().toString());
        click(activity.findViewById(R.id.my_xaunze_iv));
        assertEquals("2", count.getText().toString());

        click(activity.findViewById(R.id.my_xzfasong_iv));
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(QRCodeActivity.class.getName(), sent.getComponent().getClassName());
        // The sent list is read back from the file named by the `paths` and `fileNames` extras,
        // and must name both matched files.
        String json = new String(Files.readAllBytes(new File(sent.getStringExtra("paths"), sent.getStringExtra("fileNames")).toPath()), StandardCharsets.UTF_8);
        assertTrue(json, json.contains(report.getName()) && json.contains(old.getName()));
    }

    @Test
    public void searchFileInDirIgnoresCaseAndLooksInsideFolders() throws Exception {
        File root = tmp.newFolder();
        File folder = new File(root, "REPORTS");
        File deep = new File(root, "a/b");
        folder.mkdirs();
        deep.mkdirs();
        // `REPORTS` matches as a folder and is also entered: `q1-report.txt` inside it matches and
        // `q2.txt` does not. `Annual-RePort.pdf` sits two levels down under `a/b`.
        File inner = file(folder, "q1-report.txt");
        file(folder, "q2.txt");
        File pdf = file(deep, "Annual-RePort.pdf");
        file(root, "photo.jpg");

        List<File> hits = SearchActivity.searchFileInDir(root, "rePORT");

        // Comparing as sets ignores order; the size check then rules out any match listed twice.
        assertEquals(new HashSet<>(Arrays.asList(folder, inner, pdf)), new HashSet<>(hits));
        assertEquals(3, hits.size());
    }

    @Test
    public void searchFileInDirNeedsADirectoryRoot() throws Exception {
        File root = tmp.newFolder();
        // A plain file and a missing path both return null, while an existing empty directory
        // returns an empty list.
        assertNull(SearchActivity.searchFileInDir(file(root, "report.txt"), "report"));
        assertNull(SearchActivity.searchFileInDir(new File(root, "missing"), "report"));
        assertTrue(SearchActivity.searchFileInDir(tmp.newFolder(), "report").isEmpty());
    }

    /**
     * Writes the file's own name as its content, so every file is non-empty, and returns it for
     * later assertions.
     */
    private static File file(File dir, String name) throws Exception {
        File f = new File(dir, name);
        Files.write(f.toPath(), name.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    /** Clicks, then lets the main looper run, which re-arms ButterKnife's debounced clicks. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs a search from the keyboard's search action and waits until its loading dialog closes. */
    private static void search(EditText box, String keyword) throws InterruptedException {
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Polls at most 500 times with 10 ms sleeps, about five seconds, while letting the looper
        // post results. It does not fail on timeout; the assertions that follow catch an
        // unfinished search. It needs a dialog to exist after the action, or `getLatestDialog()`
        // is null.
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
