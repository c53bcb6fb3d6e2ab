package in.welnetor.audiopocketnotes;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A second connection to a database file that keeps every cursor its queries create, so a test can
 * check that the DAOs close them.
 */
final class CursorRecorder {

    private final List<Cursor> cursors = new ArrayList<Cursor>();
    final SQLiteDatabase db;

    CursorRecorder(SQLiteDatabase shared) {
        db = SQLiteDatabase.openDatabase(shared.getPath(), (database, driver, table, query) -> {
            Cursor cursor = new SQLiteCursor(driver, table, query);
            cursors.add(cursor);
            return cursor;
        }, SQLiteDatabase.OPEN_READWRITE);
    }

    void assertAllClosed(int queries) {
        assertEquals(queries, cursors.size());
        for (Cursor cursor : cursors) {
            assertTrue(cursor.isClosed());
        }
        db.close();
    }
}
