/*
 * Application subclass that adds nothing to SLApplication's startup.
 */
package com.jalrazo.bbb.bs;

import com.jalrazo.bbb.sl.SLApplication;

public class BApplication extends SLApplication {

    @Override
    public void onCreate()
    {
        super.onCreate();
    }
}
