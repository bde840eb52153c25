/*
 * Downloads the user's library page by page, 30 books per page, and hands each page to
 * LibrarySyncTask, which merges it into the shared allUserBooks list. The pages are fetched one
 * after another: the task's taskIsComplete callback asks for the next page until the server
 * reports the last one. isLibrarySyncing stops overlapping requests, and currentPage and lastPage
 * track progress. A sync id kept in preferences goes with each request and is replaced from each
 * response. Loading state, success and failure reach the caller through LibrarySyncInterface.
 */
package fennodor.bookModule

import android.content.Context
import android.os.AsyncTask

import com.fennodor.helpers.PreferencesHelper
import com.fennodor.helpers.StaticMethods
import com.fennodor.helpers.UserInfoManager
import com.fennodor.newAPI.APINameList
import com.fennodor.superToast.SToastType
import com.fennodor.superToast.ToastBuilder
import com.fennodor.superToast.setMessage

import fennodor.bookModule.interfaces.LibrarySyncInterface
import fennodor.bookModule.model.HoldBook
import fennodor.bookModule.tasks.LibrarySimpleSyncTask
import fennodor.bookModule.tasks.LibrarySyncTask
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.LogCenter
import fennodor.com.apicoremodule.api.SuperInterfaceListener

import java.lang.ref.WeakReference

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class LibrarySync(
    context: Context
) : LibrarySyncTask.LibrarySyncTaskInterface, LibrarySimpleSyncTask.LibrarySimpleSyncTaskInterface {

    /**
     * The same list is passed to every LibrarySyncTask, so it collects books across pages until
     * resetSyncState clears it.
     */
    private var allUserBooks: ArrayList<HoldBook> = ArrayList()
    /**
     * Last page requested; a failed network or login check aborts a sync only when this is above
     * 0.
     */
    var currentPage: Int = 0
    var apiClient: APIClient? = null
    var lastPage: Boolean = false
    private var booksFavCount: Int = 0
    var loadedBooksCount: Int = 0
    /**
     * Consumed by the next fetch call, including the one made from taskIsComplete, which then
     * sends no request.
     */
    var skipNextFetch: Boolean = false
    /**
     * Keeps showMsg from the latest fetch so later callbacks report with the same setting.
     */
    private var withMessage: Boolean = true
    var librarySyncInterface: LibrarySyncInterface? = null
    private var isLibrarySyncing = false

    /**
     * Held weakly so this object does not keep the context alive; each read may return null.
     */
    private var contextRef: WeakReference<Context>? = null

    init {
        contextRef = WeakReference(context)
    }

    fun getSyncId(): Int {
        return PreferencesHelper.getIntPreferences(
            contextRef?.get(),
            "SYNC_ID_KEY"
        )
    }

    /**
     * isLibrarySyncing is left alone here, so callers clear it themselves.
     */
    fun resetSyncState() {
        loadedBooksCount = 0
        lastPage = false
        currentPage = 0
        skipNextFetch = false
        allUserBooks.clear()
    }

    fun setSyncLoading(busy: Boolean) {
        if (librarySyncInterface != null)
            librarySyncInterface!!.setSyncLoading(busy)
    }

    /**
     * skipNextFetch is checked before the busy check, so a pending skip is used up even during a
     * sync.
     */
    fun fetchAllUserBooksFromServer(showMsg: Boolean) {
        if (skipNextFetch) {
            skipNextFetch = false
            return
        }
        withMessage = showMsg
        val mContext = contextRef?.get()
        if (isLibrarySyncing) return
        if (!StaticMethods.isNetworkAvailable(mContext, showMsg)) {
            if (currentPage > 0) abortSync()
            return
        }
        if (!UserInfoManager.userIsLogin(mContext)) {
            if (currentPage > 0) abortSync()
            if (withMessage)
                ToastBuilder(mContext).setMessage(R.string.notYetLogin).build()
                    .show(SToastType.WARNING)
            return
        }
        // The loading indicator is switched on only for page 1 and is not toggled again for later
        // pages.
        currentPage++
        isLibrarySyncing = true
        if (currentPage == 1) setSyncLoading(true)
        val entity = APIEntity()
        // E.g. if the server returns 30, 30 and 5 books, loadedBooksCount ends at 65 after three
        // pages.
        entity.addParam("page", currentPage).addParam("size", 30).addParam("sync_id", getSyncId())
        apiClient = APIClient(mContext, APINameList.USER_BOOKS, false)
        apiClient!!.setSuperInterfaceListener(object : SuperInterfaceListener {
            override fun onError() {
                // Any failed request throws away every page gathered so far and reports failure.
                isLibrarySyncing = false
                resetSyncState()
                setSyncLoading(false)
                librarySyncInterface?.syncBooksFailed(withMessage)
            }

            override fun onSuccessJSONObject(responseObject: JSONObject) {
                var booksJsonArray = JSONArray()
                try {

                    val output = responseObject.getJSONObject("output")
                    val isLastPage = output.getBoolean("last_page")
                    if (output.has("count")) {
                        output.getInt("count")
                    }
                    if (output.has("fav_count"))
                        booksFavCount = output.getInt("fav_count")
                    if (output.has("books")) {
                        booksJsonArray = output.getJSONArray("books")
                        loadedBooksCount += booksJsonArray.length()
                    }
                    // More pages remain: let the next fetch run once this page is stored
                    if (!isLastPage) isLibrarySyncing = false else lastPage = true
                    // The new sync id is saved before the page is stored, so it is kept even if a
                    // later page fails.
                    if (output.has("last_sync_id"))
                        saveSyncId(output.getInt("last_sync_id"))

                    LibrarySyncTask(
                        mContext!!,
                        booksJsonArray,
                        allUserBooks,
                        lastPage,
                        this@LibrarySync
                    )
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                } catch (e: JSONException) {
                    // onError resets the paging and reports failure; the bad reply is then logged
                    // along with the request parameters.
                    e.printStackTrace()
                    onError()
                    LogCenter.sendFailedDataToServer(
                        mContext,
                        entity.entitiesString,
                        responseObject,
                        APINameList.USER_BOOKS,
                        e.message
                    )
                }
            }
        })
        apiClient?.postData(entity, true, false)
    }

    fun isSyncRunning(): Boolean {
        return isLibrarySyncing
    }

    /**
     * Only reached after the busy check has passed, so isLibrarySyncing is already false.
     */
    private fun abortSync() {
        resetSyncState()
        setSyncLoading(false)
        librarySyncInterface?.syncBooksFailed(withMessage)
    }

    fun saveSyncId(syncId: Int) {
        PreferencesHelper.setIntPreferences(contextRef?.get(), "SYNC_ID_KEY", syncId)
    }

    /**
     * Runs after a page is stored. Before the last page, the fetch call requests the next one. On
     * the last page isLibrarySyncing is still true, so that call returns early and the block below
     * ends the sync and reports the favourites count.
     */
    override fun taskIsComplete() {
        fetchAllUserBooksFromServer(withMessage)
        if (lastPage) {
            isLibrarySyncing = false
            resetSyncState()
            setSyncLoading(false)
            librarySyncInterface?.syncBooksDone(booksFavCount, withMessage)
        }

    }

    /**
     * Clears loading and the busy flag only; paging state is not reset.
     */
    override fun taskSimpleIsComplete() {
        setSyncLoading(false)
        isLibrarySyncing = false
    }

}
