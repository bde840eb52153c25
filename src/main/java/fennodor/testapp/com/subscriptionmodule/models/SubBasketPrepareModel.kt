/*
 * Basket amounts as Gson reads them; money values stay strings, so callers must parse them before
 * any arithmetic.
 */
package fennodor.testapp.com.subscriptionmodule.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor. Gson can use it, leaving
 * absent keys at "0", "" or false, while an explicit JSON null still gives null.
 */
data class SubBasketPrepareModel(
    @SerializedName("totalCost")
    val totalCost: String? = "0",
    @SerializedName("discountCode")
    val discountCode: String? = "",
    @SerializedName("paymentAmount")
    val paymentAmount: String? = "0",
    @SerializedName("creditAmount")
    val creditAmount: String? = "0",
    @SerializedName("discountAmount")
    val discountAmount: String? = "0",
    @SerializedName("finalPaymentAmount")
    val finalPaymentAmount: String? = "0",
    @SerializedName("usdPayment")
    val usdPayment: Boolean? = false,
)
