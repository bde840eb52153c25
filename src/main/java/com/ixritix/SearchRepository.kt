/*
 * Wraps three search calls to the server. Each call creates an APIClient and registers a listener
 * that maps success to (response, true) and error to (null, false), then posts the request. Only
 * the suggestion call keeps its client in a field, so only that request can be cancelled later.
 */
package com.ixritix

import android.app.Application
import com.fennodor.newAPI.APINameList
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.SuperInterfaceListener
import org.json.JSONObject

class SearchRepository(val application: Application) {

    private var apiClient: APIClient? = null

    /**
     * Cancels only the most recently started suggestion request. If no suggestion has been
     * requested yet, the field is null and nothing happens.
     */
    fun cancelGetSuggest() = apiClient?.cancelRequest()

    fun getSearchHistoryListFromServer(callback: (JSONObject?, Boolean)->Unit) {
        val apiClient = APIClient(application, "search/history",false)
        apiClient.setSuperInterfaceListener(object : SuperInterfaceListener {
            override fun onSuccessJSONObject(response: JSONObject) {
                callback.invoke(response, true)
            }

            override fun onError() {
                callback.invoke(null, false)
            }
        })
        apiClient.postData(APIEntity(), false,false)
    }

    fun getSearchSuggestionFromServer(query: String, callback: (JSONObject?, Boolean)->Unit) {
        val apiEntity = APIEntity()
        // Sends the query under "keyword", together with a size of 4.
        apiEntity
            .addParam("keyword", query)
            .addParam("size", 4)


        // Each call replaces the field, so an earlier suggestion client can no longer be reached
        // by cancelGetSuggest.
        apiClient = APIClient(application, APINameList.SEARCH_SUGGEST_LIST, true)

        apiClient?.setSuperInterfaceListener(object : SuperInterfaceListener {
            override fun onSuccessJSONObject(response: JSONObject) {
                callback.invoke(response, true)
            }

            override fun onError() {
                callback.invoke(null, false)
            }
        })
        apiClient?.postData(apiEntity, false, false)
    }

    fun getSearchTrendListFromServer(callback: (JSONObject?, Boolean)->Unit) {
        // The catch handles exceptions thrown while building or posting the request. In that case
        // the callback is never invoked.
        try {
            val apiClient = APIClient(application, "search/new-trends",true)
            apiClient.setSuperInterfaceListener(object : SuperInterfaceListener {
                override fun onSuccessJSONObject(response: JSONObject) {
                    callback.invoke(response, true)
                }

                override fun onError() {
                    callback.invoke(null, false)
                }
            })
            apiClient.postData(APIEntity(), false,false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
