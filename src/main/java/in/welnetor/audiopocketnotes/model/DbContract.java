package in.welnetor.audiopocketnotes.model;

import android.provider.BaseColumns;

/**
 * Contract class holding the table and column names
 */
public class DbContract {

    // make empty constructor private to avoid the instantiating of the contract class
    private DbContract() {
    }

    // define categories table contents
    public abstract static class Category implements BaseColumns {
        /**
         * The simple name Category is also the model class in this package, so code there must
         * write DbContract.Category to reach these constants.
         */
        public static final String TABLE_NAME="categories";
        /**
         * The key column is "id", not the "_id" held by the inherited BaseColumns._ID. Name this
         * key with COL_ID.
         */
        public static final String COL_ID="id";
        public static final String COL_CATEGORY_NAME="category_name";
        public static final String COL_AUDIO_FILE_PATH="audio_file_path";
        public static final String COL_PARENT_ID="parent_id";
        public static final String COL_IS_CONTENT_CATEGORY="is_content_category";
        public static final String COL_CATEGORY_TYPE="category_type";
        public static final String COL_CONTENT="content";
        public static final String COL_VIDEO_URL="video_url";
        public static final String COL_VIDEO_ID="video_id";
        public static final String COL_ORD="ord";
        public static final String COL_IS_ACTIVE="is_active";
        public static final String COL_IS_DELETED="is_deleted";
    }

    //Sync Log Table
    public abstract static class SyncLog implements BaseColumns {
        public static final String TABLE_NAME="sync_log";
        public static final String COL_ID="id";
        public static final String COL_LAST_SYNC="last_sync";
    }

}
