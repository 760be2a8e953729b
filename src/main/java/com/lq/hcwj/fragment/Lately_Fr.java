/*
 * Shows recently modified images, documents and package files, grouped by type and by day, and
 * shows a no-data view when nothing is found. Loading waits for a storage-permission check.
 * initData asks PesSysUtil, which calls initData222 or initDataFail by name, and an EventBus event
 * tagged "event.hasPermission" starts that check again. initData222 runs three MediaStore loaders
 * on a worker thread to fill loadingList, then moves the result into latelyBeanList on the UI
 * thread. A local broadcast receiver on action "my_xuanze_in" reports or clears the items selected
 * in latelyBeanList.
 */
package com.lq.hcwj.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lq.hcwj.R;
import com.lq.hcwj.UniteApplication;
import com.lq.hcwj.adapter.Lately_Fr_Ad;
import com.lq.hcwj.base.BaseFragment;
import com.lq.hcwj.bean.LatelyBean;
import com.lq.hcwj.bean.XuanZhongBean;
import com.lq.hcwj.pessys.PesSysUtil;
import com.lq.hcwj.util.FileUtil;
import com.lq.hcwj.util.TimeConversionUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import shell.eventbus.EventBus;
import shell.eventbus.Subscriber;

public class Lately_Fr extends BaseFragment {
    @BindView(R.id.my_zuijin_re)
    RecyclerView myZuijinRe;
    /**
     * Built over latelyBeanList in initView; after each load, setData is given that same list
     * object.
     */
    Lately_Fr_Ad latelyFrAd;
    /**
     * Written only on the UI thread: by the load's UI runnable, by initDataFail and by the
     * broadcast receiver.
     */
    List<LatelyBean> latelyBeanList;
    /** The loaders fill this off the main thread; the shown list only changes on the UI thread. */
    private final List<LatelyBean> loadingList = new ArrayList<>();
    private ContentResolver mContentResolver;
    /**
     * Only ever set to false, by the clear request in the receiver, which then copies it into
     * every selection flag.
     */
    private boolean isquanbu = false;
    @BindView(R.id.my_no_data_rl)
    RelativeLayout myNoDataRl;
    private SimpleDateFormat simpleDateFormat;
    /**
     * Today's date, formatted once in initView. Every loader measures file ages against it, so a
     * screen left open past midnight still counts from the day it was created.
     */
    private String todaytimestamp;

    /**
     * The same moment with the time of day; it is the reference for the hour count of today's
     * groups.
     */
    private String todaytimestamp1;
    private SimpleDateFormat simpleDateFormat1;
    private Date date;


