package com.jalrazo.bbb.bb.core;

/**
 * Plain holder. All values are kept as strings and not checked here.
 */
public class AdConfig2 {
    public String showAd;
    public String appId;
    public String posId;
    public String ttAppId;
    public String ttPosId;
}
