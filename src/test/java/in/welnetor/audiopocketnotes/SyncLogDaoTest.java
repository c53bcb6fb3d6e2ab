/*
 * Checks the sync log DAO, which keeps the last sync time. An update before any insert changes
 * nothing, the first insert takes rowid 1, and later updates rewrite that row instead of adding
 * rows. Each test resets both tables through the shared DbHelper and uses the handle fetched after
 * the reset.
 */
package in.welnetor.audiopocketnotes;

import android.database.sqlite.SQLiteDatabase;

import in.welnetor.audiopocketnotes.dao.DbHelper;
import in.welnetor.audiopocketnotes.dao.SyncLogDao;
import in.welnetor.audiopocketnotes.model.SyncLog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SyncLogDaoTest {

    private SQLiteDatabase db;

    @Before
    public void emptyDatabase() {
        DbHelper helper = DbHelper.getInstance(RuntimeEnvironment.getApplication());
        helper.resetTables();
        db = helper.getWritableDatabase();
    }

    @Test
    public void theFirstSyncTimeIsInsertedAndLaterOnesRewriteRowOne() {
        // On an empty table the update reports 0 rows and must not insert one.
        assertEquals(0, SyncLogDao.update(db, new SyncLog(null, "too early")));
        assertTrue(SyncLogDao.list(db).isEmpty());

        SyncLog first = new SyncLog(null, "2026-01-01 10:00");
        SyncLogDao.insert(db, first);
        assertEquals(Integer.valueOf(1), first.getId());

        // The passed id is null, yet one row changes and the list still holds a single row, so
        // update does not depend on the object's id.
        assertEquals(1, SyncLogDao.update(db, new SyncLog(null, "2026-01-02 11:00")));
        List<SyncLog> rows = SyncLogDao.list(db);
        assertEquals(1, rows.size());
        assertEquals("2026-01-02 11:00", rows.get(0).getLastSync());
    }

    @Test
    public void theLogIsListedLowestIdFirstAndFoundById() {
        // Rows are inserted as 3 then 1, so the list must order by id rather than by insertion.
        // findById takes a long, and id 2 was never stored, so it gives null.
        SyncLogDao.insert(db, new SyncLog(3, "third"));
        SyncLogDao.insert(db, new SyncLog(1, "first"));

        List<SyncLog> rows = SyncLogDao.list(db);
        assertEquals(2, rows.size());
        assertEquals(Integer.valueOf(1), rows.get(0).getId());
        assertEquals("first", rows.get(0).getLastSync());
        assertEquals(Integer.valueOf(3), rows.get(1).getId());
        assertEquals("third", SyncLogDao.findById(db, 3L).getLastSync());
        assertNull(SyncLogDao.findById(db, 2L));
    }

    @Test
    public void everyQueryClosesItsCursorWithOrWithoutRows() {
        SyncLogDao.insert(db, new SyncLog(1, "first"));
        CursorRecorder recorder = new CursorRecorder(db);

        assertEquals(1, SyncLogDao.list(recorder.db).size());
        assertEquals("first", SyncLogDao.findById(recorder.db, 1L).getLastSync());
        assertNull(SyncLogDao.findById(recorder.db, 2L));
        // Three queries made three cursors, and each must be closed, including the one from the
        // findById that found nothing.
        recorder.assertAllClosed(3);
    }
}
