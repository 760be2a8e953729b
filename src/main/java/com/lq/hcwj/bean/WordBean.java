package com.lq.hcwj.bean;

/**
 * One group of files (文档); see FileGroupBean.
 */
public class WordBean extends FileGroupBean<WordBean.DataBean> {

    public static class DataBean extends FileGroupBean.Item {
    }
}
