/*
 * Fills a fresh books table through addBook with HoldBook rows that differ in format, content
 * type, last-modify time and bought flag. The list and count queries are then checked against
 * those rows. The expected orders show every list sorted by last-modify time, newest first, and
 * paging done by an offset equal to the number of books already shown.
 */
package fennodor.bookModule.databases;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import fennodor.bookModule.model.HoldBook;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 20: the library's lists (all, text, audio, podcast, reading, read) from the books table. */
@RunWith(RobolectricTestRunner.class)
public class BooksSQLiteHelperTest {

    private BooksSQLiteHelper db;

    @Before
    public void openEmptyLibrary() {
        Context context = RuntimeEnvironment.getApplication();
        // Deleting the database before the helper is built means each test starts with no rows.
        BooksSQLiteHelper.deleteDatabaseExisted(context);
        db = new BooksSQLiteHelper(context);
    }

    private HoldBook add(String id, String format, String contentType, long modified, boolean bought) {
        HoldBook b = new HoldBook();
        b.bookId = id;
        b.bookName = "name " + id;
        b.setFileName(id + "." + format);
        b.format = format;
        b.contentType = contentType;
        b.setLastModify(modified);
        b.bought = bought;
        // the library sync stores the user's books this way (LibrarySyncTask, ProductHelper)
        db.addBook(b, 1);
        return b;
    }

    private static List<String> ids(ArrayList<HoldBook> books) {
        List<String> ids = new ArrayList<>();
        for (HoldBook b : books) ids.add(b.bookId);
        return ids;
    }

    @Test
    public void libraryFiltersByKindAndOwnershipNewestFirst() {
        add("e1", "epub", "book", 100L, true);
        add("p1", "pdf", "book", 300L, false);
        add("a1", "audio", "audiobook", 200L, true);
        add("a2", "audio", "audiobook", 400L, false); // neither bought, free, plus nor in a plan
        add("c1", "audio", "podcast", 500L, true);

        // All five books come back newest first (500, 400, 300, 200, 100). The audiobook list and
        // its count hold only a1, leaving out the not-bought a2, and the podcast c1 is listed
        // apart from audiobooks.
        assertEquals(List.of("c1", "a2", "p1", "a1", "e1"), ids(db.getAllBooks(null)));
        assertEquals(List.of("p1", "e1"), ids(db.getAllTextBooks(null)));
        assertEquals(List.of("a1"), ids(db.getAllAudiBooks(null)));
        assertEquals(List.of("c1"), ids(db.getAllPodcastBooks(null)));
        assertEquals(5, db.getAllBooksCount());
        assertEquals(2, db.getAllTextBooksCount());
        assertEquals(1, db.getAllAudiBooksCount());
        assertEquals(1, db.getAllPodcastBooksCount());
    }

    @Test
    public void readingAndReadListsFollowTheBookStatus() {
        add("e1", "epub", "book", 100L, true);
        add("p1", "pdf", "book", 200L, true);
        add("a1", "audio", "audiobook", 300L, true);
        db.updateReadBookStatus("e1", true, false);
        db.updateReadBookStatus("p1", true, false);
        db.updateReadBookStatus("a1", true, false);

        // The reading list follows last-modify time: a1 (300), p1 (200), e1 (100).
        assertEquals(List.of("a1", "p1", "e1"), ids(db.getAllReadingBooks(null)));
        // the home row of books being read asks for "epub" and gets both text formats
        assertEquals(List.of("p1", "e1"), ids(db.getReadingBooks("epub")));
        assertEquals(List.of("a1"), ids(db.getReadingBooks("audio")));

        // Flipping p1 to not reading and read moves it from the reading list to the read list, and
        // both counts follow.
        db.updateReadBookStatus("p1", false, true);
        assertEquals(List.of("a1", "e1"), ids(db.getAllReadingBooks(null)));
        assertEquals(List.of("p1"), ids(db.getAllHasReadBooks(null)));
        assertEquals(2, db.getAllReadingBooksCount());
        assertEquals(1, db.getAllHasReadBooksCount());
    }

    @Test
    public void libraryPagesHoldThirtyBooks() {
        // Thirty-one books with last-modify times 1000 to 1030 make b30 the newest and leave
        // exactly one book for a second page.
        for (int i = 0; i < 31; i++) add("b" + i, "epub", "book", 1000L + i, true);

        // Offset 0 gives the first 30 books, starting with b30 at 1030.
        ArrayList<HoldBook> first = db.getAllBooks(0);
        assertEquals(30, first.size());
        assertEquals("b30", first.get(0).bookId);
        // the list asks for the next page by the number of books it already shows
        assertEquals(List.of("b0"), ids(db.getAllBooks(30)));
    }
}
