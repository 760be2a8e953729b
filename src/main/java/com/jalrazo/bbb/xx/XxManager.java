/*
 * Static ad controller that first decides whether an ad type may be shown and then tries the
 * configured platforms in order. The decision draws on a per-type display cap stored in
 * SharedPreferences, an optional start time, configured position ids and an optional IP-based city
 * filter. showXx starts a chain in which AdShowListener and the show callbacks call back in with
 * the next index on failure. Successful shows increment the stored cap counter. It also builds
 * dialogs from JSON config and calls methods on a caller object by name through reflection.
 */
package com.jalrazo.bbb.xx;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jalrazo.bbb.bb.core.AdConfig;
import com.jalrazo.bbb.bb.core.AdConfig2;
import com.jalrazo.bbb.bb.core.AdPlatform;
import com.jalrazo.bbb.bb.core.AppInfo2;
import com.jalrazo.bbb.bb.core.Callback;
import com.jalrazo.bbb.bb.core.ContextHolder;
import com.jalrazo.bbb.bb.core.IpFetcher;
import com.jalrazo.bbb.bb.gdt.GdtPlatform;
import com.jalrazo.bbb.bb.csj.CsjAdapter;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class XxManager {

	/**
	 * These codes are also the type keys in the show_ad_count and show_ad_dt entries and in the
	 * preference key, so renumbering one makes stored counts and config entries point at a
	 * different type.
	 */
	public static final int TYPE_SPLASH = 0;
	public static final int TYPE_BANNER = 1;
	public static final int TYPE_INSERT = 3;
	public static final int TYPE_REWARD = 4;
	public static final int TYPE_SPLASH_INSERT = 5;
	
	/**
	 * Looks for a no-argument method by name on the class, private ones included, then walks up
	 * the superclasses; returns null if none matches.
	 */
	public static Method findMethod(Class<?> clazz, String name) {
		Method method = null;
		try {
			method = clazz.getDeclaredMethod(name);
		} catch (Exception ignored) {
		}
		// The walk stops before Object, so methods declared only on Object are never found.
		if (method == null && clazz.getSuperclass() != Object.class) {
			method = findMethod(clazz.getSuperclass(), name);
		}
		return method;
	}

	// 配置形如 "类型=次数" 或 "次数"（适用于所有类型），未配置时返回 -1
	private static int getShowXxMaxCountOf(int adType) {
		// Example: "3=2, 5" gives {3:2, -1:5}, so type 3 gets a cap of 2 and type 4 falls back to
		// 5; with no bare number, type 4 would get -1, meaning no cap.
		String showAdMaxCounts = AdConfig.showAdCount;
		int adCount = -1;
		if (showAdMaxCounts != null && showAdMaxCounts.trim().length() != 0) {
			Map<Integer, Integer> countMap = new HashMap<>();
			String[] array = showAdMaxCounts.split(",");
			for (int i = 0; i < array.length; i++) {
				String text = array[i].trim();
				if (text.length() == 0) {
					continue;
				}
				try {
					int typeIndex = -1;
					int count;
					int countIndex = text.indexOf("=");
					if (countIndex != -1) {
						typeIndex = Integer.valueOf(text.substring(0, countIndex).trim());
						count = Integer.valueOf(text.substring(countIndex + 1).trim());
					} else {
						count = Integer.valueOf(text.trim());
					}
					// A later entry for the same type overwrites an earlier one, and an entry that
					// fails to parse is logged and skipped.
					countMap.put(typeIndex, count);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (countMap.get(adType) != null) {
				adCount = countMap.get(adType);
			} else if (countMap.get(-1) != null) {
				adCount = countMap.get(-1);
			}
		}
		return adCount;
	}

	/**
	 * Maps each comma-separated code to a platform, "1" to GdtPlatform and "2" to CsjAdapter, each
	 * only when its SDK class can be loaded. Order follows the string and repeats are kept, so
	 * "2,1" tries CSJ first; unknown codes are dropped, and null gives an empty list.
	 */
	public static List<AdPlatform> getXxControls(String ad) {
		List<AdPlatform> platforms = new ArrayList<>();
		if (ad != null) {
			String[] spArray = ad.split(",");
			for (int i = 0; i < spArray.length; i++) {
				String sp = spArray[i].trim();
				if ("1".equals(sp) && hasClass("com.qq.e.ads.ADActivity")) {
					platforms.add(new GdtPlatform());
				} else if ("2".equals(sp) && hasClass("com.bytedance.sdk.openadsdk.TTAdSdk")) {
					platforms.add(new CsjAdapter());
				}
			}
		}
		return platforms;
	}

	/**
	 * Class.forName also initializes the class when it is found, and any Exception counts as the
	 * class being absent.
	 */
	private static boolean hasClass(String clz) {
		try {
			Class.forName(clz);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Initializes every available platform once with the app label and ignores the init result,
	 * unlike showXx, where the result decides whether to show or move on.
	 */
	public static void initXx(Context context, AdConfig2 adConfig) {
		List<AdPlatform> platforms = getXxControls(adConfig.showAd);
		for (AdPlatform brand : platforms) {
			brand.init(context, adConfig, new AppInfo2(context).getAppLabel(context.getPackageName()), new Callback<Boolean>() {
				@Override
				public void call(Boolean result) {

				}
			});
		}
	}

	/**
	 * With no city list it calls back true at once. Otherwise it passes the main looper to
	 * IpFetcher and calls back false when the fetched text is empty or contains any listed city,
	 * and true otherwise. Matching is a plain substring test, so an empty entry between commas, as
	 * in "A,,B", matches any non-empty result.
	 */
	public static void isFilterCityShowXx(final Callback<Boolean> callback) {
		String adFilterCity = AdConfig.adFilterCity;
		String cityList = adFilterCity != null ? adFilterCity.trim() : null;
		if (TextUtils.isEmpty(cityList)) {
			callback.call(true);
			return;
		}
		new IpFetcher(Looper.getMainLooper()).fetchIp(new Callback<String>() {
			@Override
			public void call(String result) {
				if (TextUtils.isEmpty(result)) {
					callback.call(false);
					return;
				}
				String[] cityArray = cityList.split(",");
				for (int i = 0; i < cityArray.length; i++) {
					if (result.contains(cityArray[i].trim())) {
						callback.call(false);
						return;
					}
				}
				callback.call(true);
			}
		});
	}

	/**
	 * Synchronous checks, in this order: when a cap is set, the stored count for this app version
	 * and type must be below it; at least one platform must be available; the start time must have
	 * passed; and an available platform must have a non-empty position id for this type. Banner,
	 * insert and splash-insert have only CSJ ids, so they pass only when "2" is configured.
	 */
	public static boolean isShowXx(Activity activity, int adType) {
		int adCount = getShowXxMaxCountOf(adType);
		if (adCount != -1) {
			String appVersion;
			try {
				appVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
			} catch (Exception e) {
				e.printStackTrace();
				appVersion = "1.0.0";
			}
			// The key includes versionName, so each app version counts from zero; for example,
			// version 1.2 and type 3 give show_ad_count_1.2_3. showXxSuccessCount must build the
			// same key.
			String key = String.format("show_ad_count_%s_%s", appVersion, adType);
			int lastCount = activity.getSharedPreferences("jh_sdk_db", Context.MODE_PRIVATE).getInt(key, 0);
			Log.e("AdManager", String.format("###isShowAd(%s): lastCount/maxCount=%s/%s", adType, lastCount, adCount));
			if (lastCount >= adCount) {
				return false;
			}
		}
		if (getXxControls(AdConfig.showAd).isEmpty()) {
			return false;
		}
		if (!isShowXxDateTimeOf(adType)) {
			return false;
		}
		String gdtPosId = null, csjPosId = null;
		if (adType == TYPE_SPLASH) {
			gdtPosId = AdConfig.gdtSplashPosId;
			csjPosId = AdConfig.ttSplashPosId;
		} else if (adType == TYPE_BANNER) {
			csjPosId = AdConfig.ttBannerPosId;
		} else if (adType == TYPE_INSERT) {
			csjPosId = AdConfig.ttInsertPosId;
		} else if (adType == TYPE_REWARD) {
			gdtPosId = AdConfig.gdtRewardPosId;
			csjPosId = AdConfig.ttRewardPosId;
		} else if (adType == TYPE_SPLASH_INSERT) {
			csjPosId = AdConfig.ttSplashInsertPosId;
		}
		return (isShowXxOf("1", gdtPosId)
				|| isShowXxOf("2", csjPosId));
	}

	// 配置形如 "类型=时间" 或 "时间"（适用于所有类型），到达该时间之后才显示
	private static boolean isShowXxDateTimeOf(int adType) {
		// An entry "4=" followed by a time in yyyy-MM-dd HH:mm:ss, parsed in the device's default
		// time zone, holds back only type 4 until that moment. A bare time applies to every type
		// without its own entry, and an unparseable entry is logged and ignored.
		String showAdDateTimes = AdConfig.showAdDt;
		if (showAdDateTimes == null || showAdDateTimes.trim().length() == 0) {
			return true;
		}
		Map<Integer, Long> timesMap = new HashMap<>();
		String[] array = showAdDateTimes.split(",");
		for (int i = 0; i < array.length; i++) {
			String text = array[i].trim();
			if (text.length() == 0) {
				continue;
			}
			try {
				int typeIndex = -1;
				long endTimes;
				int countIndex = text.indexOf("=");
				if (countIndex != -1) {
					typeIndex = Integer.valueOf(text.substring(0, countIndex).trim());
					SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					endTimes = dateFormat.parse(text.substring(countIndex + 1).trim()).getTime();
				} else {
					SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					endTimes = dateFormat.parse(text.trim()).getTime();
				}
				timesMap.put(typeIndex, endTimes);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (timesMap.get(adType) != null) {
			return timesMap.get(adType) < System.currentTimeMillis();
		} else if (timesMap.get(-1) != null) {
			return timesMap.get(-1) < System.currentTimeMillis();
		} else {
			return true;
		}
	}
	
	/**
	 * True when the platform with this code is in the current AdConfig.showAd list and posId is
	 * non-empty; the list is rebuilt on every call.
	 */
	private static boolean isShowXxOf(String type, String posId) {
		for (AdPlatform brand : getXxControls(AdConfig.showAd)) {
			if (type.equals(brand.getId()) && !TextUtils.isEmpty(posId)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Only the CSJ banner position id is set, and the chain starts at platform index 0.
	 */
	public static void showBannerXx(Activity activity, ViewGroup container, String size) {
		AdConfig2 adConfig = new AdConfig2();
		adConfig.showAd = AdConfig.showAd;
		adConfig.appId = AdConfig.gdtAppId;
		adConfig.ttAppId = AdConfig.ttAppId;
		adConfig.ttPosId = AdConfig.ttBannerPosId;
		showXx(adConfig, TYPE_BANNER, 0, activity, container, size);
	}

	public static void showInsertXx(Activity activity) {
		AdConfig2 adConfig = new AdConfig2();
		adConfig.showAd = AdConfig.showAd;
		adConfig.appId = AdConfig.gdtAppId;
		adConfig.ttAppId = AdConfig.ttAppId;
		adConfig.ttPosId = AdConfig.ttInsertPosId;
		showXx(adConfig, TYPE_INSERT, 0, activity, null, "");
	}

	/**
	 * Reads JSON from insertMsg. When "a" is 1, it shows a non-cancelable dialog with title "t",
	 * message "m" and buttons "p" and "n"; when "a" is 2, it calls onConfirm directly; any other
	 * value does nothing. On the negative button, an "n1" of 0 calls onCancel, 1 calls onConfirm,
	 * and any other value finishes the activity. Missing keys read as 0 or empty text, and invalid
	 * JSON is logged with nothing shown.
	 */
	public static void showInsertXxDialog(Activity activity, final Object target, final String onConfirm, final String onCancel) {
		try {
			JSONObject json = new JSONObject(AdConfig.insertMsg);
			int action = json.optInt("a");
			final int negativeAction = json.optInt("n1");
			if (action == 1) {
				new AlertDialog.Builder(activity)
						.setTitle(json.optString("t"))
						.setMessage(json.optString("m"))
						.setCancelable(false)
						.setPositiveButton(json.optString("p"), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								xxInvokeMethod(target, onConfirm);
							}
						})
						.setNegativeButton(json.optString("n"), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								if (negativeAction == 0) {
									xxInvokeMethod(target, onCancel);
								} else if (negativeAction == 1) {
									xxInvokeMethod(target, onConfirm);
								} else {
									activity.finish();
								}
							}
						})
						.show();
			} else if (action == 2) {
				xxInvokeMethod(target, onConfirm);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sets the GDT reward position id as well, matching isShowXx, where reward and splash are the
	 * only types with a GDT id.
	 */
	public static void showRewardXx(Activity activity) {
		AdConfig2 adConfig = new AdConfig2();
		adConfig.showAd = AdConfig.showAd;
		adConfig.appId = AdConfig.gdtAppId;
		adConfig.posId = AdConfig.gdtRewardPosId;
		adConfig.ttAppId = AdConfig.ttAppId;
		adConfig.ttPosId = AdConfig.ttRewardPosId;
		showXx(adConfig, TYPE_REWARD, 0, activity, null, "");
	}

	/**
	 * Uses the same JSON keys and button rules as showInsertXxDialog, but reads them from
	 * rewardMsg.
	 */
	public static void showRewardXxDialog(Activity activity, final Object target, final String onConfirm, final String onCancel) {
		try {
			JSONObject json = new JSONObject(AdConfig.rewardMsg);
			int action = json.optInt("a");
			final int negativeAction = json.optInt("n1");
			if (action == 1) {
				new AlertDialog.Builder(activity)
						.setTitle(json.optString("t"))
						.setMessage(json.optString("m"))
						.setCancelable(false)
						.setPositiveButton(json.optString("p"), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								xxInvokeMethod(target, onConfirm);
							}
						})
						.setNegativeButton(json.optString("n"), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								if (negativeAction == 0) {
									xxInvokeMethod(target, onCancel);
								} else if (negativeAction == 1) {
									xxInvokeMethod(target, onConfirm);
								} else {
									activity.finish();
								}
							}
						})
						.show();
			} else if (action == 2) {
				xxInvokeMethod(target, onConfirm);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The platform list is rebuilt from adConfig.showAd on every step. Each failure calls back in
	 * with fromIndex + 1, so the chain stops silently after the last platform.
	 */
	public static void showXx(AdConfig2 adConfig, int adType, int fromIndex, Activity activity, ViewGroup container, String size) {
		List<AdPlatform> platforms = getXxControls(adConfig.showAd);
		if (fromIndex < platforms.size()) {
			AdPlatform platform = platforms.get(fromIndex);
			// The platform is initialized again on every show attempt, and AdShowListener then
			// shows the ad on success or advances the index on failure.
			platform.init(activity, adConfig, new AppInfo2(activity).getAppLabel(activity.getPackageName()), new AdShowListener(activity, adType, platform, adConfig, container, size, fromIndex));
		}
	}

	/**
	 * Counts only a successful show of a capped type while the activity is alive; uncapped types
	 * are not tracked, so a cap added later starts counting from zero.
	 */
	public static void showXxSuccessCount(Activity activity, int adType, boolean result) {
		int adCount = getShowXxMaxCountOf(adType);
		if (adCount == -1 || !result) {
			return;
		}
		if (activity == null || activity.isFinishing()) {
			return;
		}
		String appVersion;
		try {
			appVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
			appVersion = "1.0.0";
		}
		String key = String.format("show_ad_count_%s_%s", appVersion, adType);
		SharedPreferences preferences = activity.getSharedPreferences("jh_sdk_db", Context.MODE_PRIVATE);
		int lastCount = preferences.getInt(key, 0);
		// The count is read and then written back with commit, which writes the preference
		// synchronously before returning.
		preferences.edit().putInt(key, lastCount + 1).commit();
	}
	
	/**
	 * Calls a no-argument method by name on target, private ones included. When no such method
	 * exists, findMethod returns null and the NullPointerException is caught and logged like any
	 * invoke error, so nothing runs.
	 */
	public static void xxInvokeMethod(Object target, String methodName) {
		try {
			Method nextMethod = findMethod(target.getClass(), methodName);
			nextMethod.setAccessible(true);
			nextMethod.invoke(target);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Callback form: the synchronous checks run first, and the city filter runs only if they all
	 * pass.
	 */
	public static void isShowXx(Activity activity, int adType, final Callback<Boolean> callback) {
		if (!isShowXx(activity, adType)) {
			callback.call(false);
			return;
		}
		isFilterCityShowXx(callback);
	}

	/**
	 * Reflective form: cancelMethod runs at once when a synchronous check fails, otherwise after
	 * the city filter; if the activity is finishing by then, neither method runs.
	 */
	public static void isShowXx(final Activity activity, int adType, final Object target, final String okMethod, final String cancelMethod) {
		if (!isShowXx(activity, adType)) {
			xxInvokeMethod(target, cancelMethod);
			return;
		}
		isFilterCityShowXx(new Callback<Boolean>() {
			@Override
			public void call(Boolean result) {
				if (activity.isFinishing()) {
					return;
				}
				if (result) {
					xxInvokeMethod(target, okMethod);
				} else {
					xxInvokeMethod(target, cancelMethod);
				}
			}
		});
	}
	
	public static void showText(CharSequence text) {
		// Uses the context stored by XxApplication.initConfig, so it relies on that having run
		// first.
		Toast.makeText(ContextHolder.getInstance().getContext(), text, Toast.LENGTH_SHORT).show();
	}
}
