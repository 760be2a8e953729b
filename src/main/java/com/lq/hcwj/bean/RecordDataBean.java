package com.lq.hcwj.bean;

/**
 * One file of a stored transfer: FileController keeps a map with these keys per file in
 * RecordBean.dataBean as JSON.
 */
public class RecordDataBean {

    private String name;
    private String path;
    private String fileSize;
    //是否选中
    private String isqaunzhong;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getIsqaunzhong() {
        return isqaunzhong;
    }

    public void setIsqaunzhong(String isqaunzhong) {
        this.isqaunzhong = isqaunzhong;
    }
}
