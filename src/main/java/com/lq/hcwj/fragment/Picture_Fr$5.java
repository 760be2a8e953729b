package com.lq.hcwj.fragment;

import android.os.Environment;

class Picture_Fr$5 implements Runnable {
    final Picture_Fr this$0;

    Picture_Fr$5(Picture_Fr fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void run() {
        // Everything is gathered before posting, so the UI runnable only reads finished data.
        // Album data comes from three public folders, in this order.
        this.this$0.mPictureList = this.this$0.getAllPicture();
        Picture_Fr.getAlbumData(Environment.getExternalStoragePublicDirectory("DCIM"));
        Picture_Fr.getAlbumData(Environment.getExternalStoragePublicDirectory("Pictures"));
        Picture_Fr.getAlbumData(Environment.getExternalStoragePublicDirectory("Screenshots"));
        this.this$0.getActivity().runOnUiThread(new Picture_Fr$5$1(this));
    }
}
