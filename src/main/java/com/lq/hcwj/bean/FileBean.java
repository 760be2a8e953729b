/*
 * Plain holder for a file's name, path, icon and size text plus two boolean flags, read and
 * written through getters and setters with no checks or logic of their own; the default
 * constructor leaves the object fields null and both flags false.
 */
package com.lq.hcwj.bean;

import android.graphics.drawable.Drawable;

public class FileBean {
    public String name;
    public String path;
    /**
     * Despite its name, iconId holds a Drawable object itself, not a resource id.
     */
    public Drawable iconId;

    private String fileSize;
    private boolean isxXuanze;
    private boolean isquanxuan;

    public FileBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Drawable getIconId() {
        return iconId;
    }

    public void setIconId(Drawable iconId) {
        this.iconId = iconId;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public boolean isIsxXuanze() {
        return isxXuanze;
    }

    public void setIsxXuanze(boolean isxXuanze) {
        this.isxXuanze = isxXuanze;
    }

    public boolean isIsquanxuan() {
        return isquanxuan;
    }

    public void setIsquanxuan(boolean isquanxuan) {
        this.isquanxuan = isquanxuan;
    }
}
