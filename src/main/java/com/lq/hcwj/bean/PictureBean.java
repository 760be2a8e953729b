package com.lq.hcwj.bean;

/**
 * One group of files (图片); see FileGroupBean.
 */
public class PictureBean extends FileGroupBean<PictureBean.DataBean> {

    public static class DataBean extends FileGroupBean.Item {
    }
}
