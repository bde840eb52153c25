/*
 * Banner data keyed for Gson: an image string and an action, both defaulting to empty values.
 */
package com.melsaVik.models

import com.fennodor.models.ActionHandleModel
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

/**
 * banner model
 */
class SimpleBannerModel {
    @SerializedName("image")
    var image: String? = ""

    @SerializedName("action")
    var actionHandleModel: ActionHandleModel? = ActionHandleModel(JSONObject())
}
