/*
 * Creates and versions the SQLite database that holds the category and sync-log tables, and hands
 * out one shared helper through getInstance. On first open the platform calls onCreate, which runs
 * both CREATE statements. When the stored version differs from DATABASE_VERSION in either
 * direction, both tables are dropped and rebuilt empty, so existing rows are lost. resetTables
 * instead empties both tables and keeps their schema.
 */
package in.welnetor.audiopocketnotes.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import in.welnetor.audiopocketnotes.model.DbContract;

public class DbHelper extends SQLiteOpenHelper {

	// If you change the database schema, you must increment the database version.
	public static final int DATABASE_VERSION = 3;
	public static final String DATABASE_NAME = "samvidhanpariksha";

	private static DbHelper mInstance = null;

	//***********Category Table*******//
	public static final String SQL_CREATE_CATEGORY =
			"CREATE TABLE " + DbContract.Category.TABLE_NAME + " ( " +
			DbContract.Category.COL_ID + " INTEGER PRIMARY KEY ," +
			DbContract.Category.COL_CATEGORY_NAME + " TEXT NOT NULL ," +
			DbContract.Category.COL_AUDIO_FILE_PATH + " TEXT NULL ," +
			DbContract.Category.COL_PARENT_ID + " INTEGER NOT NULL ," +
			DbContract.Category.COL_IS_CONTENT_CATEGORY + " INTEGER NOT NULL ," +
			DbContract.Category.COL_CONTENT + " TEXT NULL ," +
			DbContract.Category.COL_CATEGORY_TYPE + " TEXT NULL ," +
			DbContract.Category.COL_VIDEO_URL + " TEXT NULL ," +
			DbContract.Category.COL_VIDEO_ID + " TEXT NULL ," +
			DbContract.Category.COL_ORD + " TEXT NOT NULL ," +
			DbContract.Category.COL_IS_ACTIVE + " TEXT NOT NULL ," +
			DbContract.Category.COL_IS_DELETED + " TEXT NOT NULL " +
			" ) ";

	public static final String SQL_DELETE_CATEGORY =
			"DROP TABLE IF EXISTS " + DbContract.Category.TABLE_NAME;

	//***********Sync_Log Table*******//
	public static final String SQL_CREATE_SYNC_LOG =
			"CREATE TABLE " + DbContract.SyncLog.TABLE_NAME + " ( " +
			DbContract.SyncLog.COL_ID + " INTEGER PRIMARY KEY ," +
			DbContract.SyncLog.COL_LAST_SYNC + " TEXT NULL" +
			" ) ";

	public static final String SQL_DELETE_SYNC_LOG =
			"DROP TABLE IF EXISTS " + DbContract.SyncLog.TABLE_NAME;

	private DbHelper(Context ctx) {
		super(ctx, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/*
	 * Returns the single shared instance of this class
	 */
	public static DbHelper getInstance(Context ctx) {

		if (mInstance == null) {
			// Keeping the application context rather than the caller's context stops the singleton
			// from holding an Activity alive.
			mInstance = new DbHelper(ctx.getApplicationContext());
		}

		return mInstance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		//***********Category Table*******//
		db.execSQL(SQL_CREATE_CATEGORY);
		//***********Sync_Log Table*******//
		db.execSQL(SQL_CREATE_SYNC_LOG);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		//***********Drop and recreate all tables*******//
		db.execSQL(SQL_DELETE_CATEGORY);
		// Both tables must be gone before onCreate runs, because its CREATE TABLE statements have
		// no IF NOT EXISTS and would fail on a table that still exists.
		db.execSQL(SQL_DELETE_SYNC_LOG);
		onCreate(db);
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// A move from version 3 back to 2 takes the same drop-and-recreate path, instead of the
		// platform's default of throwing on downgrade.
		onUpgrade(db, oldVersion, newVersion);
	}

	public void resetTables() {
		// Gets the data repository in write mode
		SQLiteDatabase db = getWritableDatabase();
		// A null where clause deletes every row but leaves the table in place, so no version
		// change or onCreate is involved.
		db.delete(DbContract.Category.TABLE_NAME, null, null);
		db.delete(DbContract.SyncLog.TABLE_NAME, null, null);
		db.close();
	}

}
