package in.welnetor.audiopocketnotes.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import in.welnetor.audiopocketnotes.model.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that map Category objects to rows of the "categories" table. Each method works on
 * a database the caller has already opened.
 */
public class CategoryDao {

    /**
     * Every column is written, including id, so a caller can insert a row under a known id. The
     * object's id is then replaced with the rowid SQLite returned.
     */
    public static void insert(SQLiteDatabase db, Category category) {

        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        values.put("id", category.getId());
        values.put("category_name", category.getCategory_name());
        values.put("audio_file_path", category.getAudio_file_path());
        values.put("parent_id", category.getParent_id());
        values.put("is_content_category", category.getIs_content_category());
        values.put("content", category.getContent());
        values.put("category_type", category.getCategory_type());
        values.put("video_url", category.getVideo_url());
        values.put("video_id", category.getVideo_id());
        values.put("ord", category.getOrd());
        values.put("is_active", category.getIs_active());
        values.put("is_deleted", category.getIs_deleted() );

        // Insert the new row, returning the primary key value of the new row
        long newRowId = db.insert("categories", null, values);

        // db.insert returns -1 when the row could not be inserted, so after a failure the
        // category's id is -1.
        category.setId((int) newRowId);
    }

    /**
     * Rewrites every column except id for the row whose id matches the category. Returns the
     * number of rows changed, which is 0 when no row has that id.
     */
    public static int update(SQLiteDatabase db, Category category) {

        // New values for every column except the id
        ContentValues values = new ContentValues();
        values.put("category_name", category.getCategory_name());
        values.put("audio_file_path", category.getAudio_file_path());
        values.put("parent_id", category.getParent_id());
        values.put("is_content_category", category.getIs_content_category());
        values.put("content", category.getContent());
        values.put("category_type", category.getCategory_type());
        values.put("video_url", category.getVideo_url());
        values.put("video_id", category.getVideo_id());
        values.put("ord", category.getOrd());
        values.put("is_active", category.getIs_active());
        values.put("is_deleted", category.getIs_deleted() );

        int nofRows = db.update("categories", values, "id = ?", new String[]{String.valueOf(category.getId())});

        return nofRows;
    }

    /**
     * Returns only active, non-deleted categories, lowest id first. An empty table or no matching
     * rows gives an empty list, never null.
     */
    public static List<Category> list(SQLiteDatabase db) {

        List<Category> dataList = new ArrayList<Category>();

        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = {
                "id",
                "category_name",
                "audio_file_path",
                "parent_id",
                "is_content_category",
                "content",
                "category_type",
                "video_url",
                "video_id",
                "ord",
                "is_active",
                "is_deleted"
        };

        // Only active, not deleted categories
        String selection = "is_active = ? AND is_deleted = ?";
        // is_active and is_deleted are declared TEXT, so stored numbers are kept as the text '1'
        // or '0' and compare equal to these string arguments.
        String[] selectionArgs = { "1", "0" };

        // How you want the results sorted in the resulting Cursor
        String sortOrder =
                "id ASC ";

        Cursor c = db.query(
                "categories",  // The table to query
                projection,               // The columns to return
                selection,                // The columns for the WHERE clause
                selectionArgs,            // The values for the WHERE clause
                null,                     // don't group the rows
                null,                     // don't filter by row groups
                sortOrder                 // The sort order
        );

        // On an empty cursor moveToFirst leaves it after the last row, so the loop body never
        // runs.
        c.moveToFirst();
        while (!c.isAfterLast()) {
            Long id = c.getLong(c.getColumnIndex("id"));
            // ord, is_active and is_deleted are TEXT columns read with getInt, which lets SQLite
            // convert the stored text. Text that is not a number reads as 0.
            Category category = new Category(id.intValue(),
                    c.getString(c.getColumnIndex("category_name")),
                    c.getString(c.getColumnIndex("audio_file_path")),
                    c.getInt(c.getColumnIndex("parent_id")),
                    c.getInt(c.getColumnIndex("is_content_category")),
                    c.getString(c.getColumnIndex("content")),
                    c.getString(c.getColumnIndex("category_type")),
                    c.getString(c.getColumnIndex("video_url")),
                    c.getString(c.getColumnIndex("video_id")),
                    c.getInt(c.getColumnIndex("ord")),
                    c.getInt(c.getColumnIndex("is_active")),
                    c.getInt(c.getColumnIndex("is_deleted"))
            );
            dataList.add(category);
            c.moveToNext();
        }
        c.close();

        return dataList;
    }

