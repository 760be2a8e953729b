package com.lq.hcwj.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The app's folders under external storage (mywjhc/NAME) and the files written there.
 */
public class WenjianjiaUtil {

    /** The folder mywjhc/name on external storage, made if missing. */
    public static String getPathName(String name) {
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/mywjhc/" + name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** Writes content (UTF-8) to dir/fileName, replacing it. */
    public static void saveToSDCard(String dir, String fileName, String content) {
        try (OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Copies the file at srcPath to destDir/newName and returns the copy. */
    public static File copyFile(String srcPath, String destDir, String newName) throws IOException {
        File dest = new File(destDir, newName);
        try (InputStream in = new FileInputStream(srcPath)) {
            copy(in, dest);
        }
        return dest;
    }

    /** Copies the asset folder (or file) assetPath, with all it holds, to destPath. */
    public static void copyAssets(Context context, String assetPath, String destPath) {
        try {
            String[] names = context.getAssets().list(assetPath);
            if (names != null && names.length > 0) {
                new File(destPath).mkdirs();
                for (String name : names) {
                    copyAssets(context, assetPath + "/" + name, destPath + "/" + name);
                }
            } else {
                try (InputStream in = context.getAssets().open(assetPath)) {
                    copy(in, new File(destPath));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void copy(InputStream in, File dest) throws IOException {
        try (OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    public static boolean fileIsExists(String path) {
        return new File(path).exists();
    }

    /** The extension after the last dot of the name ("" when there is none). */
    public static String getFormatName(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
