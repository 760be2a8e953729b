package com.lq.hcwj.fragment;

import com.lq.hcwj.bean.MusicBean;

/**
 * Runs on the UI thread because it updates views. The list is reloaded first, then drives the
 * counter text, which view shows, and the adapter.
 */
class Music_Fr$3$1 implements Runnable {
    final Music_Fr$3 this$1;

    Music_Fr$3$1(Music_Fr$3 task) {
        this.this$1 = task;
    }

    @Override
    public void run() {
        int i;
        this.this$1.this$0.musicBeans = this.this$1.this$0.getAllMusic();
        // count the files of every group
        for (i = 0; i < this.this$1.this$0.musicBeans.size(); i++)
            for (int j = 0; j < ((MusicBean)this.this$1.this$0.musicBeans.get(i)).getDataBean().size(); j++)
                this.this$1.this$0.all++;
        this.this$1.this$0.myAllTv.setText("全部音乐  (" + this.this$1.this$0.all + ")");
        // 8 is View.GONE and 0 is View.VISIBLE. An empty list swaps the list for the no-data
        // layout.
        if (this.this$1.this$0.musicBeans.size() == 0) {
            this.this$1.this$0.myMusicRv.setVisibility(8);
            this.this$1.this$0.myNoDataRl.setVisibility(0);
        } else {
            this.this$1.this$0.myMusicRv.setVisibility(0);
            this.this$1.this$0.myNoDataRl.setVisibility(8);
        }
        this.this$1.this$0.musicFrAd.addMore(this.this$1.this$0.musicBeans);
    }
}
