/*
 * Concrete BaseDao whose query(String) ignores the SQL and always returns null.
 */
package com.lq.hcwj.util.db;

import java.util.List;

public class BaseDaoNewImpl<T> extends BaseDao<T> {
    @Override
    public List<T> query(String sql) {
        return null;
    }
}
