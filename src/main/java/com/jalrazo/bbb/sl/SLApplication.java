/*
 * Application subclass whose onCreate only calls the platform default.
 */
package com.jalrazo.bbb.sl;

import android.app.Application;

/**
 * 应用程序类
 */
public class SLApplication extends Application {


    @Override
    public void onCreate() {
        super.onCreate();
    }
}
