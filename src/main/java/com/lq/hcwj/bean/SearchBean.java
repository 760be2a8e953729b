/*
 * Mutable holder for one search hit, with a getter and setter per field and no checks, so any
 * field may stay null until set.
 */
package com.lq.hcwj.bean;

/**
 * One search hit: the file's name, path, formatted size and modification date, and whether it is ticked.
 */
public class SearchBean {
    private String name;
    private String path;
    /**
     * Size and riqi are stored as display text, not as numbers.
     */
    private String fileSize;
    private String riqi;
    /**
     * false by default, so each new hit starts unticked.
     */
    private boolean isqaunzhong;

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

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getRiqi() {
        return riqi;
    }

    public void setRiqi(String riqi) {
        this.riqi = riqi;
    }

    public boolean isIsqaunzhong() {
        return isqaunzhong;
    }

    public void setIsqaunzhong(boolean isqaunzhong) {
        this.isqaunzhong = isqaunzhong;
    }
}
