/*
 * Maps annotated entity fields to one SQLite table and turns entities into SQL through reflection.
 * init must run first: it reads the table name, creates the table and records the column-to-field
 * map that every other method walks. Writes pass an entity through values, conditions pass one
 * through selection, and query builds new entities back from cursor rows. Because null fields are
 * skipped on both paths, the same entity type serves as both the data to write and the filter to
 * match.
 */
package com.lq.hcwj.util.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * DAO over one SQLite table: the table is named by the entity's @DbTable and has a TEXT column for
 * each String field marked @DbField. A "where" entity matches on its non-null fields.
 */
public abstract class BaseDao<T> implements IBaseDao<T> {

    /**
     * Set by init and reused by every statement; nothing here opens or closes it.
     */
    private SQLiteDatabase sqLiteDatabase;
    private String tableName;
    private Class<T> entityClass;
    /**
     * Column name to field; the insertion order fixes the column order in the create statement and
     * the order of the "?" arguments.
     */
    private final Map<String, Field> columns = new LinkedHashMap<>();

    void init(SQLiteDatabase sqLiteDatabase, Class<T> entityClass) {
        this.sqLiteDatabase = sqLiteDatabase;
        this.entityClass = entityClass;
        // The entity class must carry @DbTable, since its value is read without a null check.
        tableName = entityClass.getAnnotation(DbTable.class).value();
        StringBuilder sql = new StringBuilder("create table if not exists ").append(tableName).append("(");
        for (Field field : entityClass.getDeclaredFields()) {
            DbField dbField = field.getAnnotation(DbField.class);
            if (dbField != null) {
                field.setAccessible(true);
                // The comma test runs before the put, so the first column gets no leading comma.
                sql.append(columns.isEmpty() ? "" : ",").append(dbField.value()).append(" TEXT");
                columns.put(dbField.value(), field);
            }
        }
        sqLiteDatabase.execSQL(sql.append(")").toString());
    }

    /**
     * Raw-SQL querying is left to subclasses; the methods here do not call it.
     */
    public abstract List<T> query(String sql);

    @Override
    public long insert(T entity) {
        // Only non-null fields are written, so the other columns stay NULL. The result is the new
        // row id, or -1 when SQLite rejects the row.
        return sqLiteDatabase.insert(tableName, null, values(entity));
    }

    @Override
    public long update(T entity, T where) {
        List<String> args = new ArrayList<>();
        // Arguments are evaluated left to right, so selection fills args before args.toArray reads
        // them. A where with no non-null fields gives a null selection and updates every row.
        return sqLiteDatabase.update(tableName, values(entity), selection(where, args), args.toArray(new String[0]));
    }

    @Override
    public int delete(T entity) {
        List<String> args = new ArrayList<>();
        // An entity whose fields are all null matches every row, so the whole table is cleared.
        return sqLiteDatabase.delete(tableName, selection(entity, args), args.toArray(new String[0]));
    }

    @Override
    public void dropTable(String table) {
        sqLiteDatabase.execSQL("drop table if exists " + table);
    }

    @Override
    public void deleteTable(String table) {
        sqLiteDatabase.execSQL("delete from " + table);
    }

    /** Deletes the rows where column or orColumn holds value. */
    @Override
    public void Conditionaldeletion(String column, String orColumn, String value) {
        // The value is bound twice, once for each "?".
        sqLiteDatabase.delete(tableName, column + "=? or " + orColumn + "=?", new String[]{value, value});
    }

    @Override
    public List<T> query(T where) {
        return query(where, null, null, null);
    }

    @Override
    public List<T> query(T where, String orderBy, Integer startIndex, Integer limit) {
        List<String> args = new ArrayList<>();
        String selection = selection(where, args);
        // A limit is applied only when both numbers are given. For example, startIndex 20 and
        // limit 10 give "20,10", which in SQLite skips 20 rows and returns the next 10.
        String limitString = startIndex != null && limit != null ? startIndex + "," + limit : null;
        List<T> result = new ArrayList<>();
        // A null column list selects every column. try-with-resources closes the cursor even when
        // reflection fails.
        try (Cursor cursor = sqLiteDatabase.query(tableName, null, selection, args.toArray(new String[0]),
                null, null, orderBy, limitString)) {
            while (cursor.moveToNext()) {
                // The entity needs an accessible no-argument constructor. Otherwise the reflection
                // exception is rethrown as IllegalStateException.
                T item = entityClass.newInstance();
                for (Map.Entry<String, Field> column : columns.entrySet()) {
                    // Throws if a mapped column is missing from the result set.
                    column.getValue().set(item, cursor.getString(cursor.getColumnIndexOrThrow(column.getKey())));
                }
                result.add(item);
            }
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    private ContentValues values(T entity) {
        ContentValues values = new ContentValues();
        for (Map.Entry<String, Field> column : columns.entrySet()) {
            Object value = get(column.getValue(), entity);
            // Skipping nulls means an update changes only the fields that are set on the entity.
            if (value != null) {
                values.put(column.getKey(), value.toString());
            }
        }
        return values;
    }

    /** "col=? and ..." for the non-null fields of where (null when there are none); their values go to args. */
    private String selection(T where, List<String> args) {
        StringBuilder selection = new StringBuilder();
        for (Map.Entry<String, Field> column : columns.entrySet()) {
            Object value = where == null ? null : get(column.getValue(), where);
            if (value != null) {
                selection.append(selection.length() == 0 ? "" : " and ").append(column.getKey()).append("=?");
                args.add(value.toString());
            }
        }
        // Null rather than an empty string, so SQLite applies no WHERE clause at all.
        return selection.length() == 0 ? null : selection.toString();
    }

    private static Object get(Field field, Object entity) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
