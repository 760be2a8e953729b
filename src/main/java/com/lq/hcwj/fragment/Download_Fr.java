/*
 * Lists the files of the download folder on a worker thread, then shows them on the UI thread with
 * a count and an empty-state view. Choice flags live on the Download rows in mDowloadList, the
 * list the adapter was built with. Select-all sets them all and broadcasts type 4 on the shared
 * action. This same fragment's receiver answers that broadcast by copying the chosen rows into
 * UniteApplication and broadcasting 101 or 102. The receiver is registered in initView and removed
 * in onDestroy.
 */
package com.lq.hcwj.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lq.hcwj.R;
import com.lq.hcwj.UniteApplication;
import com.lq.hcwj.adapter.Dowload_Fr_Ad;
import com.lq.hcwj.base.BaseFragment;
import com.lq.hcwj.bean.Download;
import com.lq.hcwj.bean.XuanZhongBean;
import com.lq.hcwj.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 下载 tab: the files of the public download folder. Answers the selection broadcast of type 4
 * (sent by its rows) and clears its choice on tab code 1004.
 */
public class Download_Fr extends BaseFragment {
    TextView myAllTv;
    TextView myView1;
    ImageView myXaunzeIv;
    RelativeLayout myNoDataRl;
    RecyclerView myDowloadRv;
    /**
     * The list given to the adapter's constructor; setXuanze and the receiver read and write the
     * choice flags on its rows.
     */
    List<Download> mDowloadList;
    Dowload_Fr_Ad dowloadFrAd;
    /**
     * Flipped on every select-all click and reset on 1004; it is not recomputed from the rows' own
     * flags.
     */
    private boolean isquanbu = false;
    private LocalBroadcastManager localBroadcastManager;

    @Override
    protected int setLayout() {
        return R.layout.download_fr;
    }

    @Override
    protected void initView(View view) {
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        activebroadcastReceiver();
        mDowloadList = new ArrayList<>();
        dowloadFrAd = new Dowload_Fr_Ad(getContext(), mDowloadList, R.layout.dowloadfrad);
        myDowloadRv.setLayoutManager(new LinearLayoutManager(getContext()));
        myDowloadRv.setAdapter(dowloadFrAd);
    }

    @Override
    protected void initData() {
        // Taken now: once the user leaves the screen, getActivity() is null in the thread.
        final Activity activity = getActivity();
        // Directory listing and sorting touch storage, so they run off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Download> list = getAllDownload();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With 3 files this reads 全部下载  (3).
                        myAllTv.setText("全部下载  (" + list.size() + ")");
                        if (list.size() == 0) {
                            myDowloadRv.setVisibility(View.GONE);
                            myNoDataRl.setVisibility(View.VISIBLE);
                        } else {
                            myDowloadRv.setVisibility(View.VISIBLE);
                            myNoDataRl.setVisibility(View.GONE);
                        }
                        dowloadFrAd.addMore(list);
                    }
                });
            }
        }).start();
    }

    @Override
    protected void lazyLoadData() {

    }

    /** The files (not folders) directly in the download folder, newest first. */
    List<Download> getAllDownload() {
        List<Download> list = new ArrayList<>();
        // listFiles returns null when the folder is missing or cannot be read; that case yields an
        // empty list.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        if (files == null) {
            return list;
        }
        // The arguments are swapped so the larger lastModified comes first: times 200 and 100 sort
        // as 200, 100. Long.compare avoids the overflow that a subtraction cast to int could give.
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            // Folders are dropped after sorting, so the remaining files keep newest-first order.
            if (file.isFile()) {
                Download download = new Download();
                download.setFileName(file.getName());
                download.setFilePath(file.getAbsolutePath());
                download.setFileSize(FileUtil.FormetFileSize(file.length()));
                list.add(download);
            }
        }
        return list;
    }

    /** Select-all: chooses every file, or none when all were chosen. */
    public void onViewClicked(View view) {
        isquanbu = !isquanbu;
        setXuanze(isquanbu);
        sendXuanze(4);
    }

    private void setXuanze(boolean xuanze) {
        for (Download download : mDowloadList) {
            download.setIsxXuanze(xuanze);
        }
        Glide.with(mContext).load(xuanze ? R.drawable.xaunze_y_icon : R.drawable.xaunze_no_icon).into(myXaunzeIv);
        dowloadFrAd.notifyDataSetChanged();
    }

    private void sendXuanze(int type) {
        // This is the same action this fragment listens on, so its own 101 and 102 replies also
        // reach mXuanzeReceiver. There they match neither branch and are ignored.
        Intent intent = new Intent("my_xuanze_in");
        intent.putExtra("type", type);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    private void activebroadcastReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("my_xuanze_in");
        localBroadcastManager.registerReceiver(mXuanzeReceiver, intentFilter);
    }

    /**
     * Type 4: puts the chosen files in UniteApplication and replies 101, or 102 when none is
     * chosen. 1004 (this tab was switched to): clears the choice and replies 102.
     */
    private BroadcastReceiver mXuanzeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as -1, which matches no branch.
            int type = intent.getIntExtra("type", -1);
            if (type == 4) {
                List<XuanZhongBean> list = new ArrayList<>();
                for (Download download : mDowloadList) {
                    if (download.isIsxXuanze()) {
                        XuanZhongBean xuanZhongBean = new XuanZhongBean();
                        xuanZhongBean.setName(download.getFileName());
                        xuanZhongBean.setPath(download.getFilePath());
                        xuanZhongBean.setSize(download.getFileSize());
                        // Every download is tagged with the same type text, whatever its
                        // extension.
                        xuanZhongBean.setType("文件");
                        list.add(xuanZhongBean);
                    }
                }
                // With nothing chosen the shared list is left untouched; only the 102 reply
                // reports the empty choice.
                if (list.size() > 0) {
                    ((UniteApplication) getActivity().getApplicationContext()).setmDataList(list);
                }
                sendXuanze(list.size() > 0 ? 101 : 102);
            } else if (type == 1004) {
                sendXuanze(102);
                isquanbu = false;
                setXuanze(false);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the manager stops delivering to this
        // fragment once it is gone.
        localBroadcastManager.unregisterReceiver(mXuanzeReceiver);
    }
}
