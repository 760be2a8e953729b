package com.lq.hcwj.util.db;

import android.database.sqlite.SQLiteDatabase;

import com.lq.hcwj.util.RxToast;

/**
 * 数据库工厂模式
 */
public class BaseDaoFactory {
    /***
     * 饿汉式单例模式
     */

    private static final BaseDaoFactory ourInstance = new BaseDaoFactory();
    private SQLiteDatabase sqLiteDatabase;
    private String sqliteDatabasePath;//数据库路径

    /**
     * Eagerly created instance; every DAO it hands out shares the one database handle.
     */
    public static BaseDaoFactory getOurInstance() {
        return ourInstance;
    }

    private BaseDaoFactory() {
        sqliteDatabasePath = "/data/data/com.sjbjqlds.op/mywjhc.db";
    }

    /**
     * 打开数据库
     */
    public void openDatabase() {
        // Opens the database only once and reuses the handle after that. The path is the running
        // package's data directory, e.g. /data/data/<package>/mywjhc.db, so RxToast.getContext()
        // must return a context by the first call.
        if (sqLiteDatabase == null) {
            //打开或创建一个数据库
            sqLiteDatabase = SQLiteDatabase.openOrCreateDatabase(
                    new StringBuffer()
                            .append(RxToast.getContext().getFilesDir().getParent())
                            .append("/mywjhc.db")
                            .toString(), null);
        }
    }

    /**
     * The DAO class needs an accessible no-arg constructor; if it cannot be created, the error is
     * printed and null is returned.
     */
    public <T extends BaseDao<M>, M> T getBaseDao(Class<T> tClass, Class<M> entityClass) {
        openDatabase();
        T baseDao = null;
        try {
            baseDao = tClass.newInstance();
            baseDao.init(sqLiteDatabase, entityClass);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return baseDao;
    }
}
