/*
 * Gson-mapped subscription status carrying display texts, the plan name and flags for cancelation
 * and whether any subscription exists.
 */
package fennodor.testapp.com.subscriptionmodule.models

import com.google.gson.annotations.SerializedName

class SubscriptionPlanStatus {
    @SerializedName("bottom_text")
    var bottomText: String? = ""

    @SerializedName("main_text")
    var mainText: String? = ""

    @SerializedName("plan_name")
    var planName: String? = ""

    @SerializedName("link_text")
    var linkText: String? = ""

    /**
     * Defaults to true, so a response missing the key reads as cancelable.
     */
    @SerializedName("cancelable")
    var isCancelable: Boolean? = true

    @SerializedName("has_subscription")
    var hasSubscription: Boolean? = false
}
