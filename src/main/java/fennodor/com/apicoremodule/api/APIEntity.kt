/*
 * Builds the JSON body for API requests as one JSONObject that callers fill through chained
 * addParam and addInputs calls and read back through entitiesString or getEntitiesString. The
 * no-argument constructor first adds a session entry, while the other constructor wraps the given
 * object as it is.
 */
package fennodor.com.apicoremodule.api

import com.fennodor.helpers.KeyMapper
import com.fennodor.models.ActionHandleModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class APIEntity {
    var params: JSONObject = JSONObject()
        private set

    constructor() {
        params = JSONObject()
        addParam(KeyMapper.SESSION_KEY, SessionHelper.getSession())
    }

    constructor(requestParams: JSONObject) {
        params = requestParams
    }

    fun addInputs(inputModels: ArrayList<ActionHandleModel.InputModel>?): APIEntity {
        this.apply {
            inputModels?.forEach {
                // When an input's value is null or empty, it is sent as a JSONArray built from
                // valueArray instead.
                addParam(it.key, if (it.value.isNullOrEmpty()) JSONArray(it.valueArray) else it.value)
            }
        }
        return this
    }

    fun addParam(name: String, value: Any?) = apply {
        try {
            params.put(name, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    val entitiesString: JSONObject
        /**
         * JvmName keeps this getter from clashing on the JVM with getEntitiesString below, and
         * both return the same params object.
         */
        @JvmName("entitiesStringValue") get() = params
    fun getEntitiesString(): JSONObject = params

}
