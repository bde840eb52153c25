/*
 * Applies a JSON array of reading states to the books database in the background. For each entry
 * it writes the reading and had_read flags by book_id and stores last_update as epoch seconds. It
 * then notifies the optional listener on the main thread.
 */
package fennodor.bookModule.tasks

import android.content.Context
import android.os.AsyncTask
import fennodor.bookModule.databases.BooksSQLiteHelper
import org.json.JSONArray
import org.json.JSONObject
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Date

class LibrarySimpleSyncTask(
    context: Context,
    private val results: JSONArray,
    private val taskInterface: LibrarySimpleSyncTaskInterface?,
) : AsyncTask<Void?, Nothing?, Nothing?>() {
    private val helper: BooksSQLiteHelper = BooksSQLiteHelper(context)

    /**
     * Parses in the default time zone and returns whole seconds since the epoch, so 10500 ms gives
     * 10. Text that does not match yyyy-MM-dd HH:mm:ss gives 0.
     */
    private fun parseTimestamp(time: String): Long {
        try {
            val date: Date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time)
            val timeStamp = Timestamp(date.time)
            return timeStamp.time / 1000
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    override fun doInBackground(vararg p0: Void?): Nothing? {
        val length: Int = results.length()
        for (i: Int in 0 until length) {
            // Each entry has its own try, so a bad object skips only itself. If last_update is
            // missing, the status already written for that entry is kept.
            try {
                val jsonObject: JSONObject = results.getJSONObject(i)

                helper.updateReadBookStatus(
                    jsonObject.getString("book_id"),
                    jsonObject.getBoolean("reading"),
                    jsonObject.getBoolean("had_read")
                )
                val bookId: String = jsonObject.getString("book_id")
                val lastUpdate: String = jsonObject.getString("last_update")
                helper.updateTimeModify(bookId, parseTimestamp(lastUpdate))

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    override fun onPostExecute(result: Nothing?) {
        super.onPostExecute(result)
        // Runs once after the whole array, even if some entries failed.
        taskInterface?.taskSimpleIsComplete()
    }

    interface LibrarySimpleSyncTaskInterface {
        fun taskSimpleIsComplete()
    }
}
