/*
 * Keeps the shopping basket's UI state in LiveData fields and fills them from asynchronous calls
 * to BasketRepository and DiscountRepository. Each successful call unwraps the response's "output"
 * object. Its "basket" object is turned into a BasketModel by createBasketDataModel, and its
 * "items" array is parsed by Gson into a list of BasketItem. getBasket and removeItemFromBasket
 * also write the item count into the shared BasketRepository.basketCount, while the discount calls
 * route their data through refreshBasket instead. No call order is needed, since each method
 * starts its own request and only writes LiveData in its callback.
 */
package com.melleRio

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.fennodor.helpers.KeyMapper
import com.fennodor.interfaces.VMResource
import com.fennodor.models.ActionHandleModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.model.BasketItem

import fennodor.bookModule.model.BasketModel
import fennodor.bookModule.repositories.BasketRepository
import fennodor.com.apicoremodule.api.SuperInterfaceListener
import fennodor.payment.discountViews.DiscountRepository

import java.util.ArrayList

import org.json.JSONObject

class BasketViewModel(application: Application) : AndroidViewModel(application) {
    internal val basketRepository: BasketRepository
    internal val discountRepository: DiscountRepository

    /**
     * basketData and books are always written one after the other from the same response, so
     * observers of both see one basket snapshot.
     */
    var basketData = MutableLiveData<BasketModel>()
    var basketMessage = MutableLiveData<String>()
    var basketError = MutableLiveData<String>()
    var toastError = MutableLiveData<String>()
    var basketSuccess = MutableLiveData<String>()

    /**
     * Tracks applying or removing a discount code; failures post VMResource.error with null data,
     * and any server text goes separately to toastError.
     */
    var discountStatus = MutableLiveData<VMResource<String>>()

    var books: MutableLiveData<ArrayList<BasketItem>> = MutableLiveData()

    init {
        basketRepository = BasketRepository(application)
        discountRepository = DiscountRepository(getApplication())
    }

    /**
     * Expects the already unwrapped "output" object, as sendDiscount and removeDiscount pass it.
     * The message goes to basketSuccess rather than basketMessage. With a null output,
     * createBasketDataModel receives null and Gson returns null for the null string, so books
     * becomes null.
     */
    fun refreshBasket(output: JSONObject?, message: String?) {
        basketSuccess.value = message
        basketData.value = basketRepository.createBasketDataModel(output?.getJSONObject("basket"))
        books.value = Gson().fromJson(output?.getJSONArray("items")?.toString(), object : TypeToken<ArrayList<BasketItem>>() {}.type)
    }

    /**
     * inputModels defaults to null, and both values are passed unchanged to the repository.
     */
    fun getBasket(inputModels: ArrayList<ActionHandleModel.InputModel>? = null, isRialMode: Boolean) {
        basketRepository.getBasketInfo(inputModels, isRialMode, object : SuperInterfaceListener {
            override fun onError() {
                // Only a fixed error text is posted here; basketData and books keep their previous
                // values.
                basketError.value = "خطا در دریافت اطلاعات !"
            }

            override fun onSuccessJSONObject(output: JSONObject?) {
                // The payload sits under "output", but the message is read from the outer object.
                val data = output?.getJSONObject("output")

                basketData.value = basketRepository.createBasketDataModel(data?.getJSONObject("basket"))
                books.value = Gson().fromJson(data?.getJSONArray("items")?.toString(), object : TypeToken<ArrayList<BasketItem>>() {}.type)

                // getInt throws JSONException when "item_count" is absent, and this callback does
                // not catch it.
                BasketRepository.basketCount.value=data?.getInt("item_count")
                basketMessage.value = output?.getString("message")
            }
        })
    }

    fun sendDiscount(discountCode: String) {
        // The callback receives the parsed response and whether the request succeeded.
        discountRepository.sendCode(discountCode) { output, isSuccess ->
            if (!isSuccess) {
                toastError.value = output?.getString(KeyMapper.ERROR_KEY)
                discountStatus.value = VMResource.error(null)
                return@sendCode
            }

            val data = output?.getJSONObject("output")
            // The fallback only covers a null data object; a present object without "result" makes
            // getBoolean throw.
            val result = data?.getBoolean("result") ?: false
            val message = output?.getString(KeyMapper.MESSAGE_KEY)
            if (result) {
                discountStatus.value = VMResource.success(message)
                // The discount response carries the updated basket, so it is reloaded from the
                // same data without a new request.
                refreshBasket(data, message)
            } else {
                discountStatus.value = VMResource.error(null, message)
            }
        }
    }

    fun removeDiscount() {
        discountRepository.removeCode { output: JSONObject?, isSuccess: Boolean ->
            if (!isSuccess) {
                toastError.value = output?.getString(KeyMapper.ERROR_KEY)
                discountStatus.value = VMResource.error(null)
                return@removeCode
            }

            val data = output?.getJSONObject("output")
            val result = data?.getBoolean("result") ?: false
            val message = output?.getString(KeyMapper.MESSAGE_KEY)
            // Success is posted once the request itself succeeded, whatever "result" holds; a
            // false result only shows the server message through toastError.
            discountStatus.value = VMResource.success(null)
            if (result) {
                refreshBasket(data, message)
            } else {
                toastError.value = message
            }
        }
    }

    fun removeItemFromBasket(itemId: String) {
        basketRepository.removeItemFromBasket(itemId, object : SuperInterfaceListener {
            override fun onError() {
                basketError.value = "خطا در حذف عنوان"
            }

            override fun onSuccessJSONObject(output: JSONObject?) {
                val data = output?.getJSONObject("output")

                // Read before the result check, so a successful response without a "basket" object
                // throws here.
                val basket = data?.getJSONObject("basket")
                // A null data object posts nothing at all, not even an error.
                if (data != null) {
                    // The has() check sends a response lacking "result" to the error branch
                    // instead of throwing.
                    if (data.has("result") && data.getBoolean("result")) {
                        BasketRepository.basketCount.value=data.getInt("item_count")

                        basketData.value = basketRepository.createBasketDataModel(basket)
                        books.value = Gson().fromJson(data.getJSONArray("items")?.toString(), object : TypeToken<ArrayList<BasketItem>>() {}.type)
                        basketMessage.value = output?.getString("message")
                    } else {
                        basketError.value = "خطا در حذف عنوان !"
                    }
                }
            }
        })
    }


}
