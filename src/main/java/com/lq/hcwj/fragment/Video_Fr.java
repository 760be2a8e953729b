/*
 * Loads the device's videos from the media store on a worker thread, then on the UI thread fills
 * the adapter, the count label and the empty view. All selection traffic uses the local broadcast
 * action "my_xuanze_in". Row taps and select-all change choices in the adapter and send type 3.
 * The same fragment's receiver then gathers the chosen videos into the application's shared list
 * and answers 101 or 102. The receiver is registered in initView and removed in onDestroy, so the
 * fragment hears its own broadcasts.
 */
package com.lq.hcwj.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.provider.MediaStore;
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
import com.lq.hcwj.adapter.Video_Fr_Ad;
import com.lq.hcwj.base.BaseFragment;
import com.lq.hcwj.bean.FileGroupBean;
import com.lq.hcwj.bean.VideoBean;
import com.lq.hcwj.bean.XuanZhongBean;
import com.lq.hcwj.util.TimeConversionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频 tab: the media store's videos in groups by the day they were added. Answers the selection
 * broadcast of type 3 (sent by its cells) and clears its choice on tab code 1003.
 */
public class Video_Fr extends BaseFragment {
    TextView myView1;
    ImageView myXaunzeIv;
    RecyclerView myVideoRv;
    TextView myAllTv;
    RelativeLayout myNoDataRl;
    List<VideoBean> mVideoList;
    Video_Fr_Ad videofrad;
    /**
     * Running total of video files across all groups, summed in initData from 0.
     */
    int all;
    /**
     * State of the select-all icon; onViewClicked flips it and tab code 1003 resets it to false.
     */
    private boolean isquanbu = false;
    private LocalBroadcastManager localBroadcastManager;

    @Override
    protected int setLayout() {
        return R.layout.video_fr;
    }

    @Override
    protected void initView(View view) {
        activebroadcastReceiver();
        // The adapter is built on this empty list so the RecyclerView has data before loading
        // ends; the loaded groups reach it later through addMore.
        mVideoList = new ArrayList<>();
        videofrad = new Video_Fr_Ad(getContext(), mVideoList, R.layout.main_filegroup);
        myVideoRv.setLayoutManager(new LinearLayoutManager(getContext()));
        myVideoRv.setAdapter(videofrad);
        videofrad.setOnItemXianshiClick(new Video_Fr_Ad.OnItemClick() {
            @Override
            public void onClick(View view, int position) {
                // Expands or collapses one day group by flipping the flag read from its bean.
                videofrad.isxianshi(position, !mVideoList.get(position).isIsxainshi());
            }
        });
        videofrad.setOnQuanxaunClick(new Video_Fr_Ad.OnItemClick() {
            @Override
            public void onClick(View view, int position) {
                // Flips the choice of every video in the group, then sends type 3 so the receiver
                // republishes the whole current choice.
                videofrad.quanxuan(position, !mVideoList.get(position).isXuanze());
                sendXuanze(3);
            }
        });
    }

    @Override
    protected void initData() {
        // Taken now: once the user leaves the screen, getActivity() is null in the thread.
        final Activity activity = getActivity();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The media store query runs here, off the UI thread; only the view updates are
                // posted back.
                mVideoList = getAllVideo();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // count the files of every group
                        for (int i = 0; i < mVideoList.size(); i++)
                            for (int j = 0; j < mVideoList.get(i).getDataBean().size(); j++)
                                all++;
                        // For example, two days holding 3 and 2 videos give "全部视频  (5)".
                        myAllTv.setText("全部视频  (" + all + ")");
                        // An empty list shows the no-data layout instead.
                        if (mVideoList.size() == 0) {
                            myVideoRv.setVisibility(View.GONE);
                            myNoDataRl.setVisibility(View.VISIBLE);
                        } else {
                            myVideoRv.setVisibility(View.VISIBLE);
                            myNoDataRl.setVisibility(View.GONE);
                        }
                        videofrad.addMore(mVideoList);
                    }
                });
            }
        }).start();
    }

    @Override
    protected void lazyLoadData() {

    }

    /**
     * Videos newest first, one group per day added (labelled by TimeConversionUtil.getDateToString).
     */
    List<VideoBean> getAllVideo() {
        // Reads name, path, size and date added, sorted by date added descending so the newest day
        // comes first.
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATE_ADDED},
                null, null, MediaStore.Video.Media.DATE_ADDED + " desc");
        return FileGroupBean.byDay(cursor, VideoBean.class, VideoBean.DataBean.class);
    }

    /** Select-all: chooses every video, or none when all were chosen. */
    public void onViewClicked(View view) {
        // Only the flag decides the result, not the groups' current states: if some groups were
        // chosen by hand and the flag is false, the first click still chooses all of them.
        isquanbu = !isquanbu;
        for (int i = 0; i < mVideoList.size(); i++) {
            videofrad.quanxuan(i, isquanbu);
        }
        Glide.with(mContext).load(isquanbu ? R.drawable.xaunze_y_icon : R.drawable.xaunze_no_icon).into(myXaunzeIv);
        // Type 3 makes the receiver rebuild the shared list from the new choice.
        sendXuanze(3);
    }

    private void sendXuanze(int type) {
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
     * Type 3: puts the chosen videos in UniteApplication and replies 101, or 102 when none is
     * chosen. 1003 (this tab was switched to): clears the choice and replies 102.
     */
    private BroadcastReceiver mXuanzeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra gives -1, which matches neither branch. The 101 and 102 replies this
            // fragment sends also arrive here and are ignored.
            int type = intent.getIntExtra("type", -1);
            if (type == 3) {
                List<XuanZhongBean> list = VideoBean.chosen(mVideoList);
                // With nothing chosen the shared list is left as it was; only the 102 reply
                // reports the empty choice.
                if (list.size() > 0) {
                    ((UniteApplication) getActivity().getApplicationContext()).setmDataList(list);
                }
                sendXuanze(list.size() > 0 ? 101 : 102);
            } else if (type == 1003) {
                // The 102 reply is sent before the choices are cleared.
                sendXuanze(102);
                isquanbu = false;
                for (int i = 0; i < mVideoList.size(); i++) {
                    videofrad.quanxuan(i, false);
                }
                Glide.with(mContext).load(R.drawable.xaunze_no_icon).into(myXaunzeIv);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; otherwise LocalBroadcastManager keeps
        // delivering to this destroyed fragment.
        localBroadcastManager.unregisterReceiver(mXuanzeReceiver);
    }
}
