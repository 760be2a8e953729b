/*
 * Finishes MainActivity when the exit dialog reports an exit, so the back key closes the app only
 * through that dialog.
 */
package com.lq.hcwj.activity;

import com.lq.hcwj.util.dialog.ExitAdDialog;

class ExitCallback implements ExitAdDialog.ExitListener{
    final MainActivity mainActivity;

    ExitCallback(MainActivity mainActivity) {
        this.mainActivity =mainActivity;
    }

    @Override
    public void onExit() {
        this.mainActivity.finish();
    }
}
