/*
 * Keeps one book's highlights and bookmarks in the local database and exchanges the pending ones
 * with the server. Each row's AnnotationState decides what sendAnnotations does with it: New rows
 * are sent as additions, Edited rows as edits with their cloud id, and Deleted rows by cloud id
 * alone. When the post succeeds, sent deletions are removed locally and the other sent rows get
 * their cloud ids through markSynced. syncAnnotations first replaces the rows held by
 * deleteAllCloudAnt with a downloaded set and then pushes what is still pending.
 */
package com.telleTor

import android.content.Context
import androidx.lifecycle.LiveData
import com.data.Annotation
import com.data.AnnotationState
import com.data.Bookmark
import com.data.Highlight
import com.fennodor.newAPI.APINameList
import com.google.gson.Gson
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.LogCenter
import fennodor.com.apicoremodule.api.SuperInterfaceListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.nightwhistler.pageturner.Configuration
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Every database call goes through annotationDb, which is built for this bookId, so each instance
 * serves a single book.
 */
class AnnotationRepository (val context: Context, val bookId:String) {
    private val annotationDb = AnnotationDBRepository(context , bookId)

    /**
     * These LiveData queries are taken once at construction and are not rebuilt when the
     * repository state changes.
     */
    var highlightList: LiveData<List<Highlight>> = annotationDb.getAllValidHighlight()
    var bookmarkList: LiveData<List<Bookmark>> = annotationDb.getAllValidBookmark()

    suspend fun getList(annotationState: AnnotationState): List<Highlight>{
        return annotationDb.getHighlightList(annotationState)
    }

    suspend fun insertAnnotation(annotation: Annotation) {
        annotationDb.insert(annotation)
    }

    suspend fun updateAnnotation(annotation: Annotation){
        annotationDb.update(annotation)
    }

    suspend fun deleteAnnotation(annotation: Annotation){
        annotationDb.delete(annotation)
    }

