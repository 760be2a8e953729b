/*
 * Runs the parent application's startup, then keeps the application in the static CONTEXT for
 * global access.
 */
package com.hk.ad;

import android.content.Context;

import com.jalrazo.bbb.xx.XxApplication;

public class AdApplication  extends XxApplication {

    public static Context CONTEXT;

    @Override
    public void onCreate()
    {
        super.onCreate();
        CONTEXT = this;
    }



}
