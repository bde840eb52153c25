package fennodor.bookModule.tasks

import android.content.Context
import android.os.AsyncTask
import com.fennodor.helpers.StaticMethods
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import fennodor.bookModule.databases.BooksSQLiteHelper
import fennodor.bookModule.model.HoldBook
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale
import org.json.JSONArray

class LibrarySyncTask constructor(
    context: Context,
    private val results: JSONArray,
    private var allUserBooks: ArrayList<HoldBook>,
    private val lastStep: Boolean,
    private val taskInterface: LibrarySyncTaskInterface
) : AsyncTask<Void?, Nothing?, Nothing?>() {

    private var contextRef: WeakReference<Context?>? = WeakReference<Context?>(context)

    /**
     * Each call appends this page to the caller's allUserBooks list; only the lastStep task writes
     * the database, using every page gathered so far.
     */
    override fun doInBackground(vararg p0: Void?): Nothing? {
        val c = contextRef?.get()
        val helper: BooksSQLiteHelper = BooksSQLiteHelper(c)

        // convert json to arrayList of HoldBooks
        allUserBooks.addAll(
            Gson().fromJson(
                results.toString(),
                object : TypeToken<ArrayList<HoldBook>>() {}.type
            )
        )

        // the database is only changed on the last step
        if (lastStep) {

            // loop all saved books on helper
            val dbBooks = helper.getAllBooksTable(null)
            for (book in dbBooks) {

                // delete the product of plan books that aren't prime
                if (book.isSubMode && book.isInMyPlan && !book.isPrime) {
                    book.deleteProduct()
                }

                // if sample book was buy by user, so we delete it from helper and delete its file
                if (book.isSample(c) && containsBook(allUserBooks, book)) {
                    try {
                        helper.deleteBook(book.bookId)
                        book.deleteProduct()
                        val f = File(book.bookTempFilePath)
                        if (f.exists()) {
                            f.delete()
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                    continue
                }

                // rename downloaded sample files to their original name
                if (book.isSample(c) && book.fileName.contains("sample_") && book.fileName.contains(
                        "_nemune"
                    ) && book.bookIsDownloaded()
                ) {
                    // Example: sample_abc_nemune.epub becomes abc.epub.
                    val newname = book.fileName.lowercase(Locale.getDefault())
                        .replace("sample_", "")
                        .replace("_nemune", "")
                    val storageDir = File(StaticMethods.mainStorageFolder)
                    val sfrom = File(storageDir, book.fileName)
                    val sto = File(storageDir, newname)
                    sfrom.renameTo(sto)
                    // The stored name is updated whether or not renameTo succeeded.
                    helper.updateFileName(book.bookId, newname)
                }
            }

            // if book was new, we insert it to helper
            // otherwise we simply update
            for (book in allUserBooks) {
                // Insert or update comes before the state check, so trashed and deleted books are
                // written and then removed in the same pass.
                if (helper.isInListBookId(book.bookId)!!) {
                    helper.updateBook(book)
                } else {
                    helper.addBook(book, 1)
                }

                // find and delete
                // 1. trash books
                // 2. deleted books
                if (book.syncBookState != SyncBookState.VISIBLE.name.lowercase()) {
                    helper.deleteBook(book.bookId)
                    book.deleteProduct()
                }
            }
        }

        return null
    }

    override fun onPostExecute(result: Nothing?) {
        super.onPostExecute(result)
        taskInterface.taskIsComplete()
    }

    /**
     * Matches by fileName, not bookId.
     */
    private fun containsBook(allUserBooks: ArrayList<HoldBook>, i: HoldBook): Boolean {
        for (book in allUserBooks) {
            if (i.fileName == book.fileName) {
                return true
            }
        }
        return false
    }

    /** BackEnd sync states */
    enum class SyncBookState {
        TRASH, DELETED, VISIBLE
    }

    interface LibrarySyncTaskInterface {
        fun taskIsComplete()
    }
}
