package com.lq.hcwj.fragment;

import com.lq.hcwj.bean.AlbumBean;
import com.lq.hcwj.bean.PictureBean;

/**
 * Runs on the UI thread, after Picture_Fr$5 has gathered the picture list and album data.
 */
class Picture_Fr$5$1 implements Runnable {
    final Picture_Fr$5 this$1;

    Picture_Fr$5$1(Picture_Fr$5 task) {
        this.this$1 = task;
    }

    @Override
    public void run() {
        // count the files of every picture group and of every album
        for (int i = 0; i < this.this$1.this$0.mPictureList.size(); i++)
            for (int j = 0; j < ((PictureBean)this.this$1.this$0.mPictureList.get(i)).getDataBean().size(); j++)
                this.this$1.this$0.all++;
        // albumBeans is static and shared by every Picture_Fr. Its file total goes into all1, kept
        // apart from all.
        for (int i = 0; i < Picture_Fr.albumBeans.size(); i++)
            for (int j = 0; j < ((AlbumBean)Picture_Fr.albumBeans.get(i)).getDataBean().size(); j++)
                this.this$1.this$0.all1++;
        this.this$1.this$0.myXiangceTv.setText("相册  (" + this.this$1.this$0.all1 + ")");
        this.this$1.this$0.myAllTv.setText("全部图片  (" + this.this$1.this$0.all + ")");
        // isquanbuxiangce selects the picture list, otherwise the album list. Exactly one of the
        // three views stays visible: the active list, or the no-data layout when that list is
        // empty.
        if (this.this$1.this$0.isquanbuxiangce) {
            if (this.this$1.this$0.mPictureList.size() == 0) {
                this.this$1.this$0.myPictureRv.setVisibility(8);
                this.this$1.this$0.myNoDataRl.setVisibility(0);
                this.this$1.this$0.myXiangceRv.setVisibility(8);
            } else {
                this.this$1.this$0.myPictureRv.setVisibility(0);
                this.this$1.this$0.myNoDataRl.setVisibility(8);
                this.this$1.this$0.myXiangceRv.setVisibility(8);
            }
        } else if (Picture_Fr.albumBeans.size() == 0) {
            this.this$1.this$0.myPictureRv.setVisibility(8);
            this.this$1.this$0.myNoDataRl.setVisibility(0);
            this.this$1.this$0.myXiangceRv.setVisibility(8);
        } else {
            this.this$1.this$0.myXiangceRv.setVisibility(0);
            this.this$1.this$0.myPictureRv.setVisibility(8);
            this.this$1.this$0.myNoDataRl.setVisibility(8);
        }
        // Both adapters receive data, whichever mode is active.
        this.this$1.this$0.pictureFrAd.addMore(this.this$1.this$0.mPictureList);
        this.this$1.this$0.albumFrAd.addMore1(Picture_Fr.albumBeans);
    }
}
