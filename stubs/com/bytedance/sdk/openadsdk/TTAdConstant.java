// Stand-in for the Pangle ad SDK's TTAdConstant: the scene named when a full-screen video is shown.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
