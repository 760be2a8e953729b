package com.lq.hcwj.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Environment;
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
import com.lq.hcwj.adapter.Album_Fr_Ad;
import com.lq.hcwj.adapter.Picture_Fr_Ad;
import com.lq.hcwj.base.BaseFragment;
import com.lq.hcwj.bean.AlbumBean;
import com.lq.hcwj.bean.FileGroupBean;
import com.lq.hcwj.bean.PictureBean;
import com.lq.hcwj.bean.XuanZhongBean;
import com.lq.hcwj.util.FileUtil;
import com.lq.hcwj.util.TimeConversionUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片 tab: all pictures of the media store in groups by the day they were added, or (相册) one
 * album per folder of DCIM, Pictures and Screenshots. Answers the selection broadcasts of type 6
 * (picture cells) and 60 (album cells), and clears its choice on tab code 1006.
 */
public class Picture_Fr extends BaseFragment {
    TextView myAllTv;
    TextView myView1;
    ImageView myXaunzeIv;
    RecyclerView myPictureRv;
    RelativeLayout myNoDataRl;
    TextView myXiangceTv;
    RecyclerView myXiangceRv;
    List<PictureBean> mPictureList;
    static List<AlbumBean> albumBeans = new ArrayList<>();
    Picture_Fr_Ad pictureFrAd;
    Album_Fr_Ad albumFrAd;
    int all;
    int all1;
    /** true: the picture list is shown; false: the albums. */
    boolean isquanbuxiangce = true;
    private boolean isquanbu = false;
    private LocalBroadcastManager localBroadcastManager;

    @Override
    protected int setLayout() {
        return R.layout.picture_fr;
    }

