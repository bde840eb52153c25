/*
 * Static helpers that read and update per-book state kept in the BooksSQLiteHelper database.
 * Progress percentages come from the stored book record, and PDFs fall back to a SharedPreferences
 * value when the record holds zero. Modification times are written back to the same database. Each
 * method builds its own BooksSQLiteHelper from the given Context, so calls share no state beyond
 * the database and the preference files.
 */
package fennodor.bookModule.helper;

import android.content.Context;
import android.content.SharedPreferences;

import fennodor.bookModule.databases.BooksSQLiteHelper;
import fennodor.bookModule.model.HoldBook;

public class ContentHelper
{
    public static int[] EFK = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    public static final String KEY_PERCENT = "percent:";
    public static final String KEY_LAST_ACCESSED = "access3:";
    public final static String KEY_LAST_PERCENT = "KEY_LAST_PERCENT_FENNODOR";


    /**
     * Returns the text after the last slash, e.g. "books/a/x.pdf" gives "x.pdf". A path without a
     * slash comes back whole, and a path ending in a slash yields an empty string.
     */
    static public String NoPath(String path)
    {
        if (!path.contains("/"))
            return path;
        else
            return path.substring(path.lastIndexOf("/") + 1);
    }

    /**
     * Prefers the stored audio total percent. When that is zero or negative, it falls back to the
     * read position truncated to int, e.g. 37.8 becomes 37.
     */
    public static int getAudioPercentage(Context main, String bookID)  //  received in percent
    {
        int perc;
        BooksSQLiteHelper booksSQLiteHelper = new BooksSQLiteHelper(main);
        HoldBook holdBook = booksSQLiteHelper.getBookWithID(bookID);
        perc = holdBook.getAudioTotalPercent();

        if (perc > 0)
            return perc;

        HoldBook book = booksSQLiteHelper.getBookWithID(bookID);
        return (int) book.getReadPosition();
    }
    /**
     * Returns the database readPercentage unless it is exactly zero. In that case it reads the
     * private "fennodor" preferences under KEY_LAST_PERCENT followed by the book ID, defaulting to
     * 0.
     */
    public static int getLastPercentagePDF(Context context, String bookID)
    {
        BooksSQLiteHelper booksSQLiteHelper = new BooksSQLiteHelper(context);
        int max_page = booksSQLiteHelper.getBook(bookID).readPercentage;

        // fall back to the percentage stored in preferences
        if(max_page==0)
        {
            SharedPreferences preferences = context.getSharedPreferences("fennodor", Context.MODE_PRIVATE);
            return preferences.getInt(KEY_LAST_PERCENT + bookID, 0);
        }
        return max_page;
    }
    /**
     * Each book gets its own preferences file, named by the hex form of bookId.hashCode(). Two
     * distinct IDs with equal hashes would share one file.
     */
    public static SharedPreferences getPrefsForBook(Context context, String bookId)
    {
        return context.getSharedPreferences(Integer.toHexString(bookId.hashCode()), Context.MODE_PRIVATE);
    }

    public static HoldBook readJSONFromCache(String bookId, Context main) {
        BooksSQLiteHelper helper = new BooksSQLiteHelper(main);
        return helper.getBook(bookId);
    }
    /**
     * Stores the current time in whole seconds, not milliseconds.
     */
    public static void setTimeModifyForBook(Context main, String cartItemBookIDForCheckout) {
        long timeModify = System.currentTimeMillis() / 1000;
        BooksSQLiteHelper booksSQLiteHelper = new BooksSQLiteHelper(main);
        booksSQLiteHelper.updateTimeModify(cartItemBookIDForCheckout, timeModify);
    }
}
