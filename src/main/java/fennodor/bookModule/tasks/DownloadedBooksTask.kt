/*
 * Loads all books through LocalBooksHelper on a background thread and keeps, in their original
 * order, those whose bookIsDownloaded() is true. It then hands that list to the optional callback
 * on the main thread.
 */
package fennodor.bookModule.tasks

import android.content.Context
import android.os.AsyncTask
import fennodor.bookModule.helper.LocalBooksHelper
import fennodor.bookModule.model.HoldBook
import java.lang.ref.WeakReference

/**
 * Returns ArrayList of downloaded books
 *
 */
class DownloadedBooksTask(
    context: Context,
    val callback: CallBackInterface?
) : AsyncTask<Void, Void, ArrayList<HoldBook>>() {
    /**
     * Held weakly so a pending task does not keep the context alive; if the context has been
     * collected, null is passed to LocalBooksHelper.
     */
    private var contextRef: WeakReference<Context?>? = WeakReference(context)
    override fun doInBackground(vararg voids: Void?): ArrayList<HoldBook>? {
        val c = contextRef?.get()
        val books: ArrayList<HoldBook> = LocalBooksHelper(c).getAllBooks(null)
        val downloadedBooks: ArrayList<HoldBook> = ArrayList()
        for (book in books) {
            if (book.bookIsDownloaded()) {
                downloadedBooks.add(book)
            }
        }
        return downloadedBooks
    }

    override fun onPostExecute(bookList: ArrayList<HoldBook>) {
        super.onPostExecute(bookList)
        callback?.onResult(bookList)
    }

    interface CallBackInterface {
        fun onResult(bookList: ArrayList<HoldBook>)
    }
}
