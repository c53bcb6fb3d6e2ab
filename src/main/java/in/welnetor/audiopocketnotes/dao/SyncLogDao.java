package in.welnetor.audiopocketnotes.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import in.welnetor.audiopocketnotes.model.SyncLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers for the "sync_log" table. The update method treats this table as a single row
 * with id 1.
 */
public class SyncLogDao {

    /**
     * The row is inserted under the object's own id. The object's id is then set to the returned
     * rowid, or to -1 if the insert failed.
     */
    public static void insert(SQLiteDatabase db, SyncLog syncLog) {

        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        values.put("id", syncLog.getId());
        values.put("last_sync", syncLog.getLastSync());

        // Insert the new row, returning the primary key value of the new row
        long newRowId = db.insert("sync_log", null, values);

        syncLog.setId((int) newRowId);
    }

    public static int update(SQLiteDatabase db, SyncLog syncLog) {

        // New value for one column
        ContentValues values = new ContentValues();
        values.put("last_sync", syncLog.getLastSync());

        // The update always targets row id 1, whatever syncLog.getId() holds. It returns 0 while
        // that row does not exist yet, so the first sync time has to be stored with insert.
        int nofRows = db.update("sync_log", values, "id = 1", null);

        return nofRows;
    }

    /**
     * Returns all rows, lowest id first. An empty table gives an empty list.
     */
    public static List<SyncLog> list(SQLiteDatabase db) {

        List<SyncLog> dataList = new ArrayList<SyncLog>();

        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = {
                "id",
                "last_sync"
        };

        // No filter: all rows
        String selection = null;
        String[] selectionArgs = null;

        // How you want the results sorted in the resulting Cursor
        String sortOrder =
                "id ASC ";

        Cursor c = db.query(
                "sync_log",  // The table to query
                projection,               // The columns to return
                selection,                // The columns for the WHERE clause
                selectionArgs,            // The values for the WHERE clause
                null,                     // don't group the rows
                null,                     // don't filter by row groups
                sortOrder                 // The sort order
        );

        c.moveToFirst();
        while (!c.isAfterLast()) {
            Long id = c.getLong(c.getColumnIndex("id"));
            SyncLog syncLog = new SyncLog(id.intValue(),
                    c.getString(c.getColumnIndex("last_sync"))
            );
            dataList.add(syncLog);
            c.moveToNext();
        }
        c.close();

        return dataList;
    }

    /**
     * Returns the row with this id, or null when there is none. A null id throws
     * NullPointerException when the argument is built.
     */
    public static SyncLog findById(SQLiteDatabase db, Long id) {

        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = {
                "id",
                "last_sync"
        };

        // Filter results by id
        String selection = "id = ? ";
        // The id is bound as text, and the INTEGER affinity of the id column lets "1" match row 1.
        String[] selectionArgs = { id.toString() };

        // How you want the results sorted in the resulting Cursor
        String sortOrder = null;

        Cursor c = db.query(
                "sync_log",  // The table to query
                projection,               // The columns to return
                selection,                // The columns for the WHERE clause
                selectionArgs,            // The values for the WHERE clause
                null,                     // don't group the rows
                null,                     // don't filter by row groups
                sortOrder                 // The sort order
        );

        SyncLog syncLog = null;
        if(null != c && c.getCount() > 0) {
            c.moveToFirst();
            Long rowId = c.getLong(c.getColumnIndex("id"));
            syncLog = new SyncLog(rowId.intValue(),
                c.getString(c.getColumnIndex("last_sync"))
            );
        }
        c.close();

        return syncLog;
    }

}
