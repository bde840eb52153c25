/*
 * Gson model of the shared response envelope, with error and message strings plus the isPlusMode
 * flag.
 */
package fennodor.com.apicoremodule.api.retrofitClient

import com.google.gson.annotations.SerializedName

class ResponseCore {
    @SerializedName("error")
    var error: String? = null
    @SerializedName("message")
    var message: String? = null
    @SerializedName("isPlusMode")
    var isPlusMode: Boolean = false

}
