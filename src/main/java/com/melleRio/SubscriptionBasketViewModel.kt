/*
 * Prepares a subscription purchase basket and applies discount codes against the payment server.
 * getPrepare and sendDiscountCode send the same seven parameters to different endpoints at
 * KeyMapper.PAYMENT_ADDRESS_URL. A prepared basket from either call lands on basketPrepared, which
 * is exposed read-only as basketPrepare. sendDiscountCode also reports its own outcome on
 * discountStatus.
 */
package com.melleRio

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fennodor.helpers.KeyMapper
import com.fennodor.interfaces.VMResource
import com.fennodor.newAPI.APINameList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import fennodor.bookModule.model.BasketModel
import fennodor.bookModule.model.HoldBook
import fennodor.bookModule.repositories.BasketRepository
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.APIInterfaceListener
import fennodor.testapp.com.subscriptionmodule.models.SubBasketPrepareModel

import org.json.JSONObject

class SubscriptionBasketViewModel(application: Application) : AndroidViewModel(application) {

    // Output
    var basketData = MutableLiveData<BasketModel>()
    var basketMessage = MutableLiveData<String>()
    var basketError = MutableLiveData<String>()
    var toastError = MutableLiveData<String>()
    var basketSuccess = MutableLiveData<String>()
    var books: MutableLiveData<ArrayList<HoldBook>>
    /**
     * Both getPrepare and a successful sendDiscountCode write here, so observers of basketPrepare
     * see whichever reply was set last.
     */
    private var basketPrepared: MutableLiveData<VMResource<SubBasketPrepareModel>>
    val basketPrepare: LiveData<VMResource<SubBasketPrepareModel>>

    var discountStatus: MutableLiveData<VMResource<String>>

    init {
        BasketRepository(getApplication())
        books = MutableLiveData()
        discountStatus = MutableLiveData()
        basketPrepared = MutableLiveData()
        // basketPrepare is assigned the instance just created, so the exposed LiveData and the
        // private writer are one object.
        basketPrepare = basketPrepared
    }

    /**
     * isRialMode sets two parameters together: true sends currency "TOMAN" with usdPayment false,
     * and false sends "DOLLAR" with usdPayment true. discountCode defaults to the empty string,
     * and showLoading goes straight to the APIClient constructor.
     */
    fun getPrepare(isRialMode: Boolean, useCredit: Boolean, discountCode: String = "", planId: Int, showLoading: Boolean) {
        val p = APIEntity()
        try {
            p.addParam("currency", if (isRialMode) "TOMAN" else "DOLLAR")
            p.addParam("useCredit", useCredit)
            p.addParam("discountCode", discountCode)
            p.addParam("paymentTarget", "SUBSCRIPTION")
            p.addParam("packageId", planId)
            p.addParam("creditRechargeSrc", "SUBSCRIPTION")
            p.addParam("usdPayment", !isRialMode)

            val apiClient = APIClient(getApplication(),
                    APINameList.GET_SUB_BASKET, showLoading)
            apiClient.setApiAddress(KeyMapper.PAYMENT_ADDRESS_URL)
            apiClient.setListenerNew(object : APIInterfaceListener {
                override fun onError(response: JSONObject?) {
                    // An error reply that is null or lacks ERROR_KEY emits nothing, so observers
                    // keep the previous value.
                    if (response != null && response.has(KeyMapper.ERROR_KEY)) {
                        basketPrepared.setValue(VMResource.error(response.getString(KeyMapper.ERROR_KEY)))
                    }
                }

                override fun onSuccessJSONObject(response: JSONObject) {
                    // The whole "output" object is parsed as SubBasketPrepareModel and paired with
                    // the top-level message. A missing "output" or message key throws
                    // JSONException, which this listener does not catch.
                    basketPrepared.setValue(VMResource.success(
                            Gson().fromJson(response.getJSONObject("output").toString(),
                                    object : TypeToken<SubBasketPrepareModel>() {

                                    }.type),
                            response.getString(KeyMapper.MESSAGE_KEY)
                    ))
                }

            })
            apiClient.postData(p, false, false)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Builds the same parameter set as getPrepare but posts it to the discount endpoint. It has no
     * try block and always passes false for the APIClient loading flag.
     */
    fun sendDiscountCode(isRialMode: Boolean, useCredit: Boolean, discountCode: String = "", planId: Int) {
        val entity = APIEntity()
        entity.addParam("currency", if (isRialMode) "TOMAN" else "DOLLAR")
        entity.addParam("useCredit", useCredit)
        entity.addParam("discountCode", discountCode)
        entity.addParam("paymentTarget", "SUBSCRIPTION")
        entity.addParam("packageId", planId)
        entity.addParam("creditRechargeSrc", "SUBSCRIPTION")
        entity.addParam("usdPayment", !isRialMode)
        val apiClient = APIClient(getApplication(), APINameList.ADD_PLAN_DISCOUNT_CODE, false)
        apiClient.setListenerNew(object : APIInterfaceListener {
            override fun onError(response: JSONObject?) {
                if (response != null && response.has(KeyMapper.ERROR_KEY)) {
                    // The error text is the second argument of VMResource.error, with null first,
                    // whereas getPrepare passes the text alone.
                    discountStatus.setValue(VMResource.error(null, response.getString(KeyMapper.ERROR_KEY)))
                }
            }

            override fun onSuccessJSONObject(response: JSONObject) {
                val output = response.getJSONObject("output")
                val b = output.getBoolean("result")
                val msg = response.getString(KeyMapper.MESSAGE_KEY)
                // "result" decides the outcome. True publishes the message as a discount success
                // and replaces the basket with the returned output. False publishes the message as
                // an error and leaves basketPrepared unchanged.
                if (b) {
                    discountStatus.setValue(VMResource.success(msg))
                    // Here output itself is the basket, and no message is attached, unlike the
                    // getPrepare success value.
                    basketPrepared.setValue(VMResource.success(
                            Gson().fromJson(output.toString(),
                                    object : TypeToken<SubBasketPrepareModel>() {

                                    }.type)
                    ))
                } else {
                    discountStatus.setValue(VMResource.error(null, msg))
                }

            }

        })
        // The address is set after the listener here and before it in getPrepare; in both methods
        // it is set before postData.
        apiClient.setApiAddress(KeyMapper.PAYMENT_ADDRESS_URL)
        apiClient.postData(entity, false, false)
    }

}
