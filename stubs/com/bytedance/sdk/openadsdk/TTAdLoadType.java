// Stand-in for the Pangle ad SDK's TTAdLoadType: how an ad request is made.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