    fun insertAllAnnotations(list: List<Annotation> ) {
        annotationDb.insertAll(list)

    }
    suspend fun sendAnnotations(){
        // Pending lists are read before posting. On success each sent row is marked synced as it
        // stands then (markSynced): a row changed after this point keeps its newer content.
        val allHighlight = annotationDb.getAllHighlightInTable() as List<Highlight>
        // These lists are separate reads from the full-table snapshot above, and the success
        // handler pairs them with the server's returned ids by position.
        val newHighlightList = annotationDb.getHighlightList(AnnotationState.New)
        val editHighlightList = annotationDb.getHighlightList(AnnotationState.Edited)

        val allBookmark = annotationDb.getAllBookmarkInTable()
        val newBookmarkList = annotationDb.getBookmarkList(AnnotationState.New)
        val editBookmarkList = annotationDb.getBookmarkList(AnnotationState.Edited)

        try {
            val highlights = JSONObject()
            val addList = JSONArray()
            val editList = JSONArray()
            val deleteList = JSONArray()

            // Rows whose state matches none of the three branches, such as None, still get a JSON
            // object built, but it is dropped by the empty else branch.
            for (i in allHighlight.indices) {
                val highlight = allHighlight[i]
                val jsonObject = JSONObject()
                // The creation time is the moment of sending, not a stored value, and current_page
                // and total_page are fixed for every row.
                jsonObject.put("creation_time", Configuration.currentDateTime())
                jsonObject.put("title", highlight.displayText ?: "")
                jsonObject.put("chapter", highlight.index)
                jsonObject.put("current_page", 1)
                jsonObject.put("total_page", 10000)
                jsonObject.put("start", highlight.start)
                jsonObject.put("end", highlight.end)
                jsonObject.put("note", highlight.textNote ?: "")
                jsonObject.put("color", highlight.color)
                jsonObject.put("color_id", highlight.colorId)
                jsonObject.put("public", highlight.isPublic)
                when (highlight.state) {
                    AnnotationState.New -> {
                        addList.put(jsonObject)
                    }
                    AnnotationState.Edited -> {
                        // Edits carry the cloud id and a fresh last_update so the server can match
                        // them to the rows it already holds.
                        jsonObject.put("id", highlight.cloudId)
                        jsonObject.put("last_update", Configuration.currentDateTime())
                        editList.put(jsonObject)
                    }
                    AnnotationState.Deleted -> {
                        // A deletion is sent as a bare cloud id, not as an object.
                        deleteList.put(highlight.cloudId)
                    }
                    else -> {
                    }
                }

            }
            highlights.put("add", addList)
            highlights.put("edit", editList)
            highlights.put("delete", deleteList)

            val bookmarks = JSONObject()
            val bookmarkAddList = JSONArray()
            val bookmarkEditList = JSONArray()
            val bookmarkDeleteList = JSONArray()

            for (i in allBookmark.indices) {
                val bookmark = allBookmark[i]
                val jsonObject = JSONObject()
                jsonObject.put("creation_time", Configuration.currentDateTime())
                jsonObject.put("title", bookmark.title)
                jsonObject.put("chapter", bookmark.index)
                jsonObject.put("current_page", 1)
                jsonObject.put("total_page", 10000)
                jsonObject.put("position", bookmark.position)
                when (bookmark.state) {
                    com.data.AnnotationState.New -> {
                        bookmarkAddList.put(jsonObject)
                    }
                    com.data.AnnotationState.Edited -> {
                        jsonObject.put("id", bookmark.cloudId)
                        jsonObject.put("last_update", Configuration.currentDateTime())
                        bookmarkEditList.put(jsonObject)
                    }

                    com.data.AnnotationState.Deleted -> {
                        bookmarkDeleteList.put(bookmark.cloudId)
                    }
                    else -> {
                    }
                }

            }
            bookmarks.put("add", bookmarkAddList)
            bookmarks.put("edit", bookmarkEditList)
            bookmarks.put("delete", bookmarkDeleteList)

            // When nothing is pending (for example every row is in state None), all six arrays are
            // empty and no request is made.
            if (addList.length() + editList.length() + deleteList.length() +
                bookmarkAddList.length() + bookmarkEditList.length() + bookmarkDeleteList.length() == 0) {
                return
            }

            val apiEntity = APIEntity()
            apiEntity.addParam("book_id", bookId)
                .addParam("highlight", highlights)
                .addParam("bookmark", bookmarks)

            // The endpoint path is the SYNC_SET format string filled with this book's id.
            val apiClient = APIClient(context,
                String.format(APINameList.SYNC_SET, bookId), false)

            apiClient.setSuperInterfaceListener(object : SuperInterfaceListener {
                override fun onSuccessJSONObject(`object`: JSONObject) {
                    try {
                        val output = `object`.getJSONObject("output")
                        val highlightAddNewIdList = output.getJSONObject("highlight").getJSONArray("add")
                        val bookmarkAddNewIdList = output.getJSONObject("bookmark").getJSONArray("add")
                        // For example, if 3 new highlights were sent and the response's highlight
                        // add array has only 2 ids, this throws before any row is marked, so all
                        // rows stay pending and the failure is reported below.
                        if (highlightAddNewIdList.length() < newHighlightList.size ||
                            bookmarkAddNewIdList.length() < newBookmarkList.size) {
                            throw JSONException("Fewer cloud ids returned than new annotations sent")
                        }
                        // Mark the sent annotations as synced and store the cloud ids given to new ones
                        GlobalScope.launch(Dispatchers.IO) {
                            // Only the rows whose deletion was sent; one deleted since waits for
                            // the next sync.
                            allHighlight.filter { it.state == AnnotationState.Deleted }.forEach { deleteAnnotation(it) }
                            allBookmark.filter { it.state == AnnotationState.Deleted }.forEach { deleteAnnotation(it) }
                            // The i-th returned id goes to the i-th row of newHighlightList, so
                            // the server's add array is taken to follow the order in which the
                            // additions were sent.
                            for (i in newHighlightList.indices) {
                                markSynced(newHighlightList[i], highlightAddNewIdList.getString(i))
                            }
                            for (i in editHighlightList.indices) {
                                // Edited rows already have a cloud id, so they keep it and only
                                // their state is settled.
                                markSynced(editHighlightList[i], editHighlightList[i].cloudId)
                            }

                            for (i in newBookmarkList.indices) {
                                markSynced(newBookmarkList[i], bookmarkAddNewIdList.getString(i))
                            }
                            for (i in editBookmarkList.indices) {
                                markSynced(editBookmarkList[i], editBookmarkList[i].cloudId)
                            }
                        }


                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Reached when the response lacks "output" or the new cloud ids. The request body and response
                        // are reported together.
                        LogCenter.sendFailedDataToServer(context, apiEntity.entitiesString, `object`, String.format(APINameList.SYNC_SET, bookId), e.message)
                    }
                }

                // On a failed request no row is changed, so everything still pending is sent again
                // on the next call.
                override fun onError() {
                }
            })
            apiClient.postData(apiEntity, false, false)
        } catch (e: Exception) {
            // Reached if building the JSON payload throws; nothing is posted in that case.
            e.printStackTrace()
        }


    }
    /**
     * The sent row takes its cloud id, and state None if it still stands as it was sent. One
     * changed since keeps its newer content and is sent again: its deletion, or as an edit.
     */
    private suspend fun markSynced(sent: Highlight, cloudId: String?) {
        // The current row is looked up by rowId across the whole table; if it has been removed
        // since the send, nothing is written.
        val stored = annotationDb.getAllHighlightInTable().firstOrNull { it.rowId == sent.rowId } ?: return
        // Both sides are compared as Gson JSON, so any field difference counts as a change.
        // Example: a New highlight is sent, then its note is edited before the reply. The JSON
        // differs and the state is still New, so it becomes Edited with the new cloud id, and the
        // next send posts it as an edit.
        if (Gson().toJson(stored) == Gson().toJson(sent)) stored.state = AnnotationState.None
        else if (stored.state == AnnotationState.New) stored.state = AnnotationState.Edited
        stored.cloudId = cloudId
        updateAnnotation(stored)
    }

    /**
     * Same steps as the highlight overload, applied to the bookmark table.
     */
    private suspend fun markSynced(sent: Bookmark, cloudId: String?) {
        val stored = annotationDb.getAllBookmarkInTable().firstOrNull { it.rowId == sent.rowId } ?: return
        if (Gson().toJson(stored) == Gson().toJson(sent)) stored.state = AnnotationState.None
        else if (stored.state == AnnotationState.New) stored.state = AnnotationState.Edited
        stored.cloudId = cloudId
        updateAnnotation(stored)
    }

   suspend fun syncAnnotations(downloadedHighlights: ArrayList<Highlight>, downloadedBookmarks: ArrayList<Bookmark>) {
        // The order matters: cloud rows are cleared before the downloaded ones are inserted, and
        // pending local rows are pushed only afterwards.
        annotationDb.deleteAllCloudAnt()
        insertAllAnnotations(downloadedHighlights as List<Annotation>)
        insertAllAnnotations(downloadedBookmarks as List<Annotation>)
        sendAnnotations()
    }

}
