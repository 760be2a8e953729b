/*
 * A process-wide singleton queries the external files table for each row's path and size. It keeps
 * the rows whose FileUtil.getFileType matches and whose file exists, and wraps each one in a
 * FileBean with a formatted size.
 */
package com.lq.hcwj.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.MediaStore;

import com.lq.hcwj.bean.FileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Files of one kind (FileUtil.getFileType) from the media store, newest first.
 */
public class FileManager {
    private static FileManager instance;
    private final Context mContext;

    private FileManager(Context context) {
        // Only the application context is kept, so the singleton does not hold on to the activity
        // that first asked for it.
        mContext = context.getApplicationContext();
    }

    public static synchronized FileManager getInstance(Context context) {
        if (instance == null) {
            instance = new FileManager(context);
        }
        return instance;
    }

    /** Existing files whose FileUtil.getFileType is type; a package also gets its app icon. */
    public List<FileBean> getFilesByType(int type) {
        List<FileBean> files = new ArrayList<>();
        // No selection is passed, so every row is read and the kind is tested in Java from the
        // path's extension.
        Cursor cursor = mContext.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE},
                null, null, MediaStore.Files.FileColumns.DATE_MODIFIED + " desc");
        if (cursor == null) {
            return files;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            // Rows the media store still lists for a deleted file are skipped.
            if (FileUtil.getFileType(path) != type || !FileUtil.isExists(path)) {
                continue;
            }
            FileBean bean = new FileBean();
            bean.setName(new File(path).getName());
            bean.setPath(path);
            bean.setFileSize(FileUtil.FormetFileSize(cursor.getLong(1)));
            // Type 1 is an install package, whose icon is read from the archive itself.
            if (type == 1) {
                PackageManager pm = mContext.getPackageManager();
                PackageInfo info = pm.getPackageArchiveInfo(path, 0);
                if (info != null) {
                    ApplicationInfo app = info.applicationInfo;
                    // Pointing both source dirs at the archive path lets loadIcon read the icon of
                    // a package that is not installed.
                    app.sourceDir = path;
                    app.publicSourceDir = path;
                    bean.setIconId(app.loadIcon(pm));
                }
            }
            files.add(bean);
        }
        cursor.close();
        return files;
    }
}
