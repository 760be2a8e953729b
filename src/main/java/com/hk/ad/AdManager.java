/*
 * Serves as the app-wide entry point for ads: a lazily created singleton that sets up analytics,
 * fetches the remote ad configuration and opens each ad format. initUmeng stores the channel that
 * initNetADID later posts along with the app name. The reply, whether success or error, marks
 * loading finished and calls any listener registered beforehand. Most show methods check
 * ADConfigTY.hasAD before building an ad object; native ads are kept per container so they can be
 * destroyed, while banners are cleared by emptying the container. Logging goes through showLogE,
 * switched on in debug builds or by setLog.
 */
package com.hk.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hk.ad.ad_gdt.ADConfigGDT;
import com.hk.ad.ad_ty.ADConfigTY;
import com.hk.ad.ad_ty.ADFloatTY;
import com.hk.ad.ad_ty.ADFullScreenTY;
import com.hk.ad.ad_ty.ADInterstTY;
import com.hk.ad.ad_ty.ADNativeTY;
import com.hk.ad.ad_ty.ADRewardVideoTY;
import com.hk.ad.ad_ty.BannerTY;
import com.hk.ad.data.PublicData;
import com.hk.ad.interfaces.InterfaceAD;
import com.hk.ad.interfaces.InterfaceADload;
import com.hk.ad.net.HTTPConfig;
import com.hk.ad.net.HttpInterface;
import com.hk.ad.net.HttpUtils;
import com.hk.ad.tool.ToolHK;
import com.hk.ad.util.UtilApk;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

public class AdManager {


    // 广告是否加载完毕的状态
    private boolean _b_ad_has_get = false;
    // 广告加载接口
    private InterfaceADload _interface_ad_load = null;
    // 自渲染广告列表
    private HashMap<ViewGroup, ADNativeTY> _hm_ad_native = new HashMap<>();
    /**
     * Not created until the first getInstance call; initUmeng and initNetADID return this field,
     * so the manager should be obtained through getInstance before chaining them.
     */
    private static AdManager INSTANCE;
    public static AdManager getInstance() {
        if(INSTANCE == null) {
            INSTANCE = new AdManager();
        }
        return INSTANCE;
    }

    // 初始化友盟 , 设置友盟Appkey和渠道
    public AdManager initUmeng(Context context, String umeng_key, String umeng_chanel) {
        // Stored statically because initNetADID sends this channel with its request, so calling
        // initUmeng first decides which channel the backend receives.
        ADConfigGDT.UMENG_CHANEL = umeng_chanel;
        UMConfigure.init(context, umeng_key, ADConfigGDT.UMENG_CHANEL, UMConfigure.DEVICE_TYPE_PHONE, null);
        // 是否开启日志显示
        _b_log = UtilApk.isApkInDebug(context);
        return INSTANCE;
    }

    // 设置后台的应用名称 , 并请求后台的广告配置
    public AdManager initNetADID(String app_name) {
        ADConfigTY.USE_NET_AD_CONTROL = true;
        String url = "http://" + HTTPConfig.IP + ":" + HTTPConfig.PORT + "/" + HTTPConfig.AD_MAIN + "/" + HTTPConfig.DQSDK ;
        Map<String, String> mapData = new HashMap<>();
        mapData.put("app_name", app_name);
        mapData.put("umeng_channel", ADConfigGDT.UMENG_CHANEL);
        getInstance().showLogE(PublicData.STR_CHNNEL, url);

        // 开始提交数据
        HttpUtils.submitPostData(url, mapData, "utf-8", new HttpInterface() {
            @Override
            public void success(String stringResult) {
                showLogE(PublicData.STR_CHNNEL, "SDK初始化成功:" + stringResult);
                // The reply is applied by ToolHK.initSDKConfig before the flag and listener are
                // touched, so the configuration is in place when loading is reported finished.
                ToolHK.initSDKConfig(stringResult);
                // Set on both success and error, so true means the request has ended, not that it
                // worked; a listener registered after the reply arrives gets no callback, and its
                // caller should check getAdNetResult instead.
                _b_ad_has_get = true;
                if(_interface_ad_load != null) {
                    _interface_ad_load.loaded();
                }
            }

            @Override
            public void error(String strError) {
                showLogE(PublicData.STR_CHNNEL, "SDK初始化失败:" + strError);
                _b_ad_has_get = true;
                if(_interface_ad_load != null) {
                    _interface_ad_load.loaded();
                }
            }
        });

        return INSTANCE;
    }

