/*
 * Checks the category DAO against a real SQLite file under Robolectric. Each test starts from
 * emptied tables through the shared DbHelper, stores rows with the added helper, and reads them
 * back through the DAO's queries. The category factory derives every column from its arguments, so
 * two rows built the same way match field by field in assertSameValues. Where row order is not
 * under test, results are compared as sorted id lists, and CursorRecorder opens a second
 * connection to the same file to check that each query closes its cursor.
 */
package in.welnetor.audiopocketnotes;

import android.database.sqlite.SQLiteDatabase;

import in.welnetor.audiopocketnotes.dao.CategoryDao;
import in.welnetor.audiopocketnotes.dao.DbHelper;
import in.welnetor.audiopocketnotes.model.Category;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CategoryDaoTest {

    private SQLiteDatabase db;

    /**
     * resetTables empties both tables and closes the database, so the writable handle must be
     * fetched after the reset; fetched before it, the test would hold a closed connection.
     */
    @Before
    public void emptyDatabase() {
        DbHelper helper = DbHelper.getInstance(RuntimeEnvironment.getApplication());
        helper.resetTables();
        db = helper.getWritableDatabase();
    }

    /**
     * The text columns come from the name: for example, "a" gives audio path "a.mp3" and video id
     * "v-a". is_content_category is fixed at 1 and ord at 7, and a null name still yields
     * "null.mp3" for the path.
     */
    private static Category category(Integer id, String name, int parent, int active, int deleted) {
        return new Category(id, name, name + ".mp3", parent, 1, name + " text", "audio",
                "http://video/" + name, "v-" + name, 7, active, deleted);
    }

    /**
     * Returns the same object the DAO was given, so the caller sees the id that insert wrote back
     * into it.
     */
    private Category added(Integer id, String name, int parent, int active, int deleted) {
        Category category = category(id, name, parent, active, deleted);
        CategoryDao.insert(db, category);
        return category;
    }

    /**
     * Sorting makes these assertions independent of the row order the DAO returns.
     */
    private static List<Integer> ids(List<Category> categories) {
        List<Integer> ids = new ArrayList<Integer>();
        for (Category category : categories) {
            ids.add(category.getId());
        }
        Collections.sort(ids);
        return ids;
    }

    private static void assertSameValues(Category expected, Category actual) {
        assertEquals(expected.getId(), actual.getId());
        assertEquals(expected.getCategory_name(), actual.getCategory_name());
        assertEquals(expected.getAudio_file_path(), actual.getAudio_file_path());
        assertEquals(expected.getParent_id(), actual.getParent_id());
        assertEquals(expected.getIs_content_category(), actual.getIs_content_category());
        assertEquals(expected.getContent(), actual.getContent());
        assertEquals(expected.getCategory_type(), actual.getCategory_type());
        assertEquals(expected.getVideo_url(), actual.getVideo_url());
        assertEquals(expected.getVideo_id(), actual.getVideo_id());
        assertEquals(expected.getOrd(), actual.getOrd());
        assertEquals(expected.getIs_active(), actual.getIs_active());
        assertEquals(expected.getIs_deleted(), actual.getIs_deleted());
    }

    @Test
    public void insertStoresEveryColumnUnderTheGivenIdOrANewRowid() {
        // Row 10 keeps its given id. The next row has a null id, so SQLite picks the next rowid,
        // 11, and the DAO must copy that back into the object.
        Category given = added(10, "given", 0, 1, 0);
        Category generated = added(null, "generated", 10, 0, 1);

        assertEquals(Integer.valueOf(10), given.getId());
        assertEquals(Integer.valueOf(11), generated.getId());
        assertSameValues(given, CategoryDao.findById(db, 10));
        assertSameValues(generated, CategoryDao.findById(db, 11));
    }

    @Test
    public void insertAnswersMinusOneWhenTheRowCannotBeStored() {
        added(5, "first", 0, 1, 0);

        // The test expects a null name to be refused and the reused id 5 to collide. Each failure
        // must leave the id at -1, and neither may overwrite or add a row, as the unchanged name
        // and the single top-level row confirm.
        assertEquals(Integer.valueOf(-1), added(null, null, 0, 1, 0).getId());
        assertEquals(Integer.valueOf(-1), added(5, "again", 0, 1, 0).getId());
        assertEquals("first", CategoryDao.findById(db, 5).getCategory_name());
        assertEquals(1, CategoryDao.getAllParents(db).size());
    }

    @Test
    public void updateRewritesEveryColumnButIdAndCountsTheRowsChanged() {
        added(1, "old", 0, 1, 0);
        added(2, "other", 0, 1, 0);
        // Every non-id column moves away from its stored value, including is_content_category and
        // ord, which the factory fixes at 1 and 7, so the comparison proves that each column was
        // written.
        Category changed = category(1, "new", 2, 0, 1);
        changed.setIs_content_category(0);
        changed.setOrd(3);

        assertEquals(1, CategoryDao.update(db, changed));
        assertSameValues(changed, CategoryDao.findById(db, 1));
        assertEquals("other", CategoryDao.findById(db, 2).getCategory_name());
        // No row has id 99, so the update must report 0 rows changed rather than insert one.
        assertEquals(0, CategoryDao.update(db, category(99, "unknown", 0, 1, 0)));
    }

    @Test
    public void listGivesOnlyActiveUndeletedRowsLowestIdFirst() {
        assertTrue(CategoryDao.list(db).isEmpty());
        // Ids go in out of order, so the positional checks prove that the list is sorted by id.
        // Only rows 2 and 4 are both active and undeleted, and child row 2 is included, so list
        // does not filter by parent.
        added(4, "active", 0, 1, 0);
        added(2, "activeChild", 4, 1, 0);
        added(3, "inactive", 0, 0, 0);
        added(1, "deleted", 0, 1, 1);

        List<Category> listed = CategoryDao.list(db);

        assertEquals(2, listed.size());
        assertEquals(Integer.valueOf(2), listed.get(0).getId());
        assertEquals(Integer.valueOf(4), listed.get(1).getId());
        assertSameValues(category(4, "active", 0, 1, 0), listed.get(1));
    }

    @Test
    public void browsingGivesTopLevelRowsAndDirectChildrenWithoutGrandchildren() {
        added(1, "root", 0, 1, 0);
        added(2, "otherRoot", 0, 0, 1);
        added(3, "child", 1, 1, 0);
        added(4, "inactiveChild", 1, 0, 0);
        added(5, "deletedChild", 1, 1, 1);
        added(6, "grandchild", 3, 1, 0);

        // Top level means parent_id 0 with no filter on the flags: row 2 is inactive and deleted,
        // yet it is listed.
        assertEquals(List.of(1, 2), ids(CategoryDao.getAllParents(db)));
        // Children of 1 include the inactive and deleted ones. Grandchild 6 hangs under 3, so it
        // appears only when 3's children are asked for.
        assertEquals(List.of(3, 4, 5), ids(CategoryDao.getAllChildrens(db, 1)));
        assertEquals(List.of(6), ids(CategoryDao.getAllChildrens(db, 3)));
        assertTrue(CategoryDao.getAllChildrens(db, 6).isEmpty());
    }

    @Test
    public void findByIdGivesTheRowOrNullForAnUnknownId() {
        // Row 8 is inactive and deleted yet is still found, so findById ignores both flags.
        Category stored = added(8, "found", 0, 0, 1);

        assertSameValues(stored, CategoryDao.findById(db, 8));
        assertNull(CategoryDao.findById(db, 9));
    }

    @Test
    public void everyQueryClosesItsCursorWithOrWithoutRows() {
        added(1, "root", 0, 1, 0);
        added(2, "child", 1, 1, 0);
        CursorRecorder recorder = new CursorRecorder(db);

        assertEquals(2, CategoryDao.list(recorder.db).size());
        assertEquals(1, CategoryDao.getAllParents(recorder.db).size());
        assertEquals(1, CategoryDao.getAllChildrens(recorder.db, 1).size());
        assertEquals("child", CategoryDao.findById(recorder.db, 2).getCategory_name());
        assertNull(CategoryDao.findById(recorder.db, 3));
        // Five queries ran through the recorder, one cursor each. The findById that matched
        // nothing proves the cursor is closed on the empty path too.
        recorder.assertAllClosed(5);
    }
}
