/*
 * No-argument callback invoked once an ad such as GdtSplash has ended.
 */
package com.jalrazo.bbb.bb.core;

// 广告结束时回调
public interface FinishListener {
    public void onFinish();
}
