/*
 * Read-only facade over BooksSQLiteHelper. Every property and method delegates to the one database
 * helper created in init, so each access calls that helper again. The two limited list methods
 * trim the results to a caller-supplied maximum.
 */
package fennodor.bookModule.helper

import android.content.Context

import fennodor.bookModule.databases.BooksSQLiteHelper
import fennodor.bookModule.model.HoldBook

import java.util.ArrayList

class LocalBooksHelper internal constructor(context: Context?) {
    private val booksSQLiteHelper: BooksSQLiteHelper
    var context: Context? = null

    val allPlusBooks: ArrayList<HoldBook>
        get() = booksSQLiteHelper.allPlusBook


    /**
     * Keeps at most limit items as a subList view. For example, 7 books with limit 5 yields the
     * first 5, and 3 books with limit 5 yields all 3. A negative limit makes subList throw.
     */
    fun getAllReadingBooks(format: String, limit: Int): List<HoldBook> {
        val books = booksSQLiteHelper.getReadingBooks(format)
        return books.subList(0, if (books.size < limit) books.size else limit)

    }

    val allTextBookCount: Long
        get() = booksSQLiteHelper.
        allTextBooksCount

    val allPodcastBooksCount: Long
        get() = booksSQLiteHelper.
        allPodcastBooksCount

    val allBooksCount: Long
        get() = booksSQLiteHelper.
        allBooksCount

    val allHasReadBooksCount: Long
        get() = booksSQLiteHelper.
        allHasReadBooksCount

    val allReadingBooksCount: Long
        get() {

               return booksSQLiteHelper.allReadingBooksCount

        }

    val allAudiBooksCount: Long
        get() = booksSQLiteHelper.
        allAudiBooksCount

    val allVideoBooksCount: Long
        get() = booksSQLiteHelper.
        allVideoBooksCount

    val allSubscriptionBooksCount: Long
        get() = booksSQLiteHelper.
        allSubscriptionBooksCount


    /**
     * Always queries from offset 0, then applies the same trimming as getAllReadingBooks.
     */
    fun getAllMyBooks(limit: Int): List<HoldBook> {
        val books: MutableList<HoldBook> = booksSQLiteHelper.getAllBooks(0)
        return books.subList(0, if (books.size < limit) books.size else limit)
    }

    fun getAllBooks(offset: Int?): ArrayList<HoldBook> {
        return booksSQLiteHelper.getAllBooks(offset)

    }

    /**
     * Assigns the non-null booksSQLiteHelper, which has no initializer. Reassigning the public
     * context later does not change the helper built from this one.
     */
    init {
        this.context = context
        booksSQLiteHelper = BooksSQLiteHelper(context)
    }
}
