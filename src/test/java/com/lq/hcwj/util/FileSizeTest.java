/*
 * Checks FileUtil's size texts: FormetFileSize at and around each unit threshold, and
 * getAutoFileOrFilesSize on a temporary folder tree and on a missing path.
 */
package com.lq.hcwj.util;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.RandomAccessFile;

/** The size texts every tab shows: bytes, then KB, MB, GB with two decimals; a folder counts all it holds. */
public class FileSizeTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void formatsEachUnitFromItsThreshold() {
        assertEquals("0B", FileUtil.FormetFileSize(0));
        assertEquals("1023B", FileUtil.FormetFileSize(1023));
        assertEquals("1.00KB", FileUtil.FormetFileSize(1024));
        assertEquals("1.50KB", FileUtil.FormetFileSize(1536));
        // 3355443 / 1048576 is 3.1999998, shown as 3.20MB, so the two decimals round rather than
        // cut.
        assertEquals("3.20MB", FileUtil.FormetFileSize(3355443));
        assertEquals("5.00GB", FileUtil.FormetFileSize(5L * 1073741824));
    }

    @Test
    public void folderSizeAddsUpEverythingUnderIt() throws Exception {
        File dir = tmp.newFolder("d");
        new File(dir, "sub").mkdirs();
        try (RandomAccessFile a = new RandomAccessFile(new File(dir, "a"), "rw");
             RandomAccessFile b = new RandomAccessFile(new File(dir, "sub/b"), "rw")) {
            a.setLength(1000);
            b.setLength(48);
        }
        // 1000 + 48 = 1048 bytes, and 1048 / 1024 = 1.023, giving 1.02KB only if the file in sub
        // is counted too.
        assertEquals("1.02KB", FileUtil.getAutoFileOrFilesSize(dir.getPath()));
        // A path that doesn't exist reads as 0B instead of throwing.
        assertEquals("0B", FileUtil.getAutoFileOrFilesSize(new File(dir, "missing").getPath()));
    }
}