    @Override
    public void onStart() {
        super.onStart();
        // The fragment is registered only between onStart and onStop, so it does not receive a
        // permission event sent while it is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "event.hasPermission")
    public void postEventBus(String yes) {
        // Starts the permission check again instead of loading directly, so the load still goes
        // through initData222.
        initData();
    }

    @Override
    protected int setLayout() {
        return R.layout.lately_fr;
    }

    @Override
    protected void initView(View view) {
        // The receiver is registered here and unregistered in onDestroy.
        activebroadcastReceiver();
        // Kept in a field for the loaders, which use it from the worker thread.
        mContentResolver = getActivity().getContentResolver();
        simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd");
        simpleDateFormat1 = new SimpleDateFormat("yyyy年MM月dd HH:mm:ss");
        // Captured once, so both today strings come from the same instant.
        date = new Date(System.currentTimeMillis());

        todaytimestamp = simpleDateFormat.format(date);

        todaytimestamp1 = simpleDateFormat1.format(date);
        latelyBeanList = new ArrayList<>();
        latelyFrAd = new Lately_Fr_Ad(getContext(), latelyBeanList, R.layout.latelyfrad);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myZuijinRe.setLayoutManager(layoutManager);
        myZuijinRe.setAdapter(latelyFrAd);
    }

    @Override
    protected void initData() {
        // Both permissions are passed as one comma-separated string; initData222 runs on success
        // and initDataFail otherwise.
        PesSysUtil.checkHasPermission(getActivity(),
                "android.permission.READ_EXTERNAL_STORAGE,android.permission.WRITE_EXTERNAL_STORAGE", this,
                "initData222", "initDataFail");
    }

    /**
     * Its name is passed as a string to PesSysUtil.checkHasPermission in initData, so renaming it
     * means changing that string too. The queries run off the main thread, and only the view
     * changes go back to the UI thread. One load runs at a time, under loadingList's lock: a
     * reload that comes during a load waits for it. Each load empties loadingList first, then the
     * three loaders append their groups: images, then documents, then packages. The UI thread then
     * puts a copy of them in latelyBeanList, the list the adapter shows.
     */
    public void initData222() {
        // Taken now: once the user leaves the screen, getActivity() is null in the thread.
        final Activity activity = getActivity();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<LatelyBean> loaded;
                synchronized (loadingList) {
                    loadingList.clear();
                    // This order fixes the order on screen: every image day-group comes before any
                    // document group, whatever their dates.
                    getAllPicture();
                    getAllWord();
                    getFilesByType();
                    // The copy is made inside the lock; otherwise a later load's clear() could
                    // empty the list that the UI runnable is about to read.
                    loaded = new ArrayList<>(loadingList);
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The contents are replaced instead of the list, so latelyBeanList stays
                        // the same object that was passed to the adapter's constructor.
                        latelyBeanList.clear();
                        latelyBeanList.addAll(loaded);
                        if (latelyBeanList.size() == 0) {
                            myZuijinRe.setVisibility(View.GONE);
                            myNoDataRl.setVisibility(View.VISIBLE);
                        } else {
                            myZuijinRe.setVisibility(View.VISIBLE);
                            myNoDataRl.setVisibility(View.GONE);
                        }
                        latelyFrAd.setData(latelyBeanList);
                    }
                });

            }
        }).start();

    }

    /**
     * Runs when permission is not granted. It shows whatever latelyBeanList still holds from an
     * earlier load, or the no-data view if nothing has loaded yet, and it queries nothing.
     */
    public void initDataFail() {
        if (latelyBeanList.size() == 0) {
            myZuijinRe.setVisibility(View.GONE);
            myNoDataRl.setVisibility(View.VISIBLE);
        } else {
            myZuijinRe.setVisibility(View.VISIBLE);
            myNoDataRl.setVisibility(View.GONE);
        }
        latelyFrAd.setData(latelyBeanList);
    }


    @Override
    protected void lazyLoadData() {

    }

    /**
     * Must be called while holding loadingList's lock, as initData222 does, because it appends to
     * that shared list. It reads every image row, newest first, and skips rows older than the
     * 30-day limit while still reading to the end. Consecutive rows with the same date string
     * share one LatelyBean group, so each day gets one group. It returns loadingList itself.
     */
    final List<LatelyBean> getAllPicture() {//获取所有图片信息

        String[] projections = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.DATE_MODIFIED,
        };

        // Sorting by DATE_MODIFIED in descending order lets the grouping below compare each row
        // only with the row before it.
        Cursor cursor = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projections, null, null, MediaStore.Images.Media.DATE_MODIFIED + "  desc");
        List<LatelyBean.DedaBena> mList = new ArrayList<LatelyBean.DedaBena>();
        long zongdaxiao = 0;

        String timestamp = "";
        LatelyBean group = null;

        while (cursor.moveToNext()) {
            Long tiem = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));

            // Example: a file dated two days before today gives 2 days of difference plus one, so
            // 3, and it passes. One dated 30 days back gives 31 and is skipped. A file dated after
            // today gives 0 or less and also passes.
            if (getDifference(getStringToDate(TimeConversionUtil.getDateToString(tiem)), getStringToDate(todaytimestamp)) <= 30) {
                LatelyBean.DedaBena mBean = new LatelyBean.DedaBena();
                String fileId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                mBean.setFileId(fileId);
                String fileName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                mBean.setFileName(fileName);
                String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                mBean.setFilePath(filePath);
                String fileSize = FileUtil.FormetFileSize(cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE)));
                mBean.setFileSize(fileSize);
                mBean.setIsxXuanze(false);
                mBean.setType(1);
                // A change of date string from the previous accepted row opens a new group.
                if (!TimeConversionUtil.getDateToString(tiem).equals(timestamp)) {
                    timestamp = TimeConversionUtil.getDateToString(tiem);
                    group = new LatelyBean();

                    // Label rules: a value of 1 means today, labelled by whole hours, with 0 hours
                    // shown as "刚刚". Values 2 to 9 show "N-1天前", so yesterday shows "1天前". Anything
                    // older shows the plain date.
                    if (getDifference(getStringToDate(TimeConversionUtil.getDateToString(tiem)), getStringToDate(todaytimestamp)) == 1) {

                        // Example: a file at 08:00 today with todaytimestamp1 at 10:30 gives
                        // 9,000,000 ms / 3,600,000 = 2, so "2小时之内". A file changed less than an
                        // hour after initView gives a negative gap that truncates to 0.
                        if (getDifference1(getStringToDate1(TimeConversionUtil.getDateTimeToString(tiem)), getStringToDate1(todaytimestamp1)) == 0 && getDifference1(getStringToDate1(TimeConversionUtil.getDateTimeToString(tiem)), getStringToDate1(todaytimestamp1)) < 1) {
                            group.setShijian("刚刚");
                        }else {
                            group.setShijian(getDifference1(getStringToDate1(TimeConversionUtil.getDateTimeToString(tiem)), getStringToDate1(todaytimestamp1))+ "小时之内");
                        }
                    } else if (getDifference(getStringToDate(TimeConversionUtil.getDateToString(tiem)), getStringToDate(todaytimestamp)) > 1 && getDifference(getStringToDate(TimeConversionUtil.getDateToString(tiem)), getStringToDate(todaytimestamp)) < 10) {
                        group.setShijian((getDifference(getStringToDate(TimeConversionUtil.getDateToString(tiem)), getStringToDate(todaytimestamp)) - 1) + "天前");
                    } else {
                        // Values of 10 or more fall through to the plain date string, and so do
                        // values below 1 from dates after today.
                        group.setShijian(TimeConversionUtil.getDateToString(tiem));
                    }
                    group.setTitle("图片文件");
                    group.setQuanxaun(false);
                    // Each group gets its own item list. mList now points to it, so later rows
                    // from the same day go into this group.
                    mList = new ArrayList<LatelyBean.DedaBena>();
                    group.setmList(mList);
                    group.setIszhankai(false);
                    // The group is added as soon as it opens, while its items are still being
                    // counted.
                    loadingList.add(group);
                    zongdaxiao = 0;
                }
                //总打小
                zongdaxiao += cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                // The count and the formatted total are rewritten after every row, so they are
                // correct once the day's last row has been read. Example: items of 1,000 and 2,000
                // bytes pass 3,000 to FormetFileSize.
                mList.add(mBean);
                group.setShuliang(mList.size());
                group.setZongdaxiao(FileUtil.FormetFileSize(zongdaxiao));
            }

        }
        cursor.close();
        return loadingList;
    }

    /**
     * Uses the same grouping and lock rule as getAllPicture, but over the Files table limited to
     * five MIME types, with type 2 and the title 文档文件.
     */
    final List<LatelyBean> getAllWord() {//所有文档数据
        String[] projections1 = {
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.TITLE,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
        };


        // Each string fills one ? in the selection, in order, so the number of "or" clauses must
        // stay equal to the length of this array.
        String[] typeStr = {
                "text/plain",
                "application/msword",
                "application/pdf",
                "application/vnd.ms-powerpoint",
                "application/vnd.ms-excel",
        };
        Cursor cursor = mContentResolver.query(
                MediaStore.Files.getContentUri("external"), projections1,
                MediaStore.Files.FileColumns.MIME_TYPE + "= ? "
                        + " or " + MediaStore.Files.FileColumns.MIME_TYPE + " = ? "
                        + " or " + MediaStore.Files.FileColumns.MIME_TYPE + " = ? "
                        + " or " + MediaStore.Files.FileColumns.MIME_TYPE + " = ? "
                        + " or " + MediaStore.Files.FileColumns.MIME_TYPE + " = ? ",
                typeStr, MediaStore.Files.FileColumns.DATE_MODIFIED + " desc");

        List<LatelyBean.DedaBena> mList = new ArrayList<LatelyBean.DedaBena>();
        long zongdaxiao = 0;

        String timestamp = "";
        LatelyBean group = null;

        while (cursor.moveToNext()) {
            // These are Images.Media constants read from a Files cursor. Both inherit these column
            // names from MediaColumns, so the same columns are read.
            Long tiem = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));

            if (getDifference(getStringToDate(TimeConversionUtil.getDateToString(tiem)), getStringToDate(todaytimestamp)) <= 30) {
                LatelyBean.DedaBena mBean = new LatelyBean.DedaBena();
                String fileId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                mBean.setFileId(fileId);
                // Documents take their name from TITLE, while images use DISPLAY_NAME.
                String fileName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.TITLE));
                mBean.setFileName(fileName);
                String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                mBean.setFilePath(filePath);
                String fileSize = FileUtil.FormetFileSize(cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE)));
                mBean.setFileSize(fileSize);
                mBean.setIsxXuanze(false);
                mBean.setType(2);
                if (!TimeConversionUtil.getDateToString(tiem).equals(timestamp)) {
                    timestamp = TimeConversionUtil.getDateToString(tiem);
                    group = new LatelyBean();
                    if (getDifference(getStringToDate(TimeConversionUtil.getDateToString(tiem)), getStringToDate(todaytimestamp)) == 1) {
                        if (getDifference1(getStringToDate1(TimeConversionUtil.getDateTimeToString(tiem)), getStringToDate1(todaytimestamp1)) == 0 && getDifference1(getStringToDate1(TimeConversionUtil.getDateTimeToString(tiem)), getStringToDate1(todaytimestamp1)) < 1) {
                            group.setShijian("刚刚");
                        }else {
                            group.setShijian(getDifference1(getStringToDate1(TimeConversionUtil.getDateTimeToString(tiem)), getStringToDate1(todaytimestamp1))+ "小时之内");
                        }
                    } else if (getDifference(getStringToDate(TimeConversionUtil.getDateToString(tiem)), getStringToDate(todaytimestamp)) > 1 && getDifference(getStringToDate(TimeConversionUtil.getDateToString(tiem)), getStringToDate(todaytimestamp)) < 10) {
                        group.setShijian((getDifference(getStringToDate(TimeConversionUtil.getDateToString(tiem)), getStringToDate(todaytimestamp)) - 1) + "天前");
                    } else {
                        group.setShijian(TimeConversionUtil.getDateToString(tiem));
                    }
                    group.setTitle("文档文件");
                    group.setQuanxaun(false);
                    mList = new ArrayList<LatelyBean.DedaBena>();
                    group.setmList(mList);
                    group.setIszhankai(false);
                    loadingList.add(group);
                    zongdaxiao = 0;
                }
                //总打小
                zongdaxiao += cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                mList.add(mBean);
                group.setShuliang(mList.size());
                group.setZongdaxiao(FileUtil.FormetFileSize(zongdaxiao));
            }
        }
        cursor.close();
        return loadingList;
    }

    /**
     * Queries every row of the external Files table with no selection. It keeps only paths for
     * which FileUtil.getFileType returns 1 and FileUtil.isExists holds, then groups them as the
     * other loaders do, with type 3 and the title 安装包, under the same lock rule. Any exception is
     * printed and ends the scan, leaving the groups already added in loadingList. The cursor is
     * closed in finally.
     */
    public List<LatelyBean> getFilesByType() {//获取全部安装包

        Cursor cursor = null;
        try {
            cursor = mContentResolver.query(
                    MediaStore.Files.getContentUri("external"),
                    new String[]{MediaStore.Files.FileColumns._ID,
                            MediaStore.Files.FileColumns.DATA,
                            MediaStore.Files.FileColumns.SIZE,
                            MediaStore.Files.FileColumns.DATE_MODIFIED,
                            MediaStore.Files.FileColumns.TITLE
                    }, null, null,
                    MediaStore.Files.FileColumns.DATE_MODIFIED + " desc");
            // The column indexes are looked up once, before the loop, and not on every row.
            int dataIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
            int dateIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED);
            int titleIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.TITLE);
            int sizeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
            List<LatelyBean.DedaBena> mList = new ArrayList<LatelyBean.DedaBena>();
            long zongdaxiao = 0;
            String timestamp = "";
            LatelyBean group = null;
            while (cursor.moveToNext()) {
                String filePath = cursor.getString(dataIndex);
                // The type and existence checks run before the date check, so rows that fail them
                // never reach the date parsing.
                if (1 != FileUtil.getFileType(filePath)) {
                    continue;
                }
                if (!FileUtil.isExists(filePath)) {
                    continue;
                }
                long Tiem = cursor.getLong(dateIndex);
                if (getDifference(getStringToDate(TimeConversionUtil.getDateToString(Tiem)), getStringToDate(todaytimestamp)) <= 30) {
                    LatelyBean.DedaBena mBean = new LatelyBean.DedaBena();
                    // No file id is set for these items, unlike images and documents.
                    mBean.setFileName(cursor.getString(titleIndex));
                    mBean.setFilePath(cursor.getString(dataIndex));
                    // The item size comes from the file on disk through FileUtil, while the group
                    // total below adds up the SIZE column, so the two come from different sources.
                    mBean.setFileSize(FileUtil.getAutoFileOrFilesSize(cursor.getString(dataIndex)));
                    mBean.setIsxXuanze(false);
                    mBean.setType(3);
                    if (!TimeConversionUtil.getDateToString(Tiem).equals(timestamp)) {
                        timestamp = TimeConversionUtil.getDateToString(Tiem);
                        group = new LatelyBean();
                        if (getDifference(getStringToDate(TimeConversionUtil.getDateToString(Tiem)), getStringToDate(todaytimestamp)) == 1) {
                            if (getDifference1(getStringToDate1(TimeConversionUtil.getDateTimeToString(Tiem)), getStringToDate1(todaytimestamp1)) == 0 && getDifference1(getStringToDate1(TimeConversionUtil.getDateTimeToString(Tiem)), getStringToDate1(todaytimestamp1)) < 1 ){
                                group.setShijian("刚刚");
                            } else {
                                group.setShijian(getDifference1(getStringToDate1(TimeConversionUtil.getDateTimeToString(Tiem)), getStringToDate1(todaytimestamp1)) + "小时之内");
                            }
                        } else if (getDifference(getStringToDate(TimeConversionUtil.getDateToString(Tiem)), getStringToDate(todaytimestamp)) > 1 && getDifference(getStringToDate(TimeConversionUtil.getDateToString(Tiem)), getStringToDate(todaytimestamp)) < 10) {
                            group.setShijian((getDifference(getStringToDate(TimeConversionUtil.getDateToString(Tiem)), getStringToDate(todaytimestamp)) - 1) + "天前");
                        } else {
                            group.setShijian(TimeConversionUtil.getDateToString(Tiem));
                        }
                        group.setTitle("安装包");
                        group.setQuanxaun(false);
                        mList = new ArrayList<LatelyBean.DedaBena>();
                        group.setmList(mList);
                        group.setIszhankai(false);
                        loadingList.add(group);
                        zongdaxiao = 0;
                    }
                    //总打小
                    zongdaxiao += cursor.getLong(sizeIndex);
                    mList.add(mBean);
                    group.setShuliang(mList.size());
                    group.setZongdaxiao(FileUtil.FormetFileSize(zongdaxiao));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return loadingList;
    }

    /**
     * Parses with the same year-month-day pattern as todaytimestamp and returns that day's
     * midnight, in the default time zone, as epoch milliseconds. On a ParseException it prints the
     * error and returns the current time, because date starts as new Date(). A new formatter on
     * each call means the worker thread shares no SimpleDateFormat with other threads.
     */
    public static Long getStringToDate(String dateString) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd");
        Date date = new Date();
        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * Works like getStringToDate, but keeps the time of day. It also falls back to the current
     * time on a parse error.
     */
    public static Long getStringToDate1(String dateString) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd HH:mm:ss");
        Date date = new Date();
        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * 获取两个日期之间的间隔天数（同一天算 1 天）
     */
    public long getDifference(Long time1, Long time2) {
        Date today3 = new Date(time1);
        Date today2 = new Date(time2);
        long different = today2.getTime() - today3.getTime();//两个时间相差的毫秒数
        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;
        long elapsedDays = different / daysInMilli;//得到间隔的天数
        return elapsedDays + 1;
    }

    /**
     * 获取两个时间之间的间隔小时数
     */
    public long getDifference1(Long time1, Long time2) {
        Date today3 = new Date(time1);
        Date today2 = new Date(time2);
        long different = today2.getTime() - today3.getTime();//两个时间相差的毫秒数
        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long elapsedHours = different / hoursInMilli;
        return elapsedHours;
    }


    /**
     * Registers with the activity's LocalBroadcastManager for action my_xuanze_in. The manager is
     * kept in a field so that onDestroy can unregister the same receiver.
     */
    private void activebroadcastReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("my_xuanze_in");
        localBroadcastManager.registerReceiver(mXuanzeReceiver, intentFilter);
    }

    private LocalBroadcastManager localBroadcastManager;
    /**
     * LocalBroadcastManager delivers on the main thread, so this receiver reads latelyBeanList
     * without locking. Its replies use the same action, so it also receives its own 101 and 102
     * broadcasts, which match neither branch and are ignored.
     */
    private BroadcastReceiver mXuanzeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int type = intent.getIntExtra("type", -1);
            if (type == 1) {                                        //代表选中

                // Walks every group and every item. Each selected item becomes a XuanZhongBean
                // with the type 文件.
                List<XuanZhongBean> list = new ArrayList<>();
                for (int i = 0; i < latelyBeanList.size(); i++) {
                    for (int i1 = 0; i1 < latelyBeanList.get(i).getmList().size(); i1++) {
                        if (latelyBeanList.get(i).getmList().get(i1).isIsxXuanze()) {
                            XuanZhongBean xuanZhongBean = new XuanZhongBean();
                            xuanZhongBean.setName(latelyBeanList.get(i).getmList().get(i1).getFileName());
                            xuanZhongBean.setPath(latelyBeanList.get(i).getmList().get(i1).getFilePath());
                            xuanZhongBean.setSize(latelyBeanList.get(i).getmList().get(i1).getFileSize());
                            xuanZhongBean.setType("文件");
                            // The application's list is set to this same list after each addition,
                            // so it ends up holding every selected item. With nothing selected,
                            // setmDataList is not called at all.
                            list.add(xuanZhongBean);
                            ((UniteApplication) getActivity().getApplicationContext()).setmDataList(list);
                        }
                    }
                }
                // Replies 101 when at least one item is selected and 102 when none is.
                if (list.size() > 0) {
                    final Intent intent1 = new Intent("my_xuanze_in");
                    intent1.putExtra("type", 101);
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent1);
                } else {
                    final Intent intent1 = new Intent("my_xuanze_in");
                    intent1.putExtra("type", 102);
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent1);
                }

            } else if (type == 1001) {
                // Type 1001 clears the selection: it replies 102, sets every group's all-selected
                // flag and every item's flag to false, and redraws the whole list.
                final Intent intent1 = new Intent("my_xuanze_in");
                intent1.putExtra("type", 102);
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent1);

                isquanbu = false;

                for (int i = 0; i < latelyBeanList.size(); i++) {
                    latelyBeanList.get(i).setQuanxaun(isquanbu);
                    for (int i1 = 0; i1 < latelyBeanList.get(i).getmList().size(); i1++) {
                        latelyBeanList.get(i).getmList().get(i1).setIsxXuanze(isquanbu);
                    }
                }
                latelyFrAd.notifyDataSetChanged();

            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView. Without it, the LocalBroadcastManager singleton
        // would keep holding this receiver, and through it the fragment, after the fragment is
        // destroyed.
        localBroadcastManager.unregisterReceiver(mXuanzeReceiver);
    }
}
