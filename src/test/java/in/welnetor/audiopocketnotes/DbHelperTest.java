/*
 * Checks DbHelper's lifecycle under Robolectric. getInstance hands every caller the same helper,
 * the database opens at version 3 with empty categories and sync_log tables, and resetTables
 * empties both tables. Each test resets first, so rows left by other tests cannot leak in. addRows
 * puts one row into each table, so empty tables afterwards show that a recreation or reset really
 * happened.
 */
package in.welnetor.audiopocketnotes;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import in.welnetor.audiopocketnotes.dao.DbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    private DbHelper helper;

    @Before
    public void emptyDatabase() {
        helper = DbHelper.getInstance(RuntimeEnvironment.getApplication());
        helper.resetTables();
    }

    private static long count(SQLiteDatabase db, String table) {
        return DatabaseUtils.queryNumEntries(db, table);
    }

    /**
     * Only the listed columns are set. insert returns -1 on failure, so each positive-rowid check
     * fails the test if either row is refused.
     */
    private static void addRows(SQLiteDatabase db) {
        ContentValues log = new ContentValues();
        log.put("last_sync", "2026-01-01");
        assertTrue(db.insert("sync_log", null, log) > 0);
        ContentValues category = new ContentValues();
        category.put("category_name", "a");
        category.put("parent_id", 0);
        category.put("is_content_category", 0);
        category.put("ord", 1);
        category.put("is_active", 1);
        category.put("is_deleted", 0);
        assertTrue(db.insert("categories", null, category) > 0);
    }

    @Test
    public void everyCallerSharesOneHelperThatCreatesBothTablesAtVersion3() {
        assertSame(helper, DbHelper.getInstance(RuntimeEnvironment.getApplication()));
        SQLiteDatabase db = helper.getWritableDatabase();
        assertEquals(3, db.getVersion());
        assertTrue(db.getPath().endsWith("samvidhanpariksha"));
        assertEquals(0, count(db, "categories"));
        assertEquals(0, count(db, "sync_log"));
    }

    @Test
    public void aFileAtAnOlderOrNewerVersionIsRecreatedEmpty() {
        // Both a lower and a higher stored version must lead to recreation. setVersion fakes the
        // stored version, and closing the helper forces the next getWritableDatabase to reopen the
        // file and compare versions; without the close, the cached connection would be reused and
        // no version change would run.
        for (int otherVersion : new int[]{2, 4}) {
            SQLiteDatabase db = helper.getWritableDatabase();
            addRows(db);
            db.setVersion(otherVersion);
            helper.close();

            db = helper.getWritableDatabase();
            assertEquals(3, db.getVersion());
            assertEquals(0, count(db, "categories"));
            assertEquals(0, count(db, "sync_log"));
        }
    }

    @Test
    public void resetEmptiesBothTablesClosesTheDatabaseAndLeavesThemUsable() {
        SQLiteDatabase db = helper.getWritableDatabase();
        addRows(db);

        helper.resetTables();

        // The handle taken before the reset is closed by it, so callers must fetch a fresh one.
        // The final insert shows that the tables still exist after being emptied.
        assertFalse(db.isOpen());
        db = helper.getWritableDatabase();
        assertEquals(0, count(db, "categories"));
        assertEquals(0, count(db, "sync_log"));
        addRows(db);
        assertEquals(1, count(db, "categories"));
    }
}
