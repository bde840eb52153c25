/*
 * Connects the dashboard book lists held in two local SQLite helpers with the server. Reads come
 * from the list table, and each list's books are filled in from the item table. Deletions change
 * the local tables first and then post the removal, reporting to a DashboardBookListInterface.
 * Server fetches hand their JSON straight to the caller's listener, and server results reach the
 * database only when the caller passes them to insertList or insertProductToList.
 */
package fennodor.bookModule.dashboardBookList

import android.content.Context

import com.fennodor.newAPI.APINameList

import fennodor.bookModule.interfaces.DashboardBookListInterface
import fennodor.bookModule.model.HoldBook
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.APIInterfaceListener

import javax.inject.Inject

import org.json.JSONObject

class CustomUserBookListRepository @Inject constructor(
    val context: Context?, private val bookListDB : DashboardBookListDBHelper,
    private val dBookListItemDB : DashboardBookListItemDBHelper
) {

    fun insertProductToList ( product : HoldBook){
        dBookListItemDB.insertToDBWithId(product)
    }

    fun insertList(listData : DashboardBookListModel.ListDataModel?){
        bookListDB.insertToDB(listData)
    }

    /**
     * The response is forwarded unchanged, so with a null listener both success and error are
     * dropped.
     */
    fun getAllListFromServer(listener : APIInterfaceListener? ) {
        val entity = APIEntity()
        val coroutine = APIClient(context, APINameList.GET_DASHBOARD_BOOK_LIST, false).apply {
            listenerNew = object : APIInterfaceListener {
                override fun onError(errorJSON: JSONObject) {
                    listener?.onError(errorJSON)
                }

                override fun onSuccessJSONObject(result: JSONObject) {
                    listener?.onSuccessJSONObject(result)
                }
            }
        }
        coroutine.postData(entity, showWaiting = false, cancelable = false)
    }

    fun getAllListFromDB() : ArrayList<DashboardBookListModel>{
        val allLists = bookListDB.all
        allLists.forEach {
             // A list row without an id looks up its books with "" instead, and the result
             // replaces whatever books the model held.
             val id =  it.listData?.id ?: ""
             it.books =   dBookListItemDB.getCustomListBooks(id ,0,1)
        }
        return allLists
    }



    fun deleteList( listId  : String, listener : DashboardBookListInterface?){
        // The local row is removed before the request is sent, so after a server error it stays
        // deleted locally while the listener gets taskFailed.
        bookListDB.deleteItem(listId)
        val entity = APIEntity().apply {
            addParam("listId", listId)
        }
        val coroutine = APIClient(context, APINameList.REMOVE_DASHBOARD_BOOK_LIST, true).apply {
            listenerNew = object : APIInterfaceListener{
                override fun onError(errorJSON: JSONObject) {
                    listener?.taskFailed(errorJSON)
                }

                override fun onSuccessJSONObject(result: JSONObject) {
                    listener?.taskIsDone()
                }
            }
        }
        coroutine.postData(
            entity,
            showWaiting = false,
            cancelable = false
        )
    }

    fun deleteItemFromList( bookId  : String,listId  : String, listener : DashboardBookListInterface?){
        // As in deleteList, the item leaves the local table first, whatever the server later
        // answers.
        dBookListItemDB.deleteOneListItem(listId ,bookId)
        val entity = APIEntity().apply {
            addParam("bookId", bookId)
            addParam("listId", listId)
        }
        val coroutine = APIClient(context, APINameList.REMOVE_DASHBOARD_BOOK_LIST_ITEM, true).apply {
            listenerNew = object : APIInterfaceListener{
                override fun onError(errorJSON: JSONObject) {
                    listener?.taskFailed(errorJSON)
                }

                override fun onSuccessJSONObject(result: JSONObject) {
                    listener?.taskIsDone()
                }
            }
        }
        coroutine.postData(
            entity,
            showWaiting = false,
            cancelable = false
        )
    }

    fun deleteAllList(){
       bookListDB.deleteAllItem()
    }
    fun deleteAllListItems(){
        dBookListItemDB.deleteAllItem()
    }

    fun userHasCustomList() : Boolean{
        // Loads every row of the list table through the all getter just to compare the count with
        // zero.
        return bookListDB.all.size > 0
    }

}
