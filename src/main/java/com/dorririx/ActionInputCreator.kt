/*
 * Builds an ActionHandleModel from key/value pairs. It wraps them in a JSON object whose "input"
 * field is an array of one object per pair. The list overload pairs keys and values by index. The
 * four-argument overload always makes two entries, and the second entry carries a JSONArray under
 * "arrayValue" instead of "value".
 */
package com.dorririx

import com.fennodor.models.ActionHandleModel
import org.json.JSONArray
import org.json.JSONObject

object ActionInputCreator {
    fun getAction(keyList: ArrayList<String>, valueList: ArrayList<out Any>): ActionHandleModel {
        val result = JSONObject()
        val actionInput = JSONArray()

        // Pairs by position: valueList needs at least keyList.size entries or this throws; extra
        // values are ignored.
        keyList.forEachIndexed { index, key ->
            val obj = JSONObject().apply {
                // putOpt omits the field when the value is null, so an entry can lack "value". For
                // example, keys ["a","b"] with values [1,"x"] give
                // {"input":[{"key":"a","value":1},{"key":"b","value":"x"}]}.
                putOpt("key", key)
                putOpt("value", valueList[index])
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

        val objTwo = JSONObject().apply {
            putOpt("key", key2)
            // Readers of this entry must look for "arrayValue", not "value".
            putOpt("arrayValue", value2)
        }

        actionInput.put(objTwo)

        result.putOpt("input", actionInput)
        return ActionHandleModel(result)
    }
}
