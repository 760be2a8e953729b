package com.lq.hcwj.util;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * File sizes and kinds.
 */
public class FileUtil {

    /** Bytes as text: below 1024 in B, then KB, MB and GB with two decimals. */
    public static String FormetFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        if (fileS < 1024) {
            return fileS + "B";
        } else if (fileS < 1048576) {
            return df.format(fileS / 1024.0) + "KB";
        } else if (fileS < 1073741824) {
            return df.format(fileS / 1048576.0) + "MB";
        }
        return df.format(fileS / 1073741824.0) + "GB";
    }

    /** Size of a file, or of everything under a folder, as text. */
    public static String getAutoFileOrFilesSize(String filePath) {
        return FormetFileSize(getFileSize(new File(filePath)));
    }

    /** Size in bytes of a file, or of everything under a folder; 0 when it does not exist. */
    public static long getFileSize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    /** 1 for an install package (.apk), 0 for any other file. */
    public static int getFileType(String path) {
        return path != null && path.toLowerCase(Locale.US).endsWith(".apk") ? 1 : 0;
    }

    public static boolean isExists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean isDir(File file) {
        return file.isDirectory();
    }
}
