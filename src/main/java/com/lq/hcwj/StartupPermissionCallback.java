/*
 * Permission callback for the splash screen. When permissions are granted, it shows the splash ad
 * in the screen's splash_container. When the ad reports a skip, it opens MainActivity and closes
 * the splash screen. Denial, completion, reward and ad-failure callbacks have empty bodies here.
 */
package com.lq.hcwj;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.hk.ad.interfaces.InterfaceAD;
import com.lq.hcwj.activity.MainActivity;
import com.lq.hcwj.util.permission.permission.UsesPermission;

import java.util.ArrayList;

class StartupPermissionCallback extends UsesPermission {
    final StartupPageActivity startupActivity;

    StartupPermissionCallback(StartupPageActivity startupPageActivity, Activity activity, String... permissions) {
        super(activity, permissions);
        this.startupActivity = startupPageActivity;
    }

    protected void onTrue(ArrayList<String> granted) {
        // Two nested zero-delay posts on the calling thread's Looper let the work already queued
        // ahead of them run before the ad is shown. findViewById is then called on that thread,
        // which has to be the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        startupActivity.showSplashAD(startupActivity.findViewById(R.id.splash_container), startupActivity.findViewById(R.id.skip_view), 0, new InterfaceAD() {
                            @Override
                            public void onSkip() {
                                // Only the skip callback moves on. Calling finish after
                                // startActivity removes the splash screen from the back stack.
                                Intent intent = new Intent(startupActivity, MainActivity.class);
                                startupActivity.startActivity(intent);
                                startupActivity.finish();
                            }

                            @Override
                            public void onReward() {
                            }

                            @Override
                            public void onAdFaild() {

                            }
                        });

                    }
                }, 0);
            }
        }, 0);
    }

    protected void onFalse(ArrayList<String> denied, ArrayList<String> never, ArrayList<String> disabled) {
    }

    protected void onComplete(ArrayList<String> granted, ArrayList<String> denied, ArrayList<String> rationale, ArrayList<String> never, ArrayList<String> disabled) {
    }
}
