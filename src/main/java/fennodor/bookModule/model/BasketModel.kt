/*
 * Holds basket pricing and discount details from JSON; amounts and credit stay strings, so callers
 * parse them before arithmetic.
 */
package fennodor.bookModule.model

import com.google.gson.annotations.SerializedName

class BasketModel {
    /**
     * Defaults to true, not false, when the JSON omits it.
     */
    @SerializedName("discount")
    var discount : Boolean? = true

    @SerializedName("discountCode")
    var discountCode : String? = ""

    @SerializedName("discountCaption")
    var discountCaption : String? = ""

    @SerializedName("currency")
    var currency : String? = ""

    @SerializedName("discountAmount")
    var discountAmount : String? = ""

    @SerializedName("totalCost")
    var totalCost : String? = ""

    @SerializedName("basketCost")
    var basketCost : String? = ""

    @SerializedName("userCredit")
    var userCredit : String? = ""
}
