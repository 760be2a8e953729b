package com.lq.hcwj.bean;

/**
 * One group of files (音乐); see FileGroupBean.
 */
public class MusicBean extends FileGroupBean<MusicBean.DataBean> {

    public static class DataBean extends FileGroupBean.Item {
    }
}
