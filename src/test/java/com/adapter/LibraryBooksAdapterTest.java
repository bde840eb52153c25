/*
 * Checks LibraryBooksAdapter's sorting and its removal of the loading row, with the adapter built
 * over a list of HoldBook rows in a Robolectric activity. Each sort is applied through sort and
 * read back through getDataList. The loading-row test appends to the list after construction and
 * expects the adapter to see the change.
 */
package com.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.enums.LibraryTypeBook;
import com.synoRa.LibrarySortMode;

import fennodor.bookModule.model.HoldBook;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 20: the library's sort orders, as its sort menu applies them. */
@RunWith(RobolectricTestRunner.class)
public class LibraryBooksAdapterTest {

    /**
     * Sets only the id, title, author and last-modify time that these sorts compare; every other
     * field keeps its default.
     */
    private static HoldBook book(String id, String title, String author, long modified) {
        HoldBook book = new HoldBook();
        book.bookId = id;
        book.bookName = title;
        book.author = author;
        book.setLastModify(modified);
        return book;
    }

    /**
     * Sorts, then reads the ids back in the adapter's order, so each assertion sees the result of
     * one sort mode.
     */
    private static List<String> order(LibraryBooksAdapter adapter, LibrarySortMode mode) {
        adapter.sort(mode);
        List<String> ids = new ArrayList<>();
        for (HoldBook book : adapter.getDataList()) ids.add(book.bookId);
        return ids;
    }

    @Test
    public void newestFirstThenByTitleThenByAuthor() {
        ArrayList<HoldBook> books = new ArrayList<>(List.of(
                book("101", "گلستان", "سعدی", 300),
                book("103", "سفرنامه", "ناصرخسرو", 100),
                book("104", "اصول هندسه", "اقلیدس", 200)));
        LibraryBooksAdapter adapter = new LibraryBooksAdapter(Robolectric.buildActivity(Activity.class).get(), books, LibraryTypeBook.AllBooks);

        // Worked case for LastModify: times 300, 200 and 100 give ids 101, 104 and 103, newest
        // first.
        assertEquals(List.of("101", "104", "103"), order(adapter, LibrarySortMode.LastModify));
        assertEquals(List.of("104", "103", "101"), order(adapter, LibrarySortMode.Alphabetic));
        assertEquals(List.of("104", "101", "103"), order(adapter, LibrarySortMode.Author));
    }

    /** The library hides its loading row after each load: only a row that is there is removed. */
    @Test
    public void hidingTheLoadingRowRemovesOnlyThatRow() {
        ArrayList<HoldBook> books = new ArrayList<>(List.of(book("101", "گلستان", "سعدی", 300), book("103", "سفرنامه", "ناصرخسرو", 100)));
        LibraryBooksAdapter adapter = new LibraryBooksAdapter(Robolectric.buildActivity(Activity.class).get(), books, LibraryTypeBook.AllBooks);
        List<Integer> removed = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                removed.add(positionStart);
            }
        });

        // With no null in the list, nothing is removed and no removal event fires.
        adapter.removeLoadingItem();
        assertEquals(List.of(), removed);
        // The appended null is the loading row at position 2. Its removal is reported at 2 and
        // leaves the two books.
        books.add(null);
        adapter.removeLoadingItem();
        assertEquals(List.of(2), removed);
        assertEquals(2, adapter.getItemCount());
    }
}
