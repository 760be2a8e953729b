/*
 * Applies the backend's JSON ad config to the static ADConfigTY, ADConfigGDT and ADConfigTouTiao
 * fields, and starts the Pangle SDK when ads are on; it also has a screen-width helper. A parse
 * failure turns both ad switches off and leaves every id as it was.
 */
package com.hk.ad.tool;

import android.content.Context;
import android.util.DisplayMetrics;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.hk.ad.AdApplication;
import com.hk.ad.AdManager;
import com.hk.ad.ad_gdt.ADConfigGDT;
import com.hk.ad.ad_toutiao.ADConfigTouTiao;
import com.hk.ad.ad_ty.ADConfigTY;
import com.hk.ad.data.PublicData;

import org.json.JSONException;
import org.json.JSONObject;

public class ToolHK {

    /**
     * 读取后台返回的广告配置 (JSON) , 广告开启且有穿山甲应用id时初始化穿山甲 ; 配置无法解析时关闭广告
     */
    public static void initSDKConfig(String stringResult) {
        JSONObject config;
        try {
            config = new JSONObject(stringResult);
        } catch (JSONException e) {
            AdManager.getInstance().showLogE(PublicData.STR_CHNNEL, "广告配置无法解析:" + stringResult);
            ADConfigTY.AD_OPEN = false;
            ADConfigTY.AD_FLOAT_OPEN = false;
            return;
        }
        // Missing switch keys count as off, while a missing id key keeps the current value as the
        // fallback, e.g. a config without csj_banner leaves CODE_BANNER unchanged.
        ADConfigTY.AD_OPEN = config.optBoolean("ad_open", false);
        ADConfigTY.AD_FLOAT_OPEN = config.optBoolean("float_open", false);
        ADConfigTY.STR_AD_FLOAT_GO_URL = config.optString("float_url", ADConfigTY.STR_AD_FLOAT_GO_URL);
        ADConfigGDT.NATIVE_NO_IMG_ID = config.optString("gdt_native_no_img", ADConfigGDT.NATIVE_NO_IMG_ID);
        ADConfigTouTiao.APP_ID = config.optString("csj_app_id", ADConfigTouTiao.APP_ID);
        ADConfigTouTiao.CODE_SPLASH = config.optString("csj_splash", ADConfigTouTiao.CODE_SPLASH);
        ADConfigTouTiao.CODE_BANNER = config.optString("csj_banner", ADConfigTouTiao.CODE_BANNER);
        ADConfigTouTiao.CODE_INSERT = config.optString("csj_insert", ADConfigTouTiao.CODE_INSERT);
        ADConfigTouTiao.CONDE_NATIVE = config.optString("csj_native", ADConfigTouTiao.CONDE_NATIVE);
        ADConfigTouTiao.ADID_FULLSCREEN = config.optString("csj_fullscreen", ADConfigTouTiao.ADID_FULLSCREEN);
        ADConfigTouTiao.ADID_REWARDVIDEO = config.optString("csj_reward", ADConfigTouTiao.ADID_REWARDVIDEO);
        // Init runs only with ads on and a non-empty app id, e.g. {"ad_open":true} alone sets no
        // app id, so the SDK starts only if APP_ID was already set.
        if (ADConfigTY.AD_OPEN && !ADConfigTouTiao.APP_ID.isEmpty()) {
            Context context = AdApplication.CONTEXT;
            // The app name given to the SDK is the application's label read through the package
            // manager; the callbacks only log the outcome.
            TTAdSdk.init(context, new TTAdConfig.Builder().appId(ADConfigTouTiao.APP_ID)
                    .appName(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString())
                    .build(), new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    AdManager.getInstance().showLogE(PublicData.STR_CHNNEL, "穿山甲初始化成功");
                }

                @Override
                public void fail(int code, String msg) {
                    AdManager.getInstance().showLogE(PublicData.STR_CHNNEL, "穿山甲初始化失败:" + code + " " + msg);
                }
            });
        }
    }

    // 屏幕宽度 (dp)
    public static int getScreenWidthDP(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pixels are divided by density and truncated: 1080 px at density 2.75 gives 392 dp.
        return (int) (dm.widthPixels / dm.density);
    }
}
