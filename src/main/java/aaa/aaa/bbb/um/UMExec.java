/*
 * Starts the analytics SDK and forwards page pause and resume to it, reading the app key and
 * channel from string resources looked up by name at runtime. When the key resource is absent or
 * empty, every public method here does nothing.
 */
package aaa.aaa.bbb.um;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class UMExec {

    /**
     * getIdentifier returns 0 for a missing resource, so the channel then falls back to "all".
     */
    private static String getAppChannel(Context context) {
        int id = context.getResources().getIdentifier("um_umeng_channel", "string", context.getPackageName());
        if (id > 0)
            return context.getString(id);
        return "all";
    }

    /**
     * An empty key is the switch that all three public methods check before touching the SDK.
     */
    private static String getAppKey(Context context) {
        int id = context.getResources().getIdentifier("um_umeng_key", "string", context.getPackageName());
        if (id > 0)
            return context.getString(id);
        return "";
    }

    public static void initUM(Context context) {
        String key = getAppKey(context);
        String channel = getAppChannel(context);

        if (!TextUtils.isEmpty(key)) {
            // preInit runs before init, and both use the same key and channel.
            UMConfigure.preInit(context, key, channel);
            UMConfigure.init(context, key, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        }
    }

    public static void onPause(Context context) {
        String key = getAppKey(context);

        if (!TextUtils.isEmpty(key)) {
            MobclickAgent.onPause(context);
        }

    }

    public static void onResume(Context context) {

        String key = getAppKey(context);

        if (!TextUtils.isEmpty(key)) {
            MobclickAgent.onResume(context);
        }

    }


}
