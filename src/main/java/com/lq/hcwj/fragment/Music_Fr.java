package com.lq.hcwj.fragment;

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
import com.lq.hcwj.adapter.Music_Fr_Ad;
import com.lq.hcwj.base.BaseFragment;
import com.lq.hcwj.bean.FileGroupBean;
import com.lq.hcwj.bean.MusicBean;
import com.lq.hcwj.bean.XuanZhongBean;
import com.lq.hcwj.util.TimeConversionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 音乐 tab: the media store's music in groups by the day they were added. Answers the selection
 * broadcast of type 7 (sent by its rows) and clears its choice on tab code 1007.
 */
public class Music_Fr extends BaseFragment {
    TextView myView1;
    ImageView myXaunzeIv;
    RecyclerView myMusicRv;
    TextView myAllTv;
    RelativeLayout myNoDataRl;
    List<MusicBean> musicBeans;
    Music_Fr_Ad musicFrAd;
    int all;
    private boolean isquanbu = false;
    private LocalBroadcastManager localBroadcastManager;

    @Override
    protected int setLayout() {
        return R.layout.music_fr;
    }

    @Override
    protected void initView(View view) {
        activebroadcastReceiver();
        musicBeans = new ArrayList<>();
        musicFrAd = new Music_Fr_Ad(getContext(), musicBeans, R.layout.main_filegroup);
        myMusicRv.setLayoutManager(new LinearLayoutManager(getContext()));
        myMusicRv.setAdapter(musicFrAd);
        musicFrAd.setOnItemXianshiClick(new Music_Fr_Ad.OnItemClick() {
            @Override
            public void onClick(View view, int position) {
                musicFrAd.isxianshi(position, !musicBeans.get(position).isIsxainshi());
            }
        });
        musicFrAd.setOnQuanxaunClick(new Music_Fr_Ad.OnItemClick() {
            @Override
            public void onClick(View view, int position) {
                musicFrAd.quanxuan(position, !musicBeans.get(position).isXuanze());
                sendXuanze(7);
            }
        });
    }

    @Override
    protected void initData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Views may only be touched on the UI thread, so the work is posted there.
                // Runs on the UI thread because it updates views. The list is reloaded first, then drives the
                // counter text, which view shows, and the adapter.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        musicBeans = getAllMusic();
                        // count the files of every group
                        for (int i = 0; i < musicBeans.size(); i++)
                            for (int j = 0; j < musicBeans.get(i).getDataBean().size(); j++)
                                all++;
                        myAllTv.setText("全部音乐  (" + all + ")");
                        // An empty list swaps the list for the no-data layout.
                        if (musicBeans.size() == 0) {
                            myMusicRv.setVisibility(View.GONE);
                            myNoDataRl.setVisibility(View.VISIBLE);
                        } else {
                            myMusicRv.setVisibility(View.VISIBLE);
                            myNoDataRl.setVisibility(View.GONE);
                        }
                        musicFrAd.addMore(musicBeans);
                    }
                });
            }
        }).start();
    }

    @Override
    protected void lazyLoadData() {

    }

    /**
     * Music newest first, one group per day added (labelled by TimeConversionUtil.getDateToString).
     */
    List<MusicBean> getAllMusic() {
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA,
                        MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DATE_ADDED},
                null, null, MediaStore.Audio.Media.DATE_ADDED + " desc");
        return FileGroupBean.byDay(cursor, MusicBean.class, MusicBean.DataBean.class);
    }

    /** Select-all: chooses every song, or none when all were chosen. */
    public void onViewClicked(View view) {
        isquanbu = !isquanbu;
        for (int i = 0; i < musicBeans.size(); i++) {
            musicFrAd.quanxuan(i, isquanbu);
        }
        Glide.with(mContext).load(isquanbu ? R.drawable.xaunze_y_icon : R.drawable.xaunze_no_icon).into(myXaunzeIv);
        sendXuanze(7);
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
     * Type 7: puts the chosen songs in UniteApplication and replies 101, or 102 when none is
     * chosen. 1007 (this tab was switched to): clears the choice and replies 102.
     */
    private BroadcastReceiver mXuanzeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int type = intent.getIntExtra("type", -1);
            if (type == 7) {
                List<XuanZhongBean> list = MusicBean.chosen(musicBeans);
                if (list.size() > 0) {
                    ((UniteApplication) getActivity().getApplicationContext()).setmDataList(list);
                }
                sendXuanze(list.size() > 0 ? 101 : 102);
            } else if (type == 1007) {
                sendXuanze(102);
                isquanbu = false;
                for (int i = 0; i < musicBeans.size(); i++) {
                    musicFrAd.quanxuan(i, false);
                }
                Glide.with(mContext).load(R.drawable.xaunze_no_icon).into(myXaunzeIv);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        localBroadcastManager.unregisterReceiver(mXuanzeReceiver);
    }
}
