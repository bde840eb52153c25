/*
 * Gson-mapped holder for payment token data, where every field is nullable text except the result
 * flag.
 */
package fennodor.payment.models

import com.google.gson.annotations.SerializedName

class PaymentTokenModel {
    @SerializedName("paymentId")
    var paymentId: String? = null

    @SerializedName("mobileNumber")
    var mobileNumber: String? = null

    @SerializedName("gatewayType")
    var gatewayType: String? = null

    @SerializedName("paymentAmount")
    var paymentAmount: String? = null

    @SerializedName("ipgUrl")
    var ipgUrl: String? = null

    /**
     * The JSON key result maps to isResult, which stays false when the key is absent.
     */
    @SerializedName("result")
    var isResult: Boolean = false
}
