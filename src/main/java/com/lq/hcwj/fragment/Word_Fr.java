/*
 * Loads documents on a background thread in initData, then on the UI thread counts them, swaps the
 * empty layout in or out and hands the groups to the adapter. Row taps and the select-all button
 * broadcast "my_xuanze_in" with type 5, and this same fragment's receiver answers with the chosen
 * items. mWordList is shared by the loader, the adapter callbacks and the receiver. The receiver
 * is registered in initView and removed in onDestroy.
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
import com.lq.hcwj.adapter.Word_Fr_Ad;
import com.lq.hcwj.base.BaseFragment;
import com.lq.hcwj.bean.FileGroupBean;
import com.lq.hcwj.bean.WordBean;
import com.lq.hcwj.bean.XuanZhongBean;
import com.lq.hcwj.util.TimeConversionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 文档 tab: the media store's documents (text, Word, PDF, PowerPoint, Excel) in groups by the day they were added. Answers the selection
 * broadcast of type 5 (sent by its rows) and clears its choice on tab code 1005.
 */
public class Word_Fr extends BaseFragment {
    TextView myView1;
    ImageView myXaunzeIv;
    RecyclerView myWordRv;
    TextView myAllTv;
    RelativeLayout myNoDataRl;
    List<WordBean> mWordList;
    Word_Fr_Ad wordFrAd;
    /**
     * Starts at 0 and is only ever added to, in initData.
     */
    int all;
    /**
     * State of the select-all button. Only onViewClicked flips it and type 1005 resets it;
     * toggling single groups leaves it as it is.
     */
    private boolean isquanbu = false;
    private LocalBroadcastManager localBroadcastManager;

    @Override
    protected int setLayout() {
        return R.layout.word_fr;
    }

    @Override
    protected void initView(View view) {
        activebroadcastReceiver();
        mWordList = new ArrayList<>();
        wordFrAd = new Word_Fr_Ad(getContext(), mWordList, R.layout.main_filegroup);
        myWordRv.setLayoutManager(new LinearLayoutManager(getContext()));
        myWordRv.setAdapter(wordFrAd);
        wordFrAd.setOnItemXianshiClick(new Word_Fr_Ad.OnItemClick() {
            @Override
            public void onClick(View view, int position) {
                wordFrAd.isxianshi(position, !mWordList.get(position).isIsxainshi());
            }
        });
        wordFrAd.setOnQuanxaunClick(new Word_Fr_Ad.OnItemClick() {
            @Override
            public void onClick(View view, int position) {
                // Flips the whole group's choice, then sends type 5 so the receiver rebuilds the
                // chosen list and replies 101 or 102.
                wordFrAd.quanxuan(position, !mWordList.get(position).isXuanze());
                sendXuanze(5);
            }
        });
    }

    @Override
    protected void initData() {
        // Taken now: once the user leaves the screen, getActivity() is null in the thread.
        final Activity activity = getActivity();
        // The media store query runs off the UI thread. Views are touched only inside
        // runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Replaces the field, but the adapter still holds the empty list it was built with
                // in initView; addMore below fills that list.
                mWordList = getAllWord();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // count the files of every group
                        for (int i = 0; i < mWordList.size(); i++)
                            for (int j = 0; j < mWordList.get(i).getDataBean().size(); j++)
                                all++;
                        myAllTv.setText("全部文档  (" + all + ")");
                        // An empty list shows the no-data layout instead.
                        if (mWordList.size() == 0) {
                            myWordRv.setVisibility(View.GONE);
                            myNoDataRl.setVisibility(View.VISIBLE);
                        } else {
                            myWordRv.setVisibility(View.VISIBLE);
                            myNoDataRl.setVisibility(View.GONE);
                        }
                        // Appends the loaded groups to the adapter's own list, so it and mWordList
                        // hold the same groups in the same order. The click callbacks depend on
                        // this, because they index mWordList with adapter positions.
                        wordFrAd.addMore(mWordList);
                    }
                });
            }
        }).start();
    }

    @Override
    protected void lazyLoadData() {

    }

    /**
     * Documents newest first, one group per day added (labelled by TimeConversionUtil.getDateToString).
     */
    List<WordBean> getAllWord() {
        // The document types Lately_Fr lists as well.
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.DATA,
                        MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_ADDED},
                MediaStore.Files.FileColumns.MIME_TYPE + " in (?, ?, ?, ?, ?)",
                new String[]{"text/plain", "application/msword", "application/pdf",
                        "application/vnd.ms-powerpoint", "application/vnd.ms-excel"},
                MediaStore.Files.FileColumns.DATE_ADDED + " desc");
        return FileGroupBean.byDay(cursor, WordBean.class, WordBean.DataBean.class);
    }

    /** Select-all: chooses every document, or none when all were chosen. */
    public void onViewClicked(View view) {
        // Every group gets the same state. If the user has chosen some groups by hand, the first
        // tap chooses all.
        isquanbu = !isquanbu;
        for (int i = 0; i < mWordList.size(); i++) {
            wordFrAd.quanxuan(i, isquanbu);
        }
        Glide.with(mContext).load(isquanbu ? R.drawable.xaunze_y_icon : R.drawable.xaunze_no_icon).into(myXaunzeIv);
        sendXuanze(5);
    }

    private void sendXuanze(int type) {
        // The action is the one this fragment listens on, so it hears its own messages as well.
        // Replies 101 and 102 fall through both branches of the receiver.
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
     * Type 5: puts the chosen documents in UniteApplication and replies 101, or 102 when none is
     * chosen. 1005 (this tab was switched to): clears the choice and replies 102.
     */
    private BroadcastReceiver mXuanzeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra gives -1, which matches no branch.
            int type = intent.getIntExtra("type", -1);
            if (type == 5) {
                List<XuanZhongBean> list = WordBean.chosen(mWordList);
                // With nothing chosen, the list already held in UniteApplication is left as it was
                // and only 102 is sent.
                if (list.size() > 0) {
                    ((UniteApplication) getActivity().getApplicationContext()).setmDataList(list);
                }
                sendXuanze(list.size() > 0 ? 101 : 102);
            } else if (type == 1005) {
                // Sends 102 before clearing the choices, since after 1005 none remain chosen.
                sendXuanze(102);
                isquanbu = false;
                for (int i = 0; i < mWordList.size(); i++) {
                    wordFrAd.quanxuan(i, false);
                }
                Glide.with(mContext).load(R.drawable.xaunze_no_icon).into(myXaunzeIv);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in activebroadcastReceiver. Without this, the receiver would
        // keep getting broadcasts after the fragment is destroyed.
        localBroadcastManager.unregisterReceiver(mXuanzeReceiver);
    }
}