    // 返回广告等待结果
    public boolean getAdNetResult() {
        return _b_ad_has_get;
    }

    // 设置Ad读取完毕监听
    public void setADLoadListener(InterfaceADload interfaceADload) {
        this._interface_ad_load = interfaceADload;
    }


    // 此方法用于显示自渲染广告 .
    // activity:活动界面 , viewGroup:显示区域容器
    public void showNativeAd(Activity activity, ViewGroup viewGroup, int width, int height,String tag) {
        if (ADConfigTY.hasAD()) {
            // Destroys any ad already shown in this container, so the map holds at most one native
            // ad per container.
            closeNativeAd(viewGroup);
// 显示广告
            ADNativeTY adNativeTY = new ADNativeTY(activity, viewGroup, width, height,tag);
            _hm_ad_native.put(viewGroup, adNativeTY);
        }
    }

    // 此方法用于关闭自渲染广告
    public void closeNativeAd(ViewGroup viewGroup) {
// 判断当前广告是否显示 , 显示则关闭
        if (_hm_ad_native.get(viewGroup) != null) {
            _hm_ad_native.get(viewGroup).destroy();
        }
        // Removing an absent key has no effect, so this can be called for a container that never
        // showed an ad.
        _hm_ad_native.remove(viewGroup);
    }


    // 此方法用于显示banner广告 , activit:活动界面 , viewGroup:显示区域 , useTYAD:是否是自己的广告
    public void showBannerAd(Activity activity,ViewGroup viewGroup, boolean useTYAD) {
        // 先关闭所有广告
        closeBannerAd(viewGroup);
// 后显示广告

        new BannerTY(activity, viewGroup, useTYAD);
    }

    // 此方法用于关闭banner广告 , viewGroup:显示区域
    public void closeBannerAd(ViewGroup viewGroup) {
// 移除区域内所有内容
        viewGroup.removeAllViews();
    }


    // 显示插屏广告
    public void showInsertAD(Activity activity) {
        showLogE(PublicData.STR_CHNNEL, "请求插屏广告");
        if (ADConfigTY.hasAD()) {
            // The created ad object is not stored, so this manager has no handle to close it
            // afterwards.
            new ADInterstTY(activity);
        }
    }

    // 显示全屏视频广告
    public void showFullScreenAD(Activity activity, int tipTime) {
        showLogE(PublicData.STR_CHNNEL, "请求全屏视频");
        if (ADConfigTY.hasAD()) {

            new ADFullScreenTY(activity, tipTime);
        }
    }

    // 显示奖励视频广告
    public void showRewardVideoAD(Activity activity, int tipTime, InterfaceAD ad) {
        showLogE(PublicData.STR_CHNNEL, "请求激励视频");
        if(ADConfigTY.hasAD()) {

            new ADRewardVideoTY(activity, tipTime, ad);
        } else {
            // Without ads the callback still fires at once as a failure, so the caller is not left
            // waiting; insert and full-screen requests instead just do nothing.
            ad.onAdFaild();
        }
    }

    // 显示浮窗广告
    public void showFloatAD(Activity activity, FrameLayout flType) {

        // Gated by ADConfigTY.AD_FLOAT_OPEN alone, not by hasAD like the other formats.
        if (ADConfigTY.AD_FLOAT_OPEN) {
            ADFloatTY adFloatTY = new ADFloatTY();
            adFloatTY.showFloatAd(activity, flType);
        }
    }

    // 系统日志显示
    private boolean _b_log = false;

    // 显示系统日志
    public void showLogE(String log_name, String log_string) {
        if (_b_log) {
            // Every tag gets the "HKSDK-" prefix, e.g. a log_name of PublicData.STR_CHNNEL logs
            // under "HKSDK-" followed by that value.
            Log.e("HKSDK-" + log_name, log_string);
        }
    }


    // 设置是否显示日志
    public void setLog(boolean _b_show_log) {
        // Overrides the debug-based value set in initUmeng; whichever of the two runs last
        // decides.
        this._b_log = _b_show_log;
    }
}
