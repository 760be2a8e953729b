package com.lq.hcwj.fragment;

class Video_Fr$3 implements Runnable {
    final Video_Fr this$0;

    Video_Fr$3(Video_Fr fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void run() {
        // The list is loaded before posting, so the UI runnable sees it complete.
        this.this$0.mVideoList = this.this$0.getAllVideo();
        this.this$0.getActivity().runOnUiThread(new Video_Fr$3$1(this));
    }
}
