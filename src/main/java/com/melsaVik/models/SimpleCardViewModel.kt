/*
 * Holds a card's image, title, subtitle, button flag and action as Gson-mapped fields; the action
 * defaults to a model built from an empty JSONObject.
 */
package com.melsaVik.models

import com.fennodor.models.ActionHandleModel
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class SimpleCardViewModel  {

    @SerializedName("image")
    var image: String? = ""
    @SerializedName("title")
    var title: String? = ""
    @SerializedName("subTitle")
    var subTitle: String? = ""
    @SerializedName("showButton")
    var showButton: Boolean = true
    @SerializedName("action")
    var actionHandleModel: ActionHandleModel? = ActionHandleModel(JSONObject())



}
