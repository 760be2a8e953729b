package com.lq.hcwj.fragment;

import com.lq.hcwj.bean.VideoBean;

/**
 * Runs on the UI thread, once the video list has been loaded.
 */
class Video_Fr$3$1 implements Runnable {
    final Video_Fr$3 this$1;

    Video_Fr$3$1(Video_Fr$3 task) {
        this.this$1 = task;
    }

    @Override
    public void run() {
        // count the files of every group
        for (int i = 0; i < this.this$1.this$0.mVideoList.size(); i++)
            for (int j = 0; j < ((VideoBean)this.this$1.this$0.mVideoList.get(i)).getDataBean().size(); j++)
                this.this$1.this$0.all++;
        this.this$1.this$0.myAllTv.setText("全部视频  (" + this.this$1.this$0.all + ")");
        // 8 is View.GONE and 0 is View.VISIBLE. An empty list shows the no-data layout instead.
        if (this.this$1.this$0.mVideoList.size() == 0) {
            this.this$1.this$0.myVideoRv.setVisibility(8);
            this.this$1.this$0.myNoDataRl.setVisibility(0);
        } else {
            this.this$1.this$0.myVideoRv.setVisibility(0);
            this.this$1.this$0.myNoDataRl.setVisibility(8);
        }
        this.this$1.this$0.videofrad.addMore(this.this$1.this$0.mVideoList);
    }
}
