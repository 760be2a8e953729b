/*
 * Day-grouped file lists: byDay turns a cursor of file rows into groups, one for each run of rows
 * with the same day label, and chosen flattens the ticked items of any such groups into
 * XuanZhongBean entries for sending. The group and item types are created by reflection, so each
 * needs an accessible no-argument constructor. The group flags isxainshi and xuanze are plain
 * fields that byDay leaves false.
 */
package com.lq.hcwj.bean;

import android.database.Cursor;

import com.lq.hcwj.util.FileUtil;
import com.lq.hcwj.util.TimeConversionUtil;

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

    /**
     * Reads rows of (name, path, size, date added in seconds), newest first, into one group per
     * day added (labelled by TimeConversionUtil.getDateToString), and closes the cursor.
     */
    public static <G extends FileGroupBean<D>, D extends Item> List<G> byDay(Cursor cursor, Class<G> groupClass, Class<D> itemClass) {
        List<G> list = new ArrayList<>();
        // A null cursor gives an empty list rather than an error.
        if (cursor == null) {
            return list;
        }
        try {
            G group = null;
            while (cursor.moveToNext()) {
                String day = TimeConversionUtil.getDateToString(cursor.getLong(3));
                // A new group starts whenever the day differs from the previous row's, so rows
                // must arrive sorted by date: rows for days A, B, A give three groups, two of them
                // labelled A.
                if (group == null || !day.equals(group.getFileDate_added())) {
                    // If newInstance fails, the error is rethrown as IllegalStateException, and
                    // the finally block still closes the cursor.
                    group = groupClass.newInstance();
                    group.setFileDate_added(day);
                    group.setDataBean(new ArrayList<D>());
                    list.add(group);
                }
                D bean = itemClass.newInstance();
                bean.setFileName(cursor.getString(0));
                bean.setFilePath(cursor.getString(1));
                // The size is stored as the formatted text from FileUtil.FormetFileSize, not as
                // the byte count.
                bean.setFileSize(FileUtil.FormetFileSize(cursor.getLong(2)));
                group.getDataBean().add(bean);
            }
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    /** The ticked items of these groups, as the list that the send screen takes. */
    public static List<XuanZhongBean> chosen(List<? extends FileGroupBean<?>> groups) {
        List<XuanZhongBean> list = new ArrayList<>();
        for (FileGroupBean<?> group : groups) {
            for (Item bean : group.getDataBean()) {
                // Only the item flags count; a group's xuanze flag is not consulted, so ticking a
                // group must also tick its items for them to be sent.
                if (bean.isIsxXuanze()) {
                    XuanZhongBean xuanZhongBean = new XuanZhongBean();
                    xuanZhongBean.setName(bean.getFileName());
                    xuanZhongBean.setPath(bean.getFilePath());
                    xuanZhongBean.setSize(bean.getFileSize());
                    // Every entry gets the same type label, whatever the file kind.
                    xuanZhongBean.setType("文件");
                    list.add(xuanZhongBean);
                }
            }
        }
        return list;
    }

    /**
     * Base of each tab's DataBean; byDay fills name, path and size, and the tick flag starts
     * false.
     */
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
