/*
 * Subscription state of one product as Gson reads it from snake_case JSON keys.
 */
package fennodor.testapp.com.subscriptionmodule.models

import com.google.gson.annotations.SerializedName

data class ProductSubStatus(
    @SerializedName("is_available")
    val isAvailable: Boolean? = false,
    @SerializedName("is_book_downloaded")
    val isGotFromSub: Boolean? = false,
    @SerializedName("subscription_plan_entity_id")
    val subscriptionPlanEntityId: Int? = 0,
    @SerializedName("subscription_user_id")
    val subscriptionUserId: Int? = 0,
    @SerializedName("subscription_plan")
    var subPlan: SubPlanModel? = null,
)
