/*
 * Holds the Pangle app id and slot ids as mutable statics; initSDKConfig overwrites each one only
 * when the backend config has its key.
 */
package com.hk.ad.ad_toutiao;

/**
 * 穿山甲应用id与各广告位 , 由后台配置 (ToolHK.initSDKConfig)
 */
public class ADConfigTouTiao {
    public static String APP_ID = "";
    public static String CODE_SPLASH = "";
    public static String CODE_BANNER = "";
    public static String CODE_INSERT = "";
    public static String CONDE_NATIVE = "";
    public static String ADID_FULLSCREEN = "";
    public static String ADID_REWARDVIDEO = "";
}
