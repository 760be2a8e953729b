/*
 * Generic data-access contract over entity type T: insert, update and delete by entity, dropping
 * or clearing a named table, deletion by column values, and queries matched against a where
 * entity, one form also taking orderBy, startIndex and limit.
 */
package com.lq.hcwj.util.db;

import java.util.List;

/**
 * 描述:  数据访问层的接口
 */

public interface IBaseDao<T> {

    public long insert(T entity);

    public long update(T entity, T where);

    public int delete(T entity);
    public void dropTable(String table);

    /**
     * 清空表
     **/
    public void deleteTable(String table);
    public void Conditionaldeletion(String column,String orColumn,String value);

    List<T> query(T where);

    public List<T> query(T where, String orderBy, Integer startIndex, Integer limit);


}