    @Override
    protected void initView(View view) {
        activebroadcastReceiver();
        mPictureList = new ArrayList<>();
        albumBeans.clear();
        pictureFrAd = new Picture_Fr_Ad(getContext(), mPictureList, R.layout.main_filegroup);
        myPictureRv.setLayoutManager(new LinearLayoutManager(getContext()));
        myPictureRv.setAdapter(pictureFrAd);
        albumFrAd = new Album_Fr_Ad(getContext(), albumBeans, R.layout.main_filegroup);
        myXiangceRv.setLayoutManager(new LinearLayoutManager(getContext()));
        myXiangceRv.setAdapter(albumFrAd);
        pictureFrAd.setOnItemXianshiClick(new Picture_Fr_Ad.OnItemClick() {
            @Override
            public void onClick(View v, int position) {
                pictureFrAd.isxianshi(position, !mPictureList.get(position).isIsxainshi());
            }
        });
        pictureFrAd.setOnQuanxaunClick(new Picture_Fr_Ad.OnItemClick() {
            @Override
            public void onClick(View v, int position) {
                pictureFrAd.quanxuan(position, !mPictureList.get(position).isXuanze());
                sendXuanze(6);
            }
        });
        albumFrAd.setOnItemXianshiClick(new Album_Fr_Ad.OnItemClick() {
            @Override
            public void onClick(View v, int position) {
                albumFrAd.isxianshi(position, !albumBeans.get(position).isIsxainshi());
            }
        });
        albumFrAd.setOnQuanxaunClick(new Album_Fr_Ad.OnItemClick() {
            @Override
            public void onClick(View v, int position) {
                albumFrAd.quanxuan(position, !albumBeans.get(position).isXuanze());
                sendXuanze(60);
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
                // Everything is gathered before posting, so the UI runnable only reads finished data.
                // Album data comes from three public folders, in this order.
                mPictureList = getAllPicture();
                Picture_Fr.getAlbumData(Environment.getExternalStoragePublicDirectory("DCIM"));
                Picture_Fr.getAlbumData(Environment.getExternalStoragePublicDirectory("Pictures"));
                Picture_Fr.getAlbumData(Environment.getExternalStoragePublicDirectory("Screenshots"));
                // Runs on the UI thread, after the picture list and album data are gathered.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // count the files of every picture group and of every album
                        for (int i = 0; i < mPictureList.size(); i++)
                            for (int j = 0; j < mPictureList.get(i).getDataBean().size(); j++)
                                all++;
                        // albumBeans is static and shared by every Picture_Fr. Its file total goes into all1, kept
                        // apart from all.
                        for (int i = 0; i < Picture_Fr.albumBeans.size(); i++)
                            for (int j = 0; j < Picture_Fr.albumBeans.get(i).getDataBean().size(); j++)
                                all1++;
                        myXiangceTv.setText("相册  (" + all1 + ")");
                        myAllTv.setText("全部图片  (" + all + ")");
                        // isquanbuxiangce selects the picture list, otherwise the album list. Exactly one of the
                        // three views stays visible: the active list, or the no-data layout when that list is
                        // empty.
                        showList();
                        // Both adapters receive data, whichever mode is active.
                        pictureFrAd.addMore(mPictureList);
                        albumFrAd.setData(Picture_Fr.albumBeans);
                    }
                });
            }
        }).start();
    }

    private void showList() {
        if (isquanbuxiangce) {
            if (mPictureList.size() == 0) {
                myPictureRv.setVisibility(View.GONE);
                myNoDataRl.setVisibility(View.VISIBLE);
                myXiangceRv.setVisibility(View.GONE);
            } else {
                myPictureRv.setVisibility(View.VISIBLE);
                myNoDataRl.setVisibility(View.GONE);
                myXiangceRv.setVisibility(View.GONE);
            }
        } else if (Picture_Fr.albumBeans.size() == 0) {
            myPictureRv.setVisibility(View.GONE);
            myNoDataRl.setVisibility(View.VISIBLE);
            myXiangceRv.setVisibility(View.GONE);
        } else {
            myXiangceRv.setVisibility(View.VISIBLE);
            myPictureRv.setVisibility(View.GONE);
            myNoDataRl.setVisibility(View.GONE);
        }
    }

    @Override
    protected void lazyLoadData() {

    }

    /**
     * Pictures newest first, one group per day added (labelled by TimeConversionUtil.getDateToString).
     */
    List<PictureBean> getAllPicture() {
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_ADDED},
                null, null, MediaStore.Images.Media.DATE_ADDED + " desc");
        return FileGroupBean.byDay(cursor, PictureBean.class, PictureBean.DataBean.class);
    }

    /**
     * Adds to albumBeans one album (named after the folder) for dir and for each folder under it
     * that holds pictures (jpg, jpeg, png, gif, bmp, webp).
     */
    static void getAlbumData(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        List<AlbumBean.DataBean> pictures = new ArrayList<>();
        for (File file : files) {
            if (file.isDirectory()) {
                getAlbumData(file);
            } else if (file.getName().toLowerCase().matches(".*\\.(jpg|jpeg|png|gif|bmp|webp)")) {
                AlbumBean.DataBean bean = new AlbumBean.DataBean();
                bean.setFileName(file.getName());
                bean.setFilePath(file.getAbsolutePath());
                bean.setFileSize(FileUtil.FormetFileSize(file.length()));
                pictures.add(bean);
            }
        }
        if (pictures.size() > 0) {
            AlbumBean album = new AlbumBean();
            album.setFileDate_added(dir.getName());
            album.setDataBean(pictures);
            albumBeans.add(album);
        }
    }

    /**
     * 全部图片 / 相册 switch the shown list (clearing the choice, as switching tabs does); the
     * select-all icon chooses every picture of the shown list, or none when all were chosen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_all_tv:
            case R.id.my_xiangce_tv:
                isquanbuxiangce = view.getId() == R.id.my_all_tv;
                myAllTv.setTextColor(getResources().getColor(isquanbuxiangce ? R.color.color2 : R.color.color4));
                myXiangceTv.setTextColor(getResources().getColor(isquanbuxiangce ? R.color.color4 : R.color.color2));
                showList();
                setXuanze(false);
                break;
            case R.id.my_xaunze_iv:
                setXuanze(!isquanbu);
                break;
        }
        sendXuanze(isquanbuxiangce ? 6 : 60);
    }

    /** Sets the choice of every picture of the shown list (the other list is cleared). */
    private void setXuanze(boolean xuanze) {
        isquanbu = xuanze;
        for (int i = 0; i < mPictureList.size(); i++) {
            pictureFrAd.quanxuan(i, isquanbuxiangce && xuanze);
        }
        for (int i = 0; i < albumBeans.size(); i++) {
            albumFrAd.quanxuan(i, !isquanbuxiangce && xuanze);
        }
        Glide.with(mContext).load(xuanze ? R.drawable.xaunze_y_icon : R.drawable.xaunze_no_icon).into(myXaunzeIv);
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
     * Type 6 (pictures) or 60 (albums): puts the chosen pictures of that list in UniteApplication
     * and replies 101, or 102 when none is chosen. 1006 (this tab was switched to): clears the
     * choice and replies 102.
     */
    private BroadcastReceiver mXuanzeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int type = intent.getIntExtra("type", -1);
            if (type == 6 || type == 60) {
                List<XuanZhongBean> list = type == 6 ? PictureBean.chosen(mPictureList) : AlbumBean.chosen(albumBeans);
                if (list.size() > 0) {
                    ((UniteApplication) getActivity().getApplicationContext()).setmDataList(list);
                }
                sendXuanze(list.size() > 0 ? 101 : 102);
            } else if (type == 1006) {
                sendXuanze(102);
                setXuanze(false);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        localBroadcastManager.unregisterReceiver(mXuanzeReceiver);
    }
}
