/*
 * Requests the table of contents of one book and hands the raw JSON response to observers through
 * callback, wrapped in VMResource. The book id is sent twice: it is formatted into the TOC_GET
 * endpoint path and also added as a request parameter. The listener is attached before postData,
 * and every outcome reaches callback except failures while the request is being built.
 */
package com.melleRio

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.fennodor.helpers.KeyMapper
import com.fennodor.interfaces.VMResource
import com.fennodor.newAPI.APINameList

import fennodor.bookModule.model.HoldBook
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.LogCenter
import fennodor.com.apicoremodule.api.SuperInterfaceListener

import org.json.JSONObject

class BookTOCViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Holds the unparsed response; parsing it is left to the observer.
     */
    val callback = MutableLiveData<VMResource<JSONObject?>>()
    fun getTableOfContents(book: HoldBook) {
        try {
            val entity = APIEntity()
            entity.addParam(KeyMapper.BOOK_ID_KEY, book.bookId)
            val apiClient = APIClient(getApplication(), String.format(APINameList.TOC_GET, book.bookId), true)
            apiClient.setSuperInterfaceListener(object : SuperInterfaceListener {
                override fun onError() {
                    // Both data and message are null, so observers can only tell that the request
                    // failed.
                    callback.value = VMResource.error(null, null)
                }

                override fun onSuccessJSONObject(output: JSONObject) {
                    try {
                        callback.value = VMResource.success(output)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // If publishing fails, the request parameters, the response and the
                        // formatted endpoint are sent to LogCenter along with the exception
                        // message.
                        LogCenter.sendFailedDataToServer(getApplication(), entity.entitiesString, output, String.format(APINameList.TOC_GET, book.bookId), e.message)
                    }
                }
            })
            apiClient.postData(entity, false, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
