/*
 * Builds a home tab from JSON: the title and active flag default to empty and false, and the
 * "action" object becomes its ActionHandleModel.
 */
package com.model

import com.fennodor.models.ActionHandleModel
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class HomeTab(data: JSONObject) {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("active")
    var active: Boolean? = null

    @SerializedName("action")
    var actionHandleModel: ActionHandleModel? = null

    init {
        title = data.optString("title", "")
        active = data.optBoolean("active", false)
        // getJSONObject throws JSONException when "action" is missing, so construction fails.
        actionHandleModel = ActionHandleModel(data.getJSONObject("action"))
    }
}
