/*
 * Plain data holder for one group of recent files and its file rows, with a getter and setter per
 * field and no checks. A LatelyBean carries the group-level values and a list of nested DedaBena
 * rows. Nothing here ties the group values to the rows, so the code that fills it must keep them
 * in step. Every field starts null, 0 or false until its setter runs.
 */
package com.lq.hcwj.bean;

import java.util.List;

/**
 * One date group of recent files of one kind (title), with its files in mList.
 */
public class LatelyBean {
    private String title;
    private String shijian;
    /**
     * Set on its own: no method here derives it from mList, so a count of 3 stays 3 even if mList
     * later holds 5 entries.
     */
    private int shuliang;
    private boolean quanxaun;
    private String zongdaxiao;
    /**
     * Kept by reference: setmList stores the caller's list and getmList returns that same object,
     * so edits made through either are seen by the bean. It is null until set.
     */
    private List<DedaBena> mList;
    private boolean iszhankai;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShijian() {
        return shijian;
    }

    public void setShijian(String shijian) {
        this.shijian = shijian;
    }

    public int getShuliang() {
        return shuliang;
    }

    public void setShuliang(int shuliang) {
        this.shuliang = shuliang;
    }

    public boolean isQuanxaun() {
        return quanxaun;
    }

    public void setQuanxaun(boolean quanxaun) {
        this.quanxaun = quanxaun;
    }

    public String getZongdaxiao() {
        return zongdaxiao;
    }

    public void setZongdaxiao(String zongdaxiao) {
        this.zongdaxiao = zongdaxiao;
    }

    public List<DedaBena> getmList() {
        return mList;
    }

    public void setmList(List<DedaBena> mList) {
        this.mList = mList;
    }

    public boolean isIszhankai() {
        return iszhankai;
    }

    public void setIszhankai(boolean iszhankai) {
        this.iszhankai = iszhankai;
    }

    /** One file of the group; type 1 image, 2 document, 3 install package. */
    public static class DedaBena {
        private String fileId;
        private String fileName;
        private String filePath;
        private String fileSize;
        private boolean isxXuanze;
        /**
         * Starts at 0 before setType is called, which is none of the three kinds listed above.
         */
        private int type;

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
