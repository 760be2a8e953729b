/*
 * Lazily created process-wide singleton holding one Context; getContext returns null until
 * setContext is called.
 */
package com.jalrazo.bbb.bb.core;

import android.content.Context;

public class ContextHolder {
    public static ContextHolder instance;
    public Context context;

    /**
     * synchronized keeps two threads from creating separate instances.
     */
    public static synchronized ContextHolder getInstance() {
        if (instance == null) {
            instance = new ContextHolder();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
