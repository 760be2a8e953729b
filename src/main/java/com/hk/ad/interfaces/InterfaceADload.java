/*
 * A listener with one no-argument method, loaded(), that signals the config is ready.
 */
package com.hk.ad.interfaces;

/**
 * 后台广告配置读取完毕回调
 */
public interface InterfaceADload {
    void loaded();
}
