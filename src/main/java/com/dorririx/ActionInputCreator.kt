package com.dorririx

import com.fennodor.models.ActionHandleModel
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds {"input":[{"key":k,"value":v}, ...]}, the shape ActionHandleModel is constructed from.
 */
object ActionInputCreator {
    fun getAction(keys: ArrayList<String>, values: ArrayList<Any>): ActionHandleModel {
        val result = JSONObject()
        val actionInput = JSONArray()

        // Pairs by position: values needs at least keys.size entries or this throws; extra values
        // are ignored.
        keys.forEachIndexed { index, key ->
            val obj = JSONObject().apply {
                putOpt("key", key)
                putOpt("value", values[index])
            }
            actionInput.put(obj)
        }

        result.putOpt("input", actionInput)

        return ActionHandleModel(result)
    }

    fun getAction(key1: String, key2: String, value: String, value2: JSONArray): ActionHandleModel {
        val result = JSONObject()
        val actionInput = JSONArray()

        val objOne = JSONObject().apply {
            putOpt("key", key1)
            putOpt("value", value)
        }

        actionInput.put(objOne)

        // The second entry stores its array under "arrayValue", not "value".
        val objTwo = JSONObject().apply {
            putOpt("key", key2)
            putOpt("arrayValue", value2)
        }

        actionInput.put(objTwo)

        result.putOpt("input", actionInput)
        return ActionHandleModel(result)
    }
}
