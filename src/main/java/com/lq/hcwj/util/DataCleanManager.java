package com.lq.hcwj.util;

import android.content.Context;

import java.io.File;

/**
 * The app's cache (internal and external cache folders): its size and clearing it.
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = FileUtil.getFileSize(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            size += FileUtil.getFileSize(context.getExternalCacheDir());
        }
        return FileUtil.FormetFileSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /** Deletes what the folder holds; the folder itself stays. */
    private static void deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteDir(child);
            }
            child.delete();
        }
    }
}
