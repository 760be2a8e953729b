/*
 * Reads package metadata through PackageManager for any installed package name: icon, label,
 * requested permissions, first signing signature and version name, plus meta-data from this app's
 * own manifest. Each lookup catches NameNotFoundException, prints the trace and returns null, so
 * callers must null-check every result.
 */
package com.jalrazo.bbb.bb.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * The context and its PackageManager are obtained once in the constructor, so the context must be
 * non-null.
 */
public class AppInfo2 {
    public Context context;
    public PackageManager packageManager;

    public AppInfo2(Context context) {
        this.context = context;
        packageManager = context.getPackageManager();
    }

    /**
     * 获取App的图标
     */
    public Drawable getAppIcon(String packageName) {
        Drawable drawable = null;
        try {
            //根据包名得到整个App的包描述信息对象
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            //得到app的图标（即使应用的logo）
            drawable = applicationInfo.loadIcon(packageManager);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An unknown package name yields null, not a placeholder icon.
            drawable = null;
        }
        return drawable;
    }

    /**
     * 获得App的名字
     */
    public String getAppLabel(String packageName) {
        String name = "";
        try {
            //根据包名得到整个App的包描述信息对象
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            //获取app的名称
            name = applicationInfo.loadLabel(packageManager).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A missing package makes the result null.
            name = null;
        }
        return name;
    }

    /**
     * 获得App所有的权限信息
     */
    public String[] getRequestedPermissions(String packageName) {
        // Result is the requestedPermissions array from PackageInfo, or null when the package is
        // not found.
        String[] permissions = null;
        try {
            //得到app的所有权限对应的包的信息对象
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            //获取所有的权限
            permissions = packageInfo.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            permissions = null;
            e.printStackTrace();
        }
        return permissions;
    }

    /**
     * 获得应用签名
     */
    public String getSignature(String packageName) {
        String hex = "";
        try {
            // GET_SIGNATURES makes PackageManager fill the signatures array; only index 0 is read,
            // so any further signatures are ignored, and toCharsString gives its hex-character
            // form.
            PackageInfo pis = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            hex = pis.signatures[0].toCharsString();
        } catch (PackageManager.NameNotFoundException e) {
            hex = null;
            e.printStackTrace();
        }
        return hex;
    }

    /**
     * 获得app的版本信息
     */
    public String getVersionName(String packageName) {
        String version = "";
        try {
            // Flag 0 is enough here, since versionName needs no extra GET_ flag.
            version = packageManager.getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 获取meta-data属性
     */
    public Object getMetaData(String key) {
        try {
            // Reads meta-data from this app's own manifest, not from another package. Returns null
            // if the lookup fails or the manifest has no meta-data.
            ApplicationInfo info = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only after a failed lookup.
        return null;
    }

}
