/*
 * Runs a payment through SepSdkPayment, then confirms it with the server. start hands the amount,
 * the mobile number and resultInterface to the SDK wrapper. A successful SDK result passes its
 * token to validatePurchase, which posts it together with the merchant id and the basket token.
 * The server reply, or any SDK failure, is reported through payByMPLInterface.
 */
package fennodor.payment.samaan

import android.app.Activity

import com.fennodor.helpers.KeyMapper
import com.fennodor.newAPI.APINameList

import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.APIInterfaceListener
import fennodor.payment.interfaces.MplResultInterface

import org.json.JSONObject

class SepPaymentHelper(var activity: Activity, var basketToken: String, var amount: String, var mobileNumber: String, var payByMPLInterface: MplResultInterface) {

    fun start() {
        SepSdkPayment(activity, amount, mobileNumber, resultInterface).start()
    }

    private val resultInterface = object : SepSdkPayment.SepSdkResultInterface {
        override fun success(token: String, message: String?) {
            // The SDK token is sent to the server as the reference number to validate.
            validatePurchase(token)
        }

        override fun fail(message: String?) {
            payByMPLInterface.onError(message!!)
        }

    }

    private val serverInterface = object : APIInterfaceListener {
        override fun onSuccessJSONObject(output: JSONObject?) {
            // Success requires output.paymentResult to be true, and the message is read from the
            // top level of the reply, not from output.
            val paymentResult = output!!.getJSONObject("output").getBoolean("paymentResult")
            val message = output.getString("message")
            if (paymentResult) {
                payByMPLInterface.onSuccess(message)
            } else {
                payByMPLInterface.onError(message)
            }
        }

        override fun onError(output: JSONObject?) {
            // A null reply, or one without the error key, yields an empty message.
            val message = if (output?.has(KeyMapper.ERROR_KEY) == true) {
                output.getString(KeyMapper.ERROR_KEY)
            } else {
                ""
            }
            payByMPLInterface.onError(message)
        }
    }

    fun validatePurchase(referenceNumber: String) {
        val apiEntity = APIEntity()
        apiEntity.addParam("referenceNumber", referenceNumber)
        apiEntity.addParam("merId", SepParamKey.MERCHANT_ID)
        apiEntity.addParam("paymentId", basketToken)
        // The request goes to the payment address instead of the client's default, and the
        // listener is set before posting.
        val apiClient = APIClient(activity, APINameList.SEP_VALIDATE_PURCHASE, true)
        apiClient.setListenerNew(serverInterface)
        apiClient.setApiAddress(KeyMapper.PAYMENT_ADDRESS_URL)
        apiClient.postData(apiEntity, true, false)
    }
}
