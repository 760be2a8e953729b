// Stand-in for the Pangle ad SDK's TTRewardVideoAd: a blank reward "video"; watching it to the end earns the reward.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class TTRewardVideoAd {
    private final AdSlot slot;
    private RewardAdInteractionListener listener;
    private Dialog screen;
    private boolean complete;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();

        default void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
            onRewardVerify(rewardVerify, rewardAmount, rewardName);
        }

        default void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        }
    }

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** The blank ad offers nothing to download. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showRewardVideoAd(Activity activity) {
        View view = BlankAd.view(activity, v -> listener.onAdVideoBarClick(), v -> screen.dismiss());
        screen = BlankAd.screen(activity, view, () -> {
            complete = true;
            listener.onVideoComplete();
            // The reward is always verified here, with error 0 and the slot's amount and name; the
            // SDK can report it unverified.
            listener.onRewardVerify(true, slot.rewardAmount, slot.rewardName, 0, "");
        }, () -> {
            if (!complete) {
                listener.onSkippedVideo();
            }
            listener.onAdClose();
        });
        listener.onAdShow();
    }
}
