/*
 * Row type for the tb_RecordBean table: the DbTable and DbField annotations give the table and
 * column names the database layer uses, and every column is stored as a String. FileController
 * fills one instance for each listing that parses without error and inserts it, with dataBean
 * holding the Gson JSON of that listing's entries.
 */
package com.lq.hcwj.bean;

import com.lq.hcwj.util.db.DbField;
import com.lq.hcwj.util.db.DbTable;

import java.io.Serializable;

/**
 * 创建数据库表
 */
@DbTable("tb_RecordBean")
public class RecordBean implements Serializable {

    //是否成功
    @DbField("my_iscehngg")
    private String iscehngg;
    //总大小
    @DbField("my_zongdaxiao")
    private String zongdaxiao;
    //数量
    @DbField("my_shuliang")
    private String shuliang;
    //日期
    @DbField("my_riqi")
    private String riqi;
    //数据源
    @DbField("my_dataBean")
    public String dataBean;


    public String getIscehngg() {
        return iscehngg;
    }

    public void setIscehngg(String iscehngg) {
        this.iscehngg = iscehngg;
    }

    public String getZongdaxiao() {
        return zongdaxiao;
    }

    public void setZongdaxiao(String zongdaxiao) {
        this.zongdaxiao = zongdaxiao;
    }

    public String getShuliang() {
        return shuliang;
    }

    public void setShuliang(String shuliang) {
        this.shuliang = shuliang;
    }

    public String getRiqi() {
        return riqi;
    }

    public void setRiqi(String riqi) {
        this.riqi = riqi;
    }

    public String getDataBean() {
        return dataBean;
    }

    /**
     * FileController passes a JSON array of maps keyed fileSize, iswancheng, isqaunzhong, name and
     * path.
     */
    public void setDataBean(String dataBean) {
        this.dataBean = dataBean;
    }
}
