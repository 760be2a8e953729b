package com.lq.hcwj.fragment;

import com.lq.hcwj.bean.WordBean;

/**
 * Runs on the UI thread, once the document list has been loaded.
 */
class Word_Fr$3$1 implements Runnable {
    final Word_Fr$3 this$1;

    Word_Fr$3$1(Word_Fr$3 task) {
        this.this$1 = task;
    }

    @Override
    public void run() {
        // count the files of every group
        for (int i = 0; i < this.this$1.this$0.mWordList.size(); i++)
            for (int j = 0; j < ((WordBean)this.this$1.this$0.mWordList.get(i)).getDataBean().size(); j++)
                this.this$1.this$0.all++;
        this.this$1.this$0.myAllTv.setText("全部文档  (" + this.this$1.this$0.all + ")");
        // 8 is View.GONE and 0 is View.VISIBLE. An empty list shows the no-data layout instead.
        if (this.this$1.this$0.mWordList.size() == 0) {
            this.this$1.this$0.myWordRv.setVisibility(8);
            this.this$1.this$0.myNoDataRl.setVisibility(0);
        } else {
            this.this$1.this$0.myWordRv.setVisibility(0);
            this.this$1.this$0.myNoDataRl.setVisibility(8);
        }
        this.this$1.this$0.wordFrAd.addMore(this.this$1.this$0.mWordList);
    }
}
