package com.jalrazo.bbb.bb.core;

/**
 * Plain holder. All values, including timeout, are kept as strings and not checked here.
 */
public class AdConfig2 {
    public String adType;
    public String appId;
    public String posId;
    public String timeout;
    public String extra;
}
