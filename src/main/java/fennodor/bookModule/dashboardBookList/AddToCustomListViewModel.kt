/*
 * Sends a request that adds a book to a user list and turns the server reply into an ObserveModel
 * of message and success flag. That model is published on callbackLivData for the dialog to
 * observe. sendAddBookRequest builds the bookId and listId parameters, registers a listener on an
 * APIClient and then posts. Each branch of the listener publishes one result.
 */
package fennodor.bookModule.dashboardBookList

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.fennodor.helpers.KeyMapper
import com.fennodor.newAPI.APINameList
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.APIInterfaceListener
import org.json.JSONObject

class AddToCustomListViewModel(application: Application) : AndroidViewModel(application) {
    val callbackLivData: MutableLiveData<ObserveModel> = MutableLiveData<ObserveModel>()

    /**
     * It assigns value, not postValue, and LiveData requires that call on the main thread.
     */
    private fun postResult(observeModel: ObserveModel) {
        callbackLivData.value = observeModel
    }

    data class ObserveModel(
        val message : String,
        val isSuccess : Boolean
    )

    fun sendAddBookRequest(bookId : String,listId : String) {
        val apiEntity = APIEntity()
        apiEntity.addParam("bookId", bookId)
        apiEntity.addParam("listId", listId)

        val client = APIClient(
            getApplication<Application>(),
            APINameList.ADD_DASHBOARD_BOOK_LIST_ITEM, true
        )
        client.setListenerNew(object : APIInterfaceListener {
            override fun onError(jsonObject: JSONObject) {
                var message = "خطا در ارتباط"
                // The server's error text is used when the reply carries ERROR_KEY. Otherwise a
                // fixed connection-error message is used.
                if (jsonObject.has(KeyMapper.ERROR_KEY))
                    message = jsonObject.getString(KeyMapper.ERROR_KEY)

                postResult(ObserveModel(message,false))
            }

            override fun onSuccessJSONObject(jsonObject: JSONObject) {
                // Both output.result and output.added must be true for success. result true with
                // added false, and result false, each post their own fixed failure message.
                val result = jsonObject.getJSONObject("output").getBoolean("result")
                if (result) {
                    if (jsonObject.getJSONObject("output").getBoolean("added")){
                       postResult(ObserveModel("به قفسه اضافه شد",true))
                    }else{
                        postResult(ObserveModel("به قفسه اضافه نشد",false))
                    }
                }else{
                    postResult(ObserveModel("این کتاب در قفسه وجود دارد",false))
                }
            }
        })
        client.postData(apiEntity,true,false)
    }



}
