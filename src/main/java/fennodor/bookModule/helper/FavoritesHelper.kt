/*
 * Keeps a locally stored favorites count in step with the server. sendToServer posts a book's
 * favorite flag and, on a readable reply, saves the returned count through setFavCount.
 * getFavCount later reads that count back from the same "fennodor"/"userFavCount" preference pair.
 * The caller's listener hears about success only after the count has been saved, while errors are
 * passed straight through.
 */
package fennodor.bookModule.helper

import android.content.Context

import com.fennodor.helpers.PreferencesHelper
import com.fennodor.newAPI.APINameList

import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.APIInterfaceListener
import fennodor.com.apicoremodule.api.LogCenter

import org.json.JSONException
import org.json.JSONObject

object FavoritesHelper {
    /**
     * Reads the stored int and widens it to Long; 0 is passed as the fallback for when nothing has
     * been stored yet.
     */
    fun getFavCount(context: Context?): Long {
        return PreferencesHelper.getIntFromCustom(
            context,
            "fennodor",
            "userFavCount",
            0
        ).toLong()
    }

    /**
     * Any exception thrown while building or posting the request is caught and only printed, so
     * the caller's listener gets no callback in that case.
     */
    fun sendToServer(
        context: Context?,
        bookId: String?,
        addedToFav: Boolean,
        apiInterfaceListener: APIInterfaceListener?
    ) {
        try {
            val data = APIEntity()
            // The same entity is reused by the failure log below, so these parameters are what
            // gets reported when the reply cannot be parsed.
            data.addParam("book_id", bookId)
                .addParam("fav", addedToFav)
            val client =
                APIClient(
                    context,
                    String.format(
                        APINameList.FAVORITE_SET,
                        bookId
                    ), false
                )
            // Wraps the caller's optional listener so the new count is stored before the caller is
            // notified.
            client.listenerNew = object : APIInterfaceListener {
                override fun onError(`object`: JSONObject?) {
                    if (apiInterfaceListener != null)
                        apiInterfaceListener.onError(`object`)
                }

                override fun onSuccessJSONObject(jsonObject: JSONObject) {
                    try {
                        val favInfo =
                            jsonObject.getJSONObject("output")
                        // A reply without "output" or "count" throws JSONException here. The
                        // stored count then stays unchanged, the caller's onSuccessJSONObject is
                        // never called, and only the failure is logged.
                        val count = favInfo.getInt("count")
                        setFavCount(
                            context,
                            count
                        )
                        // Runs after setFavCount, so a listener that calls getFavCount sees the
                        // new value.
                        if (apiInterfaceListener != null) apiInterfaceListener.onSuccessJSONObject(
                            jsonObject
                        )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        LogCenter.sendFailedDataToServer(
                            context,
                            data.entitiesString,
                            jsonObject,
                            String.format(
                                APINameList.FAVORITE_SET,
                                bookId
                            ),
                            e.message
                        )
                    }
                }
            }
            client.postData(data, false, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes the same store and key that getFavCount reads, so the two must be changed together.
     */
    fun setFavCount(
        context: Context?,
        newCount: Int
    ) {
        PreferencesHelper.setIntToCustom(
            context,
            "fennodor",
            "userFavCount",
            newCount
        )
    }
}
