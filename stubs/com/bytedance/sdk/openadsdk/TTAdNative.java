// Stand-in for the Pangle ad SDK's TTAdNative: loads blank ads on the main looper, no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        default void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        }
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        default void onRewardVideoCached(TTRewardVideoAd ad) {
        }
    }

    /** Why a request of this slot gets no ad, or null when it gets one. */
    private static String refusal(AdSlot slot) {
        if (!TTAdSdk.isInitSuccess()) {
            return "sdk not initialised";
        }
        return TextUtils.isEmpty(slot.codeId) ? "code id is empty" : null;
    }

    /**
     * In this stub the timeout is ignored and no network request is made: the answer is simply
     * posted to the main looper. The Pangle SDK loads over the network and calls onTimeout when
     * the time runs out.
     */
    public void loadSplashAd(final AdSlot slot, final SplashAdListener listener, int timeout) {
        BlankAd.MAIN.post(() -> {
            String refusal = refusal(slot);
            if (refusal != null) {
                listener.onError(40000, refusal);
            } else {
                listener.onSplashAdLoad(new TTSplashAd(context));
            }
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadNativeExpressAd(final AdSlot slot, final NativeExpressAdListener listener) {
        BlankAd.MAIN.post(() -> {
            String refusal = refusal(slot);
            if (refusal != null) {
                listener.onError(40000, refusal);
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new TTNativeExpressAd(context, slot));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(final AdSlot slot, final FullScreenVideoAdListener listener) {
        BlankAd.MAIN.post(() -> {
            String refusal = refusal(slot);
            if (refusal != null) {
                listener.onError(40000, refusal);
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        BlankAd.MAIN.post(() -> {
            String refusal = refusal(slot);
            if (refusal != null) {
                listener.onError(40000, refusal);
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd(slot);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }
}
