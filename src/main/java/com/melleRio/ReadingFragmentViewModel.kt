/*
 * Exposes one book's highlights and bookmarks as LiveData from an AnnotationRepository built for
 * that book id, and forwards annotation writes to the repository on the IO dispatcher inside the
 * view model's scope. After an insert or update, the book's annotations are fetched from the
 * server. A successful response is parsed with Gson into highlight and bookmark lists and handed
 * to the repository's sync in a new IO coroutine. Parse failures are printed and reported through
 * LogCenter. getList blocks its caller until the repository query returns.
 */
package com.mellerio

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.data.Annotation
import com.data.AnnotationState
import com.data.Bookmark
import com.data.Highlight
import com.fennodor.newAPI.APINameList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telleTor.AnnotationRepository

import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.LogCenter
import fennodor.com.apicoremodule.api.SuperInterfaceListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ReadingFragmentViewModel(app: Application, private val bookId :String) : AndroidViewModel(app) {

    private val repository = AnnotationRepository(app.applicationContext, bookId)
    /**
     * Observers see whatever the repository's LiveData emits, including changes written by the
     * sync step.
     */
    var highlightList: LiveData<List<Highlight>> = repository.highlightList
    var bookmarkList: LiveData<List<Bookmark>> = repository.bookmarkList

    /**
     * Returns the launched Job; the cloud fetch starts only after the local insert call returns,
     * in the same coroutine.
     */
    fun insertAnnotation(annotation: Annotation) = viewModelScope.launch(Dispatchers.IO) {
        repository.insertAnnotation(annotation)

        getAllHighlightFromCloud()
    }

    fun updateAnnotation(annotation: Annotation) = viewModelScope.launch(Dispatchers.IO) {
        repository.updateAnnotation(annotation)

        getAllHighlightFromCloud()
    }

    /**
     * Unlike insert and update, deletion does not start a cloud fetch.
     */
    fun deleteAnnotation(annotation: Annotation) = viewModelScope.launch(Dispatchers.IO) {
        repository.deleteAnnotation(annotation)
    }

    /**
     * Launched as its own coroutine so the sync runs on the IO dispatcher whichever thread the
     * listener callback arrives on.
     */
    private fun syncAnnotations(downloadedHighlights: ArrayList<Highlight>, downloadedBookmarks: ArrayList<Bookmark>) = viewModelScope.launch(Dispatchers.IO) {
        repository.syncAnnotations(downloadedHighlights = downloadedHighlights, downloadedBookmarks = downloadedBookmarks)
    }

    fun getAllHighlightFromCloud(){
        // The book id goes both into the request parameters and into the formatted URL; the same
        // entity is reused in the failure report.
        val entity = APIEntity().also { it.addParam("book_id", bookId) }

        APIClient(
                context = getApplication(),
                url = String.format(APINameList.SYNC_GET, bookId),
                showProgress = false
        ).apply {
            superInterfaceListener = object : SuperInterfaceListener {
                override fun onSuccessJSONObject(response: JSONObject) {
                    try {
                        // A missing output, highlight or bookmark key throws JSONException, so
                        // neither list is synced.
                        val outputJSONObject = response.getJSONObject("output")
                        val highlightJSONArray: JSONArray = outputJSONObject.getJSONArray("highlight")
                        val bookmarkJSONArray: JSONArray = outputJSONObject.getJSONArray("bookmark")
                        // The TypeToken keeps the generic element type, so each JSON item becomes
                        // a Highlight rather than a generic map.
                        val highlightList: ArrayList<Highlight> = Gson().fromJson(highlightJSONArray.toString(), object : TypeToken<ArrayList<Highlight>>() {}.type)
                        val bookmarkList: ArrayList<Bookmark> = Gson().fromJson(bookmarkJSONArray.toString(), object : TypeToken<ArrayList<Bookmark>>() {}.type)
                        syncAnnotations(highlightList, bookmarkList)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        // The report carries the sent parameters, the raw response, the URL and
                        // the exception message.
                        LogCenter.sendFailedDataToServer(getApplication(), entity.entitiesString, response, String.format(APINameList.SYNC_GET, bookId), e.message)
                    }
                }

                override fun onError() {

                }
            }

        }.postData(entity,false,false)
    }

    fun getList(state : AnnotationState) : List<Highlight> {
        var bookList : List<Highlight> = mutableListOf()
        // runBlocking holds the calling thread until the IO query finishes, so a call from the
        // main thread stalls it for the whole query.
        runBlocking {
            withContext(Dispatchers.IO){
                bookList = repository.getList(state)
            }
        }
        return bookList
    }






}