    /**
     * Returns every direct child of parent_id, including inactive and deleted rows, in no
     * guaranteed order. Grandchildren are not included.
     */
    public static List<Category> getAllChildrens(SQLiteDatabase db, Integer parent_id) {

        List<Category> dataList = new ArrayList<Category>();

        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = {
                "id",
                "category_name",
                "audio_file_path",
                "parent_id",
                "is_content_category",
                "content",
                "category_type",
                "video_url",
                "video_id",
                "ord",
                "is_active",
                "is_deleted"
        };

        // Filter results by parent category
        String selection = "parent_id = ? ";
        // A null parent_id throws NullPointerException here. The text argument is compared against
        // the INTEGER column parent_id, so "5" matches the stored value 5.
        String[] selectionArgs = { parent_id.toString() };

        // How you want the results sorted in the resulting Cursor
        String sortOrder = null;

        Cursor c = db.query(
                "categories",  // The table to query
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
            Category category = new Category(id.intValue(),
                    c.getString(c.getColumnIndex("category_name")),
                    c.getString(c.getColumnIndex("audio_file_path")),
                    c.getInt(c.getColumnIndex("parent_id")),
                    c.getInt(c.getColumnIndex("is_content_category")),
                    c.getString(c.getColumnIndex("content")),
                    c.getString(c.getColumnIndex("category_type")),
                    c.getString(c.getColumnIndex("video_url")),
                    c.getString(c.getColumnIndex("video_id")),
                    c.getInt(c.getColumnIndex("ord")),
                    c.getInt(c.getColumnIndex("is_active")),
                    c.getInt(c.getColumnIndex("is_deleted"))
            );
            dataList.add(category);
            c.moveToNext();
        }
        c.close();

        return dataList;
    }

    /**
     * Top-level categories are the rows whose parent_id is 0. Inactive and deleted rows are
     * included, and the order is not guaranteed.
     */
    public static List<Category> getAllParents(SQLiteDatabase db) {

        List<Category> dataList = new ArrayList<Category>();

        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = {
                "id",
                "category_name",
                "audio_file_path",
                "parent_id",
                "is_content_category",
                "content",
                "category_type",
                "video_url",
                "video_id",
                "ord",
                "is_active",
                "is_deleted"
        };

        // Top-level categories have parent id 0
        String selection = "parent_id = ? ";
        // "0" is bound as text, and parent_id's INTEGER affinity turns it back into the number 0
        // for the comparison.
        String[] selectionArgs = { "0" };

        // How you want the results sorted in the resulting Cursor
        String sortOrder = null;

        Cursor c = db.query(
                "categories",  // The table to query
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
            Category category = new Category(id.intValue(),
                    c.getString(c.getColumnIndex("category_name")),
                    c.getString(c.getColumnIndex("audio_file_path")),
                    c.getInt(c.getColumnIndex("parent_id")),
                    c.getInt(c.getColumnIndex("is_content_category")),
                    c.getString(c.getColumnIndex("content")),
                    c.getString(c.getColumnIndex("category_type")),
                    c.getString(c.getColumnIndex("video_url")),
                    c.getString(c.getColumnIndex("video_id")),
                    c.getInt(c.getColumnIndex("ord")),
                    c.getInt(c.getColumnIndex("is_active")),
                    c.getInt(c.getColumnIndex("is_deleted"))
            );
            dataList.add(category);
            c.moveToNext();
        }
        c.close();

        return dataList;
    }

    /**
     * Returns the category with this id, or null when no row has it. The id must not be null.
     */
    public static Category findById(SQLiteDatabase db, Integer id) {

        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = {
                "id",
                "category_name",
                "audio_file_path",
                "parent_id",
                "is_content_category",
                "content",
                "category_type",
                "video_url",
                "video_id",
                "ord",
                "is_active",
                "is_deleted"
        };

        // Filter results by id
        String selection = "id = ? ";
        String[] selectionArgs = { id.toString() };

        // How you want the results sorted in the resulting Cursor
        String sortOrder = null;

        Cursor c = db.query(
                "categories",  // The table to query
                projection,               // The columns to return
                selection,                // The columns for the WHERE clause
                selectionArgs,            // The values for the WHERE clause
                null,                     // don't group the rows
                null,                     // don't filter by row groups
                sortOrder                 // The sort order
        );

        Category category = null;
        // Checking the count first means an unknown id returns null instead of reading columns
        // from an empty cursor.
        if(null != c && c.getCount() > 0) {
            c.moveToFirst();
            Long rowId = c.getLong(c.getColumnIndex("id"));
            category = new Category(rowId.intValue(),
                c.getString(c.getColumnIndex("category_name")),
                c.getString(c.getColumnIndex("audio_file_path")),
                c.getInt(c.getColumnIndex("parent_id")),
                c.getInt(c.getColumnIndex("is_content_category")),
                c.getString(c.getColumnIndex("content")),
                c.getString(c.getColumnIndex("category_type")),
                c.getString(c.getColumnIndex("video_url")),
                c.getString(c.getColumnIndex("video_id")),
                c.getInt(c.getColumnIndex("ord")),
                c.getInt(c.getColumnIndex("is_active")),
                c.getInt(c.getColumnIndex("is_deleted"))
            );
        }
        c.close();

        return category;
    }

}
