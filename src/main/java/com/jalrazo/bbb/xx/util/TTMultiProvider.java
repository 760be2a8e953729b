/*
 * Extends the ad SDK's TTMultiProvider unchanged and inherits all of its behavior.
 */
package com.jalrazo.bbb.xx.util;

public class TTMultiProvider extends com.bytedance.sdk.openadsdk.multipro.TTMultiProvider {
}
