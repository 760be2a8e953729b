package com.lq.hcwj.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of files under its label fileDate_added; isxainshi opens the group, xuanze marks all
 * of it chosen. Each tab's bean (VideoBean, WordBean, ...) is a group of its own DataBean items.
 */
public class FileGroupBean<T extends FileGroupBean.Item> {
    private String fileDate_added;
    private List<T> dataBean;
    private boolean isxainshi;
    private boolean xuanze;

    public String getFileDate_added() {
        return fileDate_added;
    }

    public void setFileDate_added(String fileDate_added) {
        this.fileDate_added = fileDate_added;
    }

    public List<T> getDataBean() {
        return dataBean;
    }

    public void setDataBean(List<T> dataBean) {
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

    /** The ticked items of these groups, as the list that the send screen takes. */
    public static List<XuanZhongBean> chosen(List<? extends FileGroupBean<?>> groups) {
        List<XuanZhongBean> list = new ArrayList<>();
        for (FileGroupBean<?> group : groups) {
            for (Item bean : group.getDataBean()) {
                if (bean.isIsxXuanze()) {
                    XuanZhongBean xuanZhongBean = new XuanZhongBean();
                    xuanZhongBean.setName(bean.getFileName());
                    xuanZhongBean.setPath(bean.getFilePath());
                    xuanZhongBean.setSize(bean.getFileSize());
                    xuanZhongBean.setType("文件");
                    list.add(xuanZhongBean);
                }
            }
        }
        return list;
    }

    public static class Item {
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
