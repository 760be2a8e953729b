package com.lq.hcwj.bean;

import java.util.List;

/**
 * One group of files (音乐) under its label fileDate_added; isxainshi opens the group, xuanze
 * marks all of it chosen.
 */
public class MusicBean {
    private String fileDate_added;
    private List<DataBean> dataBean;
    private boolean isxainshi;
    private boolean xuanze;

    public String getFileDate_added() {
        return fileDate_added;
    }

    public void setFileDate_added(String fileDate_added) {
        this.fileDate_added = fileDate_added;
    }

    public List<DataBean> getDataBean() {
        return dataBean;
    }

    public void setDataBean(List<DataBean> dataBean) {
        this.dataBean = dataBean;
    }

    public boolean isIsxainshi() {
        return isxainshi;
    }

    public void setIsxainshi(boolean isxainshi) {
        this.isxainshi = isxainshi;
    }

    public boolean isXuanze() {
        return xuanze;
    }

    public void setXuanze(boolean xuanze) {
        this.xuanze = xuanze;
    }

    public static class DataBean {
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
}
