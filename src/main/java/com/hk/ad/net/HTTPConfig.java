package com.hk.ad.net;

/**
 * 广告后台地址 . IP 和 PORT 是设置: 系统属性 hkad.ip / hkad.port , 或直接给字段赋值 ; 默认本机
 */
public class HTTPConfig {
    public static String IP = System.getProperty("hkad.ip", "127.0.0.1");
    public static int PORT = Integer.getInteger("hkad.port", 8090);
    public static String AD_MAIN = "ad";
    public static String DQSDK = "dqsdk";
}
