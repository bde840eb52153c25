/*
 * One search suggestion: its shown text, the action it runs, and whether it belongs to the
 * subscription.
 */
package com.model

import com.fennodor.models.ActionHandleModel
import com.google.gson.annotations.SerializedName

class SearchSuggestChild {

    @SerializedName("title")
    var title: String? = ""

    @SerializedName("action")
    var callToActionHandler: ActionHandleModel? =
        ActionHandleModel()

    @SerializedName("is_in_subscription")
    var isInSubscription: Boolean? =
        false

}
