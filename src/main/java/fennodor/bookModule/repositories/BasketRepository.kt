/*
 * Sends basket requests to the server and turns the JSON replies into callbacks, plus one shared
 * item count. Each method builds an APIEntity, creates an APIClient for an endpoint, attaches a
 * SuperInterfaceListener and then calls postData, so replies arrive only through that listener.
 * Both addToBasket overloads go through sendAddToBasket. getBasketInfo and removeItemFromBasket
 * pass the raw reply on to the caller. The companion basketCount is shared by all instances and is
 * updated only by a successful add or getBasketData.
 */
package fennodor.bookModule.repositories

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.fennodor.helpers.StaticMethods
import com.fennodor.helpers.UserInfoManager
import com.fennodor.models.ActionHandleModel
import com.fennodor.newAPI.APINameList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import fennodor.bookModule.model.BasketModel
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.SuperInterfaceListener
import org.json.JSONException
import org.json.JSONObject

class BasketRepository(val context: Context) {

    companion object {
        /**
         * Starts at 0 and takes the server's "item_count" after a successful add or basket fetch,
         * so every observer sees the same value.
         */
        var basketCount: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = 0 }
    }

    /**
     * Added when output.result is true, Exist when result is false and output.exist is true, and
     * Error in every other reply or on a transport error.
     */
    enum class AddToBasketState {
        Added, Exist, Error
    }

    // Posts the entity to the basket store endpoint and reports the outcome to the callback
    fun sendAddToBasket(entity: APIEntity, callback: ((AddToBasketState, message: String) -> Unit)?) {
        val addToBasketAPIClient = APIClient(context, "basket/item/store", true)
        addToBasketAPIClient.superInterfaceListener = object : SuperInterfaceListener {
            override fun onSuccessJSONObject(jsonObject: JSONObject) {
                try {
                    val message = jsonObject.getString("message")
                    val output = jsonObject.getJSONObject("output")
                    val result = output.getBoolean("result")
                    // The callback gets Added before "item_count" is read, so if the count is
                    // missing the caller has still been told Added while basketCount keeps its old
                    // value.
                    if (result) {
                        callback?.invoke(AddToBasketState.Added, message)
                        val basketCnt = output.getInt("item_count")
                        basketCount.value = basketCnt
                    } else if (output.has("exist") && output.getBoolean("exist")) {
                        callback?.invoke(AddToBasketState.Exist, message)
                    } else {
                        callback?.invoke(AddToBasketState.Error, message)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onError() {
                // A transport failure always reports Error with a fixed message string.
                callback?.invoke(AddToBasketState.Error, "خطا در ارتباط")
            }
        }
        addToBasketAPIClient.postData(entity, false, false)
    }

    /**
     * Form-style overload: wraps the inputs with addInputs and skips the network check that the
     * bookId overload makes.
     */
    fun addToBasket(inputModels: ArrayList<ActionHandleModel.InputModel>?, callback: ((AddToBasketState, message: String) -> Unit)?) {
        sendAddToBasket(APIEntity().addInputs(inputModels), callback)

    }

    /**
     * The TypeToken gives Gson the target type, and the whole basket object is mapped onto
     * BasketModel.
     */
    fun createBasketDataModel(basketObject: JSONObject?): BasketModel {
        val gson = Gson()
        val dataType = object : TypeToken<BasketModel>() {}.type
        return gson.fromJson(basketObject.toString(), dataType)
    }

    /**
     * Asks for the basket summary with no_item=true. On success it stores the credit and count and
     * passes the parsed model with true. Every failure passes (null, false).
     */
    fun getBasketData(callback: ((BasketModel?, status: Boolean) -> Unit)?) {
        try {
            val apiEntity = APIEntity()
            apiEntity.addParam("no_item", true)
            val getUserFavoriteAPIClient = APIClient(context, APINameList.BASKET_GET, false)
            getUserFavoriteAPIClient.superInterfaceListener = object : SuperInterfaceListener {
                override fun onSuccessJSONObject(jsonObject: JSONObject) {
                    try {
                        val output = jsonObject.getJSONObject("output")
                        // "basket" is read before result is checked, so a failure response without
                        // it ends in the catch, which reports the failure.
                        val basketObject = output.getJSONObject("basket")
                        val result = output.getBoolean("result")
                        if (result) {
                            // If "userCredit" is missing, the catch reports (null, false) and
                            // basketCount stays unchanged.
                            UserInfoManager.userCredit = basketObject.getString("userCredit")
                            basketCount.value = output.getInt("item_count")
                            callback?.invoke(createBasketDataModel(basketObject), true)
                        } else callback?.invoke(null, false)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        callback?.invoke(null, false)
                    }
                }

                override fun onError() {
                    callback?.invoke(null, false)
                }
            }
            getUserFavoriteAPIClient.postData(apiEntity, false, false)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Asks for the full basket (no_item=false) priced in TOMAN when isRialMode is true and in
     * DOLLAR otherwise, with the inputs added after these params. The reply is not parsed and
     * basketCount is not changed.
     */
    fun getBasketInfo(inputs: ArrayList<ActionHandleModel.InputModel>?, isRialMode: Boolean, callback: SuperInterfaceListener?) {
        val apiEntity = APIEntity()
        try {
            apiEntity.addParam("currency", if (isRialMode) "TOMAN" else "DOLLAR")
            apiEntity.addParam("no_item", false)
            apiEntity.addInputs(inputs)

            val getBasketInfoAPIClient = APIClient(context, APINameList.BASKET_GET, true)
            getBasketInfoAPIClient.superInterfaceListener = object : SuperInterfaceListener {
                override fun onSuccessJSONObject(jsonObject: JSONObject) {
                    callback?.onSuccessJSONObject(jsonObject)
                }

                override fun onError() {
                    callback?.onError()
                }
            }
            getBasketInfoAPIClient.postData(apiEntity, false, false)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * Posts item_id to the remove endpoint and forwards the reply or error unchanged, and
     * basketCount is not changed here.
     */
    fun removeItemFromBasket(itemId: String, callback: SuperInterfaceListener?) {
        val apiEntity = APIEntity()
        try {
            apiEntity.addParam("item_id", itemId)
            val removeItemFromBasketAPIClient = APIClient(context, APINameList.BASKET_REMOVE, true)
            removeItemFromBasketAPIClient.superInterfaceListener = object : SuperInterfaceListener {
                override fun onSuccessJSONObject(jsonObject: JSONObject) {
                    callback?.onSuccessJSONObject(jsonObject)
                }

                override fun onError() {
                    callback?.onError()
                }
            }
            removeItemFromBasketAPIClient.postData(apiEntity, false, false)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    fun addToBasket(bookId: String,
                    callback: ((AddToBasketState, message: String) -> Unit)?) {
        // When no network is reported, it returns without calling the callback, so the caller gets
        // no state at all.
        if (!StaticMethods.isNetworkAvailable(context, true)) return
        val apiEntity = APIEntity()
        apiEntity.addParam("book_id", bookId)
        sendAddToBasket(apiEntity, callback)
    }
}
