/*
 * Handles the outcome of showing an interstitial: a success counts toward the per-type display
 * cap, and a failure retries with the next platform in the listener's chain unless the activity is
 * finishing.
 */
package com.jalrazo.bbb.xx;

import com.jalrazo.bbb.bb.core.Callback;

public class InsertCallback implements Callback<Boolean> {
	public final AdShowListener listener;

	public InsertCallback(AdShowListener listener) {
		this.listener = listener;
	}

	@Override
	public void call(Boolean result) {
		XxManager.showXxSuccessCount(listener.activity, listener.adType, result);
		if (!result) {
			if (!listener.activity.isFinishing()) {
				XxManager.showXx(listener.config, listener.adType, listener.index + 1, listener.activity, listener.container, listener.size);
			}
		}
	}
}
