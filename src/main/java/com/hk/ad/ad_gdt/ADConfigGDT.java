package com.hk.ad.ad_gdt;

/**
 * 友盟渠道与广点通广告位
 */
public class ADConfigGDT {
    // 友盟渠道 , initUmeng 设置 , 随 initNetADID 发给后台
    public static String UMENG_CHANEL = "";
    // 无图原生广告位 , 由后台配置
    public static String NATIVE_NO_IMG_ID = "";
}
