/*
 * At startup, loads ad settings from the ad.properties asset into the static AdConfig fields and
 * picks position ids that fit the device API level. initXx then copies the platform list and app
 * ids into an AdConfig2 and hands it to XxManager.initXx. initConfig must therefore run first, or
 * initXx and every XxManager check read whatever AdConfig held before.
 */
package com.jalrazo.bbb.xx;

import android.content.Context;
import android.os.Build;

import com.jalrazo.bbb.bb.core.AdConfig;
import com.jalrazo.bbb.bb.core.AdConfig2;
import com.jalrazo.bbb.bb.core.ContextHolder;
import com.jalrazo.bbb.bb.core.VersionMatcher;
import com.jalrazo.bbb.sl.SLApplication;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;

public class XxApplication extends SLApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so the XxManager checks that
        // activities make later already see the loaded values.
        initConfig(this);

    }


    /**
     * The ContextHolder context is set before the file is read, so showText still works when
     * ad.properties is missing. Values are kept as strings, the csj_custom_* flags as booleans.
     * Each getProperty default applies when its key is absent. On IOException the remaining fields keep their old values and only a
     * stack trace is printed.
     */
    public static void initConfig(Context context) {

        //初始化context
        ContextHolder.getInstance().setContext(context);

        String config_name = "ad.properties";
        try {
            // The file is read from the APK assets as UTF-8, so non-ASCII dialog text and city
            // names decode as written.
            InputStreamReader inputStreamReader = new InputStreamReader(context.getAssets().open(config_name), "utf-8");
            Properties properties = new Properties();
            properties.load(inputStreamReader);
            inputStreamReader.close();
            // show_ad is a comma list of platform codes parsed by XxManager.getXxControls; the
            // default "-1" matches neither "1" nor "2", so no platform is used and every isShowXx
            // check returns false.
            AdConfig.showAd = properties.getProperty("show_ad", "-1");
            // The count and start-time lists use the "type=value" or bare "value" form parsed in
            // XxManager, and an empty string means no cap and no start time.
            AdConfig.showAdCount = properties.getProperty("show_ad_count", "");
            AdConfig.showAdDt = properties.getProperty("show_ad_dt", "");
            AdConfig.homeActivityClass = properties.getProperty("home_name", "");
            AdConfig.nextMethodName = properties.getProperty("next_method", "_startHomeActivity");
            AdConfig.splashInsertMethod = properties.getProperty("splash_ad_method", "");
            AdConfig.homeExecMethod = properties.getProperty("home_ad_method", "");
            AdConfig.splashXxDelay = properties.getProperty("delay_millis", "1000");
            AdConfig.rewardXxDelay = properties.getProperty("reward_delay_millis", "");
            // rewardMsg and insertMsg hold JSON read by the XxManager dialog methods; with the
            // empty default, JSONObject throws, the error is logged and no dialog appears.
            AdConfig.rewardMsg = properties.getProperty("reward_msg", "");
            AdConfig.insertXxDelay = properties.getProperty("insert_delay_millis", "");
            AdConfig.insertMsg = properties.getProperty("insert_msg", "");
            // Comma list of city names that XxManager.isFilterCityShowXx looks for inside the
            // fetched IP text.
            AdConfig.adFilterCity = properties.getProperty("ad_filter_city", "");
            AdConfig.adPermissionNeed = properties.getProperty("ad_permission_need", "true");
            AdConfig.permissionExtra = properties.getProperty("ad_permission_count", "-1");
            AdConfig.permissionOption = properties.getProperty("ad_permissions", "");
            // Boolean.parseBoolean returns true only for "true", ignoring case, so any other
            // value, including a misspelling, becomes false.
            AdConfig.allowAppList = Boolean.parseBoolean(properties.getProperty("csj_custom_alist", "true"));
            AdConfig.canUseLocation = Boolean.parseBoolean(properties.getProperty("csj_custom_use_location", "false"));
            AdConfig.canUsePhoneState = Boolean.parseBoolean(properties.getProperty("csj_custom_use_phone", "false"));
            AdConfig.canUseWriteExternal = Boolean.parseBoolean(properties.getProperty("csj_custom_use_external", "false"));
            AdConfig.canUseWifiState = Boolean.parseBoolean(properties.getProperty("csj_custom_use_wifi", "false"));
            // Each position id goes through VersionMatcher.findMatchingId with the device's
            // SDK_INT, while the app ids are used exactly as written.
            VersionMatcher matcher = new VersionMatcher();
            int apiLevel = Build.VERSION.SDK_INT;
            AdConfig.gdtAppId = properties.getProperty("gdt_app_id", "");
            AdConfig.gdtSplashPosId = matcher.findMatchingId(apiLevel, properties.getProperty("gdt_splash_pos_id", ""));
            AdConfig.gdtRewardPosId = matcher.findMatchingId(apiLevel, properties.getProperty("gdt_reward_pos_id", ""));
            AdConfig.ttAppId = properties.getProperty("tt_app_id", "");
            AdConfig.ttSplashPosId = matcher.findMatchingId(apiLevel, properties.getProperty("tt_splash_pos_id", ""));
            AdConfig.ttRewardPosId = matcher.findMatchingId(apiLevel, properties.getProperty("tt_reward_pos_id", ""));
            AdConfig.ttBannerPosId = matcher.findMatchingId(apiLevel, properties.getProperty("tt_banner_pos_id", ""));
            AdConfig.ttInsertPosId = matcher.findMatchingId(apiLevel, properties.getProperty("tt_insert_pos_id", ""));
            AdConfig.ttSplashInsertPosId = matcher.findMatchingId(apiLevel, properties.getProperty("tt_splash_insert_pos_id", ""));

        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a config with only showAd and the two app ids, and no position ids, for platform
     * init; call it after initConfig so these values are loaded.
     */
    public static void initXx(Context context) {
        AdConfig2 adConfig = new AdConfig2();
        adConfig.showAd = AdConfig.showAd;
        adConfig.appId = AdConfig.gdtAppId;
        adConfig.ttAppId = AdConfig.ttAppId;
        XxManager.initXx(context, adConfig);
    }

}
