package com.jalrazo.bbb.bb.core;

/**
 * The ad settings, filled from assets/ad.properties by XxApplication.initConfig when the process
 * starts. Position ids are already resolved for this device's API level.
 */
public class AdConfig {
    /** Platforms in the order they are tried: "1" GDT, "2" Pangle, e.g. "2,1"; empty means ads off. */
    public static String showAd = "";
    /** Show caps per ad type, "type=count" or "count" for all types. */
    public static String showAdCount = "";
    /** Start times per ad type, "type=yyyy-MM-dd HH:mm:ss" or one time for all types. */
    public static String showAdDt = "";
    public static String adFilterCity = "";

    /** The home screen that the splash opens, a class name in this package. */
    public static String homeActivityClass = "";
    /** The splash method run when the splash step is over. */
    public static String nextMethodName = "";
    /** The splash method run on each content change; empty means insertXx. */
    public static String splashInsertMethod = "";
    /** The home screen method run on create; empty means executeShow. */
    public static String homeExecMethod = "";
    /** Milliseconds before the splash ad step, and before the home reward and insert prompts. */
    public static String splashXxDelay = "";
    public static String rewardXxDelay = "";
    public static String insertXxDelay = "";
    /** The prompt dialogs as JSON: a action, t title, m message, p/n buttons, n1 negative action. */
    public static String rewardMsg = "";
    public static String insertMsg = "";

    /** Permissions asked before an ad, "permission:1" when needed, "permission:0" when optional. */
    public static String permissionOption = "";
    /** "true": missing needed permissions lead to the fail step. */
    public static String adPermissionNeed = "";
    /** How often the permission request may be shown, -1 for always. */
    public static String permissionExtra = "";

    /** What the Pangle SDK may use. */
    public static boolean allowAppList;
    public static boolean canUseLocation;
    public static boolean canUsePhoneState;
    public static boolean canUseWriteExternal;
    public static boolean canUseWifiState;

    public static String gdtAppId = "";
    public static String gdtSplashPosId = "";
    public static String gdtRewardPosId = "";
    public static String ttAppId = "";
    public static String ttSplashPosId = "";
    public static String ttRewardPosId = "";
    public static String ttBannerPosId = "";
    public static String ttInsertPosId = "";
    public static String ttSplashInsertPosId = "";
}
