/*
 * Sends a single credit-paid payment request to the payment address. The request carries the
 * package id, the discount code, the payment type name, and fixed flags: use-credit true and
 * pay-credit false. Nothing is sent until start is called. The error or success response goes
 * through an inner listener, which forwards it unchanged to the caller's responseInterface.
 */
package fennodor.payment.fennodorHelper

import android.content.Context
import com.fennodor.helpers.KeyMapper
import com.fennodor.newAPI.APINameList
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.APIInterfaceListener
import fennodor.payment.PaymentType
import org.json.JSONObject

class PaymentFennodorByCredit(
    val context: Context,
    private var paymentType: PaymentType,
    private val creditPackageId: Int?,
    private val discountCode: String,
    val responseInterface: APIInterfaceListener
) {
    /**
     * Inner listener handed to APIClient in start. It passes the error or result object through as
     * is, including null.
     */
    private var apiResponseInterface: APIInterfaceListener = object : APIInterfaceListener {
        override fun onError(error: JSONObject?) {
            responseInterface.onError(error)
        }

        override fun onSuccessJSONObject(result: JSONObject?) {
            responseInterface.onSuccessJSONObject(result)
        }
    }

    fun start() {
        val postParams = APIEntity()
        postParams.addParam(KeyMapper.PACKAGE_ID_KEY, creditPackageId)
        postParams.addParam(KeyMapper.DISCOUNT_CODE_KEY, discountCode)
        postParams.addParam(KeyMapper.PAYMENT_TYPE_KEY, paymentType.name)
        // These flags are fixed here. The credit path therefore always asks to use credit and
        // never to pay credit, whatever the helper's own payCredit value is.
        postParams.addParam(KeyMapper.USE_CREDIT_KEY, true)
        postParams.addParam(KeyMapper.PAY_CREDIT_KEY, false)
        var params = APIClient(context, APINameList.PAYMENT_FENNODOR_BY_CREDIT, true)
        params.apiAddress = KeyMapper.PAYMENT_ADDRESS_URL
        params.listenerNew = apiResponseInterface
        params.postData(postParams, true, false)
    }
}
