package com.lq.hcwj.fragment;

class Word_Fr$3 implements Runnable {
    final Word_Fr this$0;

    Word_Fr$3(Word_Fr fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void run() {
        // Loaded before posting, so the UI runnable works on a complete list.
        this.this$0.mWordList = this.this$0.getAllWord();
        this.this$0.getActivity().runOnUiThread(new Word_Fr$3$1(this));
    }
}
