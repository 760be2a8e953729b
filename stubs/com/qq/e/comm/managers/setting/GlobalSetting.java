// Stand-in for the GDT ad SDK's GlobalSetting: the channel and mediation switch, which blank ads do not use.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    public static void setChannel(int channel) {
    }

    public static void setEnableMediationTool(boolean enable) {
    }
}
