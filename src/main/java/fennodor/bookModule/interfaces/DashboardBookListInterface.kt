/*
 * Callback pair for a book-list task: success carries no data, failure carries the reply.
 */
package fennodor.bookModule.interfaces

import org.json.JSONObject

interface DashboardBookListInterface {
    fun taskIsDone()
    fun taskFailed(jsonObject: JSONObject)
}
