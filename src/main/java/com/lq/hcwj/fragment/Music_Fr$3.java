package com.lq.hcwj.fragment;

class Music_Fr$3 implements Runnable {
    final Music_Fr this$0;

    Music_Fr$3(Music_Fr fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void run() {
        // Views may only be touched on the UI thread, so the work is posted there.
        this.this$0.getActivity().runOnUiThread(new Music_Fr$3$1(this));
    }
}
