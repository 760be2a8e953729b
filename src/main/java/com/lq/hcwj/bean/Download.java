/*
 * Holds one file's name, path and size text plus a chosen flag. It has the same fields as
 * FileGroupBean.Item but does not extend it, so FileGroupBean.chosen cannot take it.
 */
package com.lq.hcwj.bean;

/**
 * A file of the download folder.
 */
public class Download {
    private String fileName;
    private String filePath;
    private String fileSize;
    private boolean isxXuanze;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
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
}
