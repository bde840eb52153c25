/*
 * Writes highlights through HighlightDao on HighlightDB's write executor and reads them back by
 * book and state. It checks that purging one book's deleted rows leaves the other rows in place.
 * Every DAO call goes through onDb, which waits for the executor's result.
 */
package com.data;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 16: highlights are kept in Room with their sync state until the cloud has them. */
@RunWith(RobolectricTestRunner.class)
public class HighlightDBTest {

    private static Highlight highlight(String book, String cloudId, AnnotationState state) {
        Highlight h = new Highlight();
        h.setBookId(book);
        h.setCloudId(cloudId);
        h.setState(state);
        h.setDisplayText("text of " + cloudId);
        return h;
    }

    // Room refuses queries on the main thread: the program runs them on the database's executor
    private static <T> T onDb(Callable<T> work) throws Exception {
        // get() blocks until the work ends and rethrows a failure wrapped in ExecutionException,
        // so a failing query fails the test.
        return HighlightDB.Companion.getDatabaseWriteExecutor().submit(work).get();
    }

    @Test
    public void highlightsKeepTheirSyncStateAndDeletedOnesArePurged() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HighlightDao dao = HighlightDB.Companion.getDatabase(context).highlightDao();
        onDb(() -> {
            dao.insert(highlight("7", "-1", AnnotationState.New));
            dao.insert(highlight("7", "c-2", AnnotationState.None));
            dao.insert(highlight("7", "c-3", AnnotationState.Deleted));
            dao.insert(highlight("8", "c-4", AnnotationState.New));
            return null;
        });

        // Only the first of book 7's rows is New, so exactly that row comes back, recognised by
        // its display text.
        List<Highlight> unsent = onDb(() -> dao.getList("7", AnnotationState.New));
        assertEquals(1, unsent.size());
        assertEquals("text of -1", unsent.get(0).getDisplayText());
        assertEquals("c-2", onDb(() -> dao.isExist("c-2")).getCloudId());

        onDb(() -> {
            dao.deleteAllDeleted("7", AnnotationState.Deleted);
            return null;
        });
        // Book 7 keeps its New and None rows after the purge. The count of 3 adds book 8's row,
        // which a purge of book 7 leaves alone.
        assertEquals(2, onDb(() -> dao.getAllInTable("7")).size());
        assertEquals(3, (int) onDb(dao::countHighlights));
    }
}
