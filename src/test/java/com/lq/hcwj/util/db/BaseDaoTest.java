/*
 * Checks that BaseDaoNewImpl maps a class marked with @DbTable and @DbField onto an SQLite table
 * and back. Rows are inserted, then queried with the non-null fields of an example object as the
 * filter, ordered and paged, then updated and deleted. A field without @DbField is neither stored
 * nor read back.
 */
package com.lq.hcwj.util.db;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseDaoTest {

    @DbTable("tb_row")
    public static class Row {
        @DbField("my_kind")
        String kind;
        @DbField("my_name")
        String name;
        String notStored;

        public Row() {
        }

        Row(String kind, String name) {
            this.kind = kind;
            this.name = name;
            this.notStored = "x";
        }
    }

    @Test
    public void roundTripWithWhereOrderAndPaging() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        BaseDaoNewImpl<Row> dao = new BaseDaoNewImpl<>();
        dao.init(db, Row.class);
        dao.insert(new Row("a", "b.txt"));
        dao.insert(new Row("b", "c.txt"));
        // A name containing a quote and SQL must stay plain data: it comes back unchanged and the
        // table survives.
        dao.insert(new Row("a", "a'; drop table tb_row; --"));

        List<Row> kindA = dao.query(new Row("a", null), "my_name desc", null, null);
        assertEquals(2, kindA.size());
        assertEquals("b.txt", kindA.get(0).name);
        assertEquals("a'; drop table tb_row; --", kindA.get(1).name);
        assertEquals(null, kindA.get(0).notStored);

        // An empty example matches all three rows. With the paging values 1 and 1, the single row
        // after the first by my_name is b.txt, since the quoted name sorts first.
        List<Row> page = dao.query(new Row(), "my_name", 1, 1);
        assertEquals(1, page.size());
        assertEquals("b.txt", page.get(0).name);

        assertEquals(1, dao.update(new Row("c", null), new Row(null, "c.txt")));
        assertEquals("c", dao.query(new Row(null, "c.txt")).get(0).kind);
        // Once c.txt's kind has become c, two rows of kind a remain, and deleting them leaves one
        // row.
        assertEquals(2, dao.delete(new Row("a", null)));
        assertEquals(1, dao.query(new Row()).size());
        db.close();
    }
}
