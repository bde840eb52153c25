/*
 * Pulls the settings object and the component array out of a response object. A key that is absent
 * or holds JSON null yields an empty JSONObject or JSONArray, so neither property is null after
 * construction.
 */
package com.melsaVik.models

import com.fennodor.helpers.KeyMapper
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Throws JSONException when a key holds a value of the wrong kind, such as a string where an
 * object is expected.
 */
class ComponentBaseAPIDeSerializer @Throws(JSONException::class) constructor(output: JSONObject) {
    val setting: JSONObject?
    val components: JSONArray?

    init {
        setting = if (output.has(KeyMapper.COMPONENT_SETTING_KEY)
                && !output.isNull(KeyMapper.COMPONENT_SETTING_KEY)
        ) output.getJSONObject(KeyMapper.COMPONENT_SETTING_KEY) else JSONObject()

        components = if (output.has(KeyMapper.COMPONENT_LIST_KEY)
                && !output.isNull(KeyMapper.COMPONENT_LIST_KEY)
        ) output.getJSONArray(KeyMapper.COMPONENT_LIST_KEY) else JSONArray()
    }
}
