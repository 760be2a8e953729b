package com.lq.hcwj.bean;

/**
 * One group of files (相册); see FileGroupBean.
 */
public class AlbumBean extends FileGroupBean<AlbumBean.DataBean> {

    public static class DataBean extends FileGroupBean.Item {
    }
}
