/*
 * Feeds the search screen three observable lists (history, suggestions and trends), each filled by
 * a repository request whose JSON reply is unpacked from its output object and parsed with Gson.
 * Each list is replaced only on a successful reply, so a failed request keeps the previous
 * contents.
 */
package com.melleRio

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.model.SearchSuggest
import com.ixritix.SearchRepository

class SearchFragmentViewModel(application: Application) : AndroidViewModel(application) {
    val repository = SearchRepository(application)
    var historyList = MutableLiveData<ArrayList<String>>()
    var suggestList = MutableLiveData<ArrayList<String>>()
    var trendList = MutableLiveData<ArrayList<SearchSuggest>>()


    fun getSearchHistoryListFromServer() {
        repository.getSearchHistoryListFromServer { result, success ->
            if (success && result != null) {
                // History entries are plain strings, parsed directly from the history array.
                val arrayData = result.getJSONObject("output").getJSONArray("history").toString()
                historyList.value = Gson().fromJson(arrayData, object : TypeToken<ArrayList<String?>?>() {}.type)
            }
        }
    }

    /**
     * callback reports the request outcome before the list is updated, so the caller reacts before
     * observers see new suggestions. A successful reply without suggests clears the list to empty.
     */
    fun getSearchSuggestionFromServer(query: String, callback: (Boolean) -> Unit) {
        repository.getSearchSuggestionFromServer(query) { result, success ->
            callback(success)
            if (success && result != null) {
                val output = result.getJSONObject("output")
                if (output.has("suggests")) {
                    val arrayData = output.getJSONArray("suggests").toString()
                    suggestList.value = Gson().fromJson(arrayData, object : TypeToken<ArrayList<String?>?>() {}.type)
                } else
                    suggestList.value = ArrayList()
            }
        }
    }

    fun getSearchTrendListFromServer() {
        repository.getSearchTrendListFromServer { result, success ->
            if (success && result != null) {
                val arrayData = result.getJSONObject("output").getJSONArray("trends").toString()
                // Trends are parsed into SearchSuggest objects rather than plain strings.
                trendList.value = Gson().fromJson(arrayData, object : TypeToken<ArrayList<SearchSuggest?>?>() {}.type)
            }
        }
    }

    /**
     * Passes cancellation of the pending suggestion request on to the repository.
     */
    fun cancelGetSuggest() = repository.cancelGetSuggest()
}
