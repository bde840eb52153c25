/*
 * Wraps one entry of a component list. Scalar fields and the data and settings objects are read
 * with empty defaults, and the header is built from the same JSON object. The "items" object
 * inside data is turned back into a string and converted by Gson into a SuperComponentDataModel.
 */
package com.melsaVik.models

import com.fennodor.helpers.KeyMapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ComponentModel(dataObject: JSONObject) {
    val componentHeader: ComponentHeaderModel
    val type: String? = if (dataObject.has("type")
            && !dataObject.isNull("type")
    ) dataObject.getString("type") else ""
    val resourceType: String? = if (dataObject.has("resource_type")
            && !dataObject.isNull("resource_type")
    ) dataObject.getString("resource_type") else ""
    val resourceId: String? = if (dataObject.has("resourceId")
            && !dataObject.isNull("resourceId")
    ) dataObject.getString("resourceId") else ""
    val data: JSONObject? = if (dataObject.has("data")
            && !dataObject.isNull("data")
    ) dataObject.getJSONObject("data") else JSONObject()
    val setting: JSONObject? = if (dataObject.has(KeyMapper.COMPONENT_SETTING_KEY)
            && !dataObject.isNull(KeyMapper.COMPONENT_SETTING_KEY)
    ) dataObject.getJSONObject(KeyMapper.COMPONENT_SETTING_KEY) else JSONObject()
    /**
     * Property initialisers run in declaration order, so data is already set here and is never
     * null. The branch therefore depends only on data having "items", and a non-object "items"
     * value makes getJSONObject throw.
     */
    val dataModel: SuperComponentDataModel = if (data != null && data!!.has("items")) Gson().fromJson(
        data!!.getJSONObject("items").toString(),
        object : TypeToken<SuperComponentDataModel?>() {}.type
    ) else SuperComponentDataModel()

    init {
        componentHeader = ComponentHeaderModel(dataObject)
    }
}
