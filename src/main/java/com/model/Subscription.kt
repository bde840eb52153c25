/*
 * Subscription state: whether one exists, read from subscription_check, and the plan details, null
 * by default.
 */
package com.model

import com.google.gson.annotations.SerializedName
import fennodor.testapp.com.subscriptionmodule.models.SubPlanModel

data class Subscription(
    @SerializedName("subscription_check")
    var hasSubscription: Boolean? = false,

    @SerializedName("subscription_plan")
    var subPlan: SubPlanModel? = null
)
