/*
 * Receives the result of a platform's init in the ad fallback chain started by XxManager.showXx.
 * On success it asks the same platform to show a banner, interstitial or reward video and passes a
 * matching result callback built from this listener. On failure it moves on to the next platform
 * by calling showXx with index + 1. The final fields hold everything needed to rebuild that call,
 * and the show callbacks read them back.
 */
package com.jalrazo.bbb.xx;

import android.app.Activity;
import android.view.ViewGroup;

import com.jalrazo.bbb.bb.core.AdConfig2;
import com.jalrazo.bbb.bb.core.AdPlatform;
import com.jalrazo.bbb.bb.core.Callback;

public class AdShowListener implements Callback<Boolean> {
	public final Activity activity;
	public final int adType;
	public final AdPlatform platform;
	public final AdConfig2 config;
	public final ViewGroup container;
	public final String size;
	public final int index;

	public AdShowListener(Activity activity, int adType, AdPlatform platform, AdConfig2 config, ViewGroup container, String size, int index) {
		this.activity = activity;
		this.adType = adType;
		this.platform = platform;
		this.config = config;
		this.container = container;
		this.size = size;
		this.index = index;
	}

	@Override
	public void call(Boolean result) {
		// Nothing is shown or retried once the activity is finishing, and on success an adType
		// outside the three listed here, such as TYPE_SPLASH, does nothing.
		if (result && !activity.isFinishing()) {
			if (adType == XxManager.TYPE_BANNER) {
				platform.showBanner(activity, config, container, size, new BannerCallback(this));
			} else if (adType == XxManager.TYPE_INSERT) {
				platform.showInterstitial(activity, config, new InsertCallback(this));
			} else if (adType == XxManager.TYPE_REWARD) {
				platform.showRewardVideo(activity, config, new RewardCallback(this));
			}
		} else {
			if (!activity.isFinishing()) {
				XxManager.showXx(config, adType, index + 1, activity, container, size);
			}
		}
	}
}
