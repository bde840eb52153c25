/*
 * Describes a badge's text and colours, filled either through the Gson annotations or from an
 * org.json JSONObject by the secondary constructor.
 */
package fennodor.bookModule.model

import com.google.gson.annotations.SerializedName

import org.json.JSONException
import org.json.JSONObject

class BadgeBookModel() {
    @SerializedName("text")
    var text : String? = ""

    @SerializedName("bg_color")
    var bgColor : String? = ""

    @SerializedName("txt_color")
    var txtColor : String? = ""

    @Throws(JSONException::class)
    constructor(jsonObject: JSONObject) : this() {

        // A key that is absent or holds JSON null leaves the field as an empty string instead of
        // failing.
        text        = if (jsonObject.has("text") && !jsonObject.isNull("text")) jsonObject.getString("text") else ""
        bgColor     = if (jsonObject.has("bg_color") && !jsonObject.isNull("bg_color")) jsonObject.getString("bg_color") else ""
        txtColor    = if (jsonObject.has("txt_color") && !jsonObject.isNull("txt_color")) jsonObject.getString("txt_color") else ""
    }

}
