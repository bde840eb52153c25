/*
 * Gson-mapped description of one subscription plan: its id, Gregorian and Shamsi start and end
 * dates, prices, remaining and maximum entities, remaining and reserved days, title and display
 * color. Fields absent from the JSON keep the defaults below.
 */
package fennodor.testapp.com.subscriptionmodule.models

import com.google.gson.annotations.SerializedName

class SubPlanModel {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("end_date")
    var endDate: String? = ""

    @SerializedName("shamsi_end_date")
    var shamsiEndDate: String? = ""

    @SerializedName("shamsi_start_date")
    var shamsiStartDate: String? = ""

    @SerializedName("start_date")
    var startDate: String? = ""

    @SerializedName("subscription_user_id")
    var subscriptionUserId: Int? = 0

    @SerializedName("price")
    var price: String? = ""

    /**
     * The USD price is numeric while price and discountPrice are strings, so they need different
     * handling before comparison or arithmetic.
     */
    @SerializedName("price_usd")
    var priceUSD: Double? = 0.0

    @SerializedName("discount_price")
    var discountPrice: String? = ""

    @SerializedName("offPercent")
    var offPercent: String? = ""

    /**
     * The property names here differ from the JSON keys max_entities and remain_entities, so
     * renames must keep the SerializedName values.
     */
    @SerializedName("max_entities")
    var maxContent: Int? = 0

    @SerializedName("remain_entities")
    var remainContent: Int? = 0

    @SerializedName("plan_text_description")
    var description: String? = ""

    @SerializedName("remain_days")
    var remainingDays: Int? = 0

    @SerializedName("title")
    var title: String = ""

    /**
     * A response without color_hex_code keeps this default hex string.
     */
    @SerializedName("color_hex_code")
    var color: String? = "#6A009E"

    @SerializedName("reserve_days")
    var reservedDay: Int? = 0
}
