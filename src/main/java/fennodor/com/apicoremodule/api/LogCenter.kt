/*
 * Sends failure reports through the ordinary APIClient path. Each report bundles the url, message,
 * request and response, and any of them that is null is replaced by an empty value.
 */
package fennodor.com.apicoremodule.api

import android.content.Context
import android.util.Log
import com.fennodor.newAPI.APINameList
import org.json.JSONObject

/**
 * Reports a call whose response could not be handled (or any other failure worth tracing) to the
 * server's error log, so it can be looked at without the user's device.
 */
object LogCenter {

    private const val LOG_TAG = "LogCenter"

    /**
     * Posts the request that was sent, the response that came back, the method (or a tag naming
     * the failing step) and the error message to APINameList.SEND_FAILED_DATA. It is fire and
     * forget: no loader, no network prompt, and nobody is told how the report went. Without a
     * context nothing is sent.
     */
    @JvmStatic
    fun sendFailedDataToServer(context: Context?, requestParams: JSONObject?, response: JSONObject?, url: String?, message: String?) {
        // The debug log is written before the context check, so it still appears when no report
        // can be sent.
        if (APIHelper.IS_DEBUG_MODE)
            Log.e(LOG_TAG, "$url: $message")
        if (context == null) return
        try {
            // Null parts become "" or an empty object, so the report always has all four fields.
            val entity = APIEntity()
                    .addParam("url", url ?: "")
                    .addParam("message", message ?: "")
                    .addParam("request", requestParams ?: JSONObject())
                    .addParam("response", response ?: JSONObject())
            // The application context keeps a report from holding on to a closed screen.
            APIClient(context.applicationContext ?: context, APINameList.SEND_FAILED_DATA, false)
                    .postData(entity, false, false)
        } catch (e: Exception) {
            // Any failure while building or posting the report is only printed, so reporting never
            // throws into the caller's error path.
            e.printStackTrace()
        }
    }
}
