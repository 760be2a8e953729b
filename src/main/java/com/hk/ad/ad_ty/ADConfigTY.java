package com.hk.ad.ad_ty;

/**
 * 广告总开关与浮窗广告配置
 */
public class ADConfigTY {
    // 是否由后台控制广告 (initNetADID 开启)
    public static boolean USE_NET_AD_CONTROL = false;
    // 后台的广告开关 , 后台未答复或答复无法解析时为关
    public static boolean AD_OPEN = false;
    // 浮窗广告开关与点击后打开的链接
    public static boolean AD_FLOAT_OPEN = false;
    public static String STR_AD_FLOAT_GO_URL = "";

    // 是否显示广告: 不受后台控制时显示 , 受后台控制时听后台开关
    public static boolean hasAD() {
        return !USE_NET_AD_CONTROL || AD_OPEN;
    }
}
