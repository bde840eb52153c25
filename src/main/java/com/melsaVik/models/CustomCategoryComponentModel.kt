/*
 * Holds a titled, keyed category read from JSON, together with its raw "items" array. The nested
 * ItemModel parses one element of such an array. A missing or null key yields an empty string,
 * false, an empty array, or an action built from an empty object.
 */
package com.melsaVik.models

import com.fennodor.models.ActionHandleModel
import com.google.gson.annotations.SerializedName
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CustomCategoryComponentModel @Throws(JSONException::class) constructor(dataObject: JSONObject) {
    var title: String? = if (dataObject.has("title")
            && !dataObject.isNull("title")
    ) dataObject.getString("title") else ""
    var key: String? = if (dataObject.has("key")
            && !dataObject.isNull("key")
    ) dataObject.getString("key") else ""
    /**
     * Items are kept unparsed here, and nothing in this class turns them into ItemModel instances.
     */
    var items: JSONArray? = if (dataObject.has("items")
            && !dataObject.isNull("items")
    ) dataObject.getJSONArray("items") else JSONArray()

    /**
     * The SerializedName annotations matter only when Gson builds this class. The JSON constructor
     * sets every field directly from the given object.
     */
    class ItemModel @Throws(JSONException::class) constructor(dataObject: JSONObject) {
        @SerializedName("title")
        var title: String? = if (dataObject.has("title")
                && !dataObject.isNull("title")
        ) dataObject.getString("title") else ""

        @SerializedName("key")
        var key: String? = if (dataObject.has("key")
                && !dataObject.isNull("key")
        ) dataObject.getString("key") else ""

        @SerializedName("isHeader")
        var isHeader: Boolean? = if (dataObject.has("isHeader")
                && !dataObject.isNull("isHeader")
        ) dataObject.getBoolean("isHeader") else false

        @SerializedName("action")
        var action: ActionHandleModel? = if (dataObject.has("action")
                && !dataObject.isNull("action")
        ) ActionHandleModel(dataObject.getJSONObject("action")) else ActionHandleModel(
            JSONObject()
        )
    }
}
