/*
 * Trend item whose fields also carry Gson names, and whose constructor fills them from an org.json
 * JSONObject.
 */
package fennodor.com.apicoremodule.api.retrofitClient

import com.google.gson.annotations.SerializedName
import org.json.JSONException
import org.json.JSONObject

class SearchTrend2(e: JSONObject) {
    @SerializedName("id")
    var id: String = ""
    @SerializedName("title")
    var title: String = ""
    @SerializedName("hint")
    var hint: Int = 0
    @SerializedName("weight")
    var weight: Int = 0

    /**
     * Each key is copied only when present, so absent keys keep their defaults. A JSONException,
     * such as a non-numeric hint, is printed and skips the copies after it, while fields set
     * before it stay set.
     */
    init {
        try {
            if (e.has("title")) {
                this.title = e.getString("title")
            }
            if (e.has("id")) {
                this.id = e.getString("id")
            }
            if (e.has("hint")) run {
                this.hint = e.getInt("hint")
            }
            if (e.has("weight")) run { this.weight = e.getInt("weight") }
        } catch (e1: JSONException) {
            e1.printStackTrace()
        }

    }
}
