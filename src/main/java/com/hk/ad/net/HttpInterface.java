/*
 * HttpUtils calls exactly one of the two methods for each request.
 */
package com.hk.ad.net;

/**
 * 网络请求结果回调 , 在主线程回调
 */
public interface HttpInterface {
    void success(String stringResult);

    void error(String strError);
}
