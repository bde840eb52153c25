/*
 * Sends delete requests for a library item to the server and publishes each outcome on one
 * LiveData for the UI to observe. The two delete methods differ only in endpoint and parameter
 * name. On a true "output.result", each emits a success that holds the book and its list position,
 * so the observer can remove that row. A false result or a network error emits a fixed error
 * message. A response that fails to parse is logged to the server and emits nothing, so an
 * observer waiting for an answer gets no update in that case.
 */
package com.melleRio

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fennodor.interfaces.VMResource
import com.fennodor.newAPI.APINameList
import com.quarevex.LibraryBaseFragment.LibraryListItem
import fennodor.bookModule.model.HoldBook
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.LogCenter
import fennodor.com.apicoremodule.api.SuperInterfaceListener
import org.json.JSONException
import org.json.JSONObject

class BaseLibraryViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Both delete methods write to this one holder, so an observer cannot tell from the resource
     * alone which request produced it; LiveData also keeps only the latest value.
     */
    private val deleteProductResult: MutableLiveData<VMResource<LibraryListItem>> =
        MutableLiveData<VMResource<LibraryListItem>>()
    val deleteProductObserver: LiveData<VMResource<LibraryListItem>>
        get() = deleteProductResult

    /**
     * The id appears twice, in the path and as "book_id"; bookId "42" posts to
     * "user/book/42/delete".
     */
    fun deleteProductFromServer(book: HoldBook, position: Int) {
        try {
            val apiEntity = APIEntity()
            apiEntity.addParam("book_id", book.bookId)
            val apiClient = APIClient(
                getApplication(), String.format("user/book/%s/delete", book.bookId), true
            )
            apiClient.setSuperInterfaceListener(object : SuperInterfaceListener {
                override fun onError() {
                    // LiveData.setValue is only allowed on the main thread, so this listener has
                    // to be called there.
                    deleteProductResult.setValue(VMResource.error<LibraryListItem>("اشکال در حذف محصول !"))
                }

                override fun onSuccessJSONObject(response: JSONObject) {
                    try {
                        val output = response.getJSONObject("output")
                        // A missing or non-boolean "result" throws JSONException and goes to the
                        // catch below instead of emitting an error.
                        if (output.getBoolean("result")) {
                            deleteProductResult.setValue(
                                VMResource.success<LibraryListItem>(
                                    LibraryListItem(book, position)
                                )
                            )
                        } else {
                            deleteProductResult.setValue(VMResource.error<LibraryListItem>("اشکال در حذف محصول !"))
                        }
                    } catch (e: JSONException) {
                        // No value is set on this path, so the UI keeps its previous state.
                        e.printStackTrace()
                        LogCenter.sendFailedDataToServer(
                            getApplication(),
                            apiEntity.entitiesString,
                            response,
                            String.format("user/book/%s/delete", book.bookId),
                            e.message
                        )
                    }
                }
            })
            apiClient.postData(apiEntity, false, false)
        } catch (e: Exception) {
            // Failures while building or posting the request are only printed, and no result is
            // emitted.
            e.printStackTrace()
        }
    }

    fun deleteSubProductFromServer(book: HoldBook, position: Int) {
        try {
            val apiEntity = APIEntity()
            // Subscription content is deleted by "entity_id" through a fixed endpoint rather than
            // an id-bearing path.
            apiEntity.addParam("entity_id", book.bookId)
            val apiClient: APIClient = APIClient(
                getApplication(), APINameList.SUBSCRIPTION_CONTENT_DELETE, true
            )
            apiClient.setSuperInterfaceListener(object : SuperInterfaceListener {
                override fun onError() {
                    deleteProductResult.setValue(VMResource.error<LibraryListItem>("اشکال در حذف محصول !"))
                }

                override fun onSuccessJSONObject(response: JSONObject) {
                    try {
                        val output = response.getJSONObject("output")
                        if (output.getBoolean("result")) {
                            deleteProductResult.setValue(
                                VMResource.success<LibraryListItem>(
                                    LibraryListItem(book, position)
                                )
                            )
                        } else {
                            deleteProductResult.setValue(VMResource.error<LibraryListItem>("اشکال در حذف محصول !"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        LogCenter.sendFailedDataToServer(
                            getApplication(),
                            apiEntity.entitiesString,
                            response,
                            String.format("user/book/%s/delete", book.bookId),
                            e.message
                        )
                    }
                }
            })
            apiClient.postData(apiEntity, false, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
