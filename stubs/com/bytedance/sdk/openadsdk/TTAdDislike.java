// Stand-in for the Pangle ad SDK's TTAdDislike: the callback of an express ad's close ("dislike").
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        default void onShow() {
        }

        default void onSelected(int position, String value, boolean enforce) {
            onSelected(position, value);
        }

        default void onSelected(int position, String value) {
        }

        void onCancel();
    }
}
