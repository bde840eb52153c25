/*
 * Reads a component's header fields from its JSON object once, at construction. Any key that is
 * missing or JSON null falls back to an empty string, or to an ActionHandleModel built from an
 * empty JSONObject, so callers get a value rather than null.
 */
package com.melsaVik.models

import com.fennodor.models.ActionHandleModel
import org.json.JSONObject

class ComponentHeaderModel(dataObject: JSONObject) {
    /**
     * If "action" is present but not an object, getJSONObject throws and the whole header fails to
     * build.
     */
    val action: ActionHandleModel? = if (dataObject.has("action")
            && !dataObject.isNull("action")
    ) ActionHandleModel(dataObject.getJSONObject("action")) else ActionHandleModel(JSONObject())
    val action2: ActionHandleModel? = if (dataObject.has("action2")
            && !dataObject.isNull("action2")
    ) ActionHandleModel(dataObject.getJSONObject("action2")) else ActionHandleModel(
        JSONObject()
    )
    val title: String? = if (dataObject.has("title")
            && !dataObject.isNull("title")
    ) dataObject.getString("title") else ""
    val action2Title: String? = if (dataObject.has("action2Title")
            && !dataObject.isNull("action2Title")
    ) dataObject.getString("action2Title") else ""
    val subTitle: String? = if (dataObject.has("subTitle")
            && !dataObject.isNull("subTitle")
    ) dataObject.getString("subTitle") else ""
    val icon: String? = if (dataObject.has("icon")
            && !dataObject.isNull("icon")
    ) dataObject.getString("icon") else ""
    val actionTitle: String? = if (dataObject.has("actionTitle")
            && !dataObject.isNull("actionTitle")
    ) dataObject.getString("actionTitle") else ""
}
