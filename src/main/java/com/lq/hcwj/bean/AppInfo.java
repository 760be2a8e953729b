/*
 * Plain holder for one installed app's name, package, version name and code (both as strings) and
 * its icon, plus two selection flags. isxXuanze is public as well as having accessors, so it can
 * be set directly.
 */
package com.lq.hcwj.bean;

import android.graphics.drawable.Drawable;

/**
 * An installed app as the Apps tab lists it.
 */
public class AppInfo {
    private String appName;
    private String appPackageName;
    private String appVersion;
    /**
     * The version code is stored as text, so a caller that needs a number must convert it.
     */
    private String appVersionCode;
    private Drawable appIcon;
    /**
     * isquanxuan and isxXuanze are separate flags, and nothing here keeps them in step.
     */
    private boolean isquanxuan;
    public boolean isxXuanze;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(String appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public boolean isIsquanxuan() {
        return isquanxuan;
    }

    public void setIsquanxuan(boolean isquanxuan) {
        this.isquanxuan = isquanxuan;
    }

    public boolean isIsxXuanze() {
        return isxXuanze;
    }

    public void setIsxXuanze(boolean isxXuanze) {
        this.isxXuanze = isxXuanze;
    }
}
