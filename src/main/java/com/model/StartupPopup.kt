/*
 * Popup content parsed from JSON: a message, labels for a positive and a negative button, and an
 * action, each defaulting to an empty value.
 */
package com.model

import com.fennodor.models.ActionHandleModel
import com.google.gson.annotations.SerializedName

data class StartupPopup(
    @SerializedName("action")
    var action: ActionHandleModel? = ActionHandleModel(),

    @SerializedName("message")
    var message: String? = "",

    @SerializedName("negative_button")
    var negativeButton: String? = "",

    @SerializedName("positive_button")
    var positiveButton: String? = ""

)
