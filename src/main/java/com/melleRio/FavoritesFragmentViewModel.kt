/*
 * Loads one page of the user's favorite books from the server and publishes it for a list screen.
 * fetchBooksFromServer sends the page and size. Its listener first hides loading, then saves the
 * total count through FavoritesHelper, replaces books with the parsed page and sets the
 * end-of-list and empty flags. A JSON parse failure is reported to LogCenter with the request
 * parameters and response, and requestIsFailed is not set in that case.
 */
package com.melleRio

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.fennodor.helpers.StaticMethods
import com.fennodor.newAPI.APINameList
import com.quarevex.FavoritesFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import fennodor.bookModule.helper.FavoritesHelper
import fennodor.bookModule.model.HoldBook
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.LogCenter
import fennodor.com.apicoremodule.api.SuperInterfaceListener
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class FavoritesFragmentViewModel(application: Application) :
    AndroidViewModel(application) {

    var isEndOfList = MutableLiveData<Boolean>()
    var requestIsFailed = MutableLiveData<Boolean>()
    var hideLoading = MutableLiveData<Boolean>()
    var listIsEmpty = MutableLiveData<Boolean>()
    val books = MutableLiveData<ArrayList<HoldBook?>>()


    /**
     * Replaces the books value rather than appending to it. isEndOfList is true only when this
     * page came back with zero items: 0 books gives true, 3 books gives false.
     */
    private fun addBookArray(results: JSONArray) {
        books.value = Gson().fromJson(
            results.toString(),
            object : TypeToken<ArrayList<HoldBook?>?>() {}.type
        )
        isEndOfList.value = results.length() < 1
    }

    private fun setLoadingHidden() {
        hideLoading.value = true
    }

    fun fetchBooksFromServer(page: Int) {
        // Without a network nothing is sent and no LiveData changes, so hideLoading stays unset.
        if (!StaticMethods.isNetworkAvailable(getApplication(), false))
            return

        val entity = APIEntity()
        entity.addParam("page", page)
            .addParam("size", FavoritesFragment.DEFAULT_RESULT_SIZE)

        val client = APIClient(getApplication(), APINameList.FAVORITE_GET, page == 1)
        client.setSuperInterfaceListener(object : SuperInterfaceListener {
            override fun onError() {
                setLoadingHidden()
                requestIsFailed.value = true
            }

            override fun onSuccessJSONObject(obj: JSONObject) {
                setLoadingHidden()
                try {
                    val favCount = obj.getJSONObject("output")
                        .getInt("count")
                    // The count is stored before the books are parsed, so it is kept even if the
                    // books array is missing.
                    FavoritesHelper.setFavCount(getApplication(), favCount)
                    addBookArray(
                        obj.getJSONObject("output")
                            .getJSONArray("books")
                    )
                    // Emptiness follows the total count, not the length of this page.
                    listIsEmpty.value = favCount <= 0
                } catch (e: JSONException) {
                    e.printStackTrace()
                    LogCenter.sendFailedDataToServer(
                        getApplication(),
                        entity.entitiesString,
                        obj,
                        APINameList.FAVORITE_GET,
                        e.message
                    )
                }
            }

        })
        client.postData(entity, false, false)
    }

    fun setEndLoading() {
        // Replaces the whole list with a single null entry.
        books.value = arrayListOf(null)
    }
}
