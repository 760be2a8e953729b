/*
 * Fakes the platform media store for Robolectric tests. install registers the provider under the
 * "media" authority. add writes a file of a set length under external storage and inserts a row
 * for it into one in-memory SQLite table. query answers from that table, filtered by the kind
 * named in the URI. While the static gate latch is set, each query blocks until the latch is
 * counted down, so a test can hold a screen in its loading state. waitFor drives the main looper
 * between checks, so work posted back to it runs.
 */
package com.lq.hcwj.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

/** The device's media store for the tests: one SQLite table of files, read through content://media. */
public class MainScreenMedia extends ContentProvider {
    /**
     * Values stored in media_type. query maps the path kinds images, video and audio onto 1, 3 and
     * 2.
     */
    public static final int IMAGE = 1, AUDIO = 2, VIDEO = 3, OTHER = 0;
    private SQLiteDatabase db;
    /** While set, every query waits for it to open, as on a phone whose store answers slowly. */
    public static volatile CountDownLatch gate;

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, so each installed provider starts with an empty
        // table.
        db = SQLiteDatabase.create(null);
        db.execSQL("create table files (_id integer primary key, _data text, _display_name text, title text,"
                + " mime_type text, _size integer, date_added integer, date_modified integer, media_type integer)");
        return true;
    }

    public static MainScreenMedia install() {
        return Robolectric.setupContentProvider(MainScreenMedia.class, "media");
    }

    /** Writes a file of size bytes at relPath (under a public folder of external storage) and lists it, dated secondsAgo. */
    public File add(int mediaType, String relPath, String mime, int size, long secondsAgo) throws Exception {
        // The part before the first slash names the public folder and the rest is the path inside
        // it: "DCIM/Camera/p.jpg" gives DCIM and Camera/p.jpg. With no slash, indexOf gives -1 and
        // substring throws.
        int slash = relPath.indexOf('/');
        File file = new File(Environment.getExternalStoragePublicDirectory(relPath.substring(0, slash)), relPath.substring(slash + 1));
        file.getParentFile().mkdirs();
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            // Only the length is set, so the file reports size bytes without any data being
            // written.
            raf.setLength(size);
        }
        // Seconds since the epoch, as the date columns hold them. With secondsAgo 60 the row is a
        // minute old, so a larger secondsAgo makes an older file.
        long when = System.currentTimeMillis() / 1000 - secondsAgo;
        ContentValues v = new ContentValues();
        v.put("_data", file.getAbsolutePath());
        v.put("_display_name", file.getName());
        // Only the last extension is stripped: "a.tar.gz" gives "a.tar".
        v.put("title", file.getName().replaceAll("\\.[^.]*$", ""));
        v.put("mime_type", mime);
        v.put("_size", size);
        v.put("date_added", when);
        v.put("date_modified", when);
        v.put("media_type", mediaType);
        db.insert("files", null, v);
        return file;
    }

    /** Runs the main looper until condition holds (10 s at most). */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Sleeping gives background threads time, and idling the main looper for 20 ms runs what
        // they posted. The condition is first checked after one pass. If it never holds, the
        // assert fails with the what text.
        long end = System.currentTimeMillis() + 10_000;
        do {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        } while (!condition.getAsBoolean() && System.currentTimeMillis() < end);
        assertTrue(what, condition.getAsBoolean());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // The volatile field is read once, so clearing it meanwhile can't turn it null between the
        // check and the await.
        CountDownLatch wait = gate;
        if (wait != null) {
            try {
                wait.await();
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and answers the query anyway instead of failing it.
                Thread.currentThread().interrupt();
            }
        }
        String kind = uri.getPathSegments().get(1);
        String where = kind.equals("images") ? "media_type=1" : kind.equals("video") ? "media_type=3"
                : kind.equals("audio") ? "media_type=2" : null;
        // The caller's selection is wrapped in parentheses so that an "or" inside it can't bypass
        // the kind filter.
        if (selection != null) {
            where = where == null ? selection : where + " and (" + selection + ")";
        }
        return db.query("files", projection, where, args, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
