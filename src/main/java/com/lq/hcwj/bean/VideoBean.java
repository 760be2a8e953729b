package com.lq.hcwj.bean;

/**
 * One group of files (视频); see FileGroupBean.
 */
public class VideoBean extends FileGroupBean<VideoBean.DataBean> {

    public static class DataBean extends FileGroupBean.Item {
    }
}
