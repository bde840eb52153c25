/*
 * Same envelope as ResponseCore, with an extra output field kept as an untyped Gson JsonObject for
 * callers to parse further.
 */
package fennodor.com.apicoremodule.api.retrofitClient

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class ResponseModel {
    @SerializedName("error")
    var error: String? = null
    @SerializedName("message")
    var message: String? = null
    @SerializedName("output")
    var output: JsonObject? = null
    @SerializedName("isPlusMode")
    var isPlusMode: Boolean = false
}
