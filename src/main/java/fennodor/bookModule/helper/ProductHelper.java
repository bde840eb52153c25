/*
 * Connects a Context to the book database. An instance builds a sync helper and a reading-data
 * handler once in its constructor and exposes them through getters, and it inserts books or flags
 * existing ones as gotten. A static check decides whether subscription-box downloads are still
 * within the configured limit.
 */
package fennodor.bookModule.helper;

import android.content.Context;

import fennodor.bookModule.BookSyncHelper;
import fennodor.bookModule.ReadingDataHandler;
import fennodor.bookModule.databases.BooksSQLiteHelper;
import fennodor.bookModule.model.HoldBook;
import fennodor.com.fidiboxmodule.FidiboxConfig;

import java.util.ArrayList;
import java.util.List;

public class ProductHelper
{
    public Context context;
    public BookSyncHelper bookSyncHelper;
    public ReadingDataHandler readingDataHandler;
    public ProductHelper(Context context)
    {
        this.context = context;
        bookSyncHelper = new BookSyncHelper(context);
        readingDataHandler = new ReadingDataHandler(context);
    }
    /**
     * Checks for the bookId first, so a book already stored is not inserted again; only its gotten
     * flag is set to 1. A new book that counts as a sample gets lastModify set to the current time
     * in seconds before it is added with flag 1.
     */
    public void addOrUpdateBookToDB(HoldBook book)   // add new book to DB or mark an existing one as gotten
    {
        BooksSQLiteHelper booksSQLiteHelper = new BooksSQLiteHelper(context);
        if (!booksSQLiteHelper.isInListBookId(book.bookId))
        {
            if (book.isSample(context))
                book.setLastModify(System.currentTimeMillis() / 1000);
            booksSQLiteHelper.addBook(book, 1);
        } else
        {
            booksSQLiteHelper.updateBookGotten(book.bookId, 1);
        }
    }

    public BookSyncHelper getBookSyncHelper() {
        return bookSyncHelper;
    }

    public ReadingDataHandler getReadingDataHandler() {
        return readingDataHandler;
    }
    /**
     * Returns true while the number of locally stored plus books is at or below the box download
     * limit, e.g. 5 books with a limit of 5 still passes. A null Context, or any exception thrown
     * during the lookup, yields false.
     */
    public static boolean checkForPlusBookDownloadInService(Context context)
    {
        if (context == null)
            return false;
        try
        {
            List<HoldBook> allBoxBook = new ArrayList<>();
            LocalBooksHelper localBooksHelper = new LocalBooksHelper(context);
            allBoxBook = localBooksHelper.getAllPlusBooks();
            if (allBoxBook.size() <= FidiboxConfig.getBoxDownloadLimit(context))
                return true;
            else
                return false;
        } catch (Exception error)
        {
            return false;
        }
    }
}
