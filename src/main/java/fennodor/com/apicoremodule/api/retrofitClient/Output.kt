/*
 * Gson model of a response output, holding a trends block and the result flag.
 */
package fennodor.com.apicoremodule.api.retrofitClient

import com.google.gson.annotations.SerializedName

class Output {
    @SerializedName("trends")
    var trends: tre? = null

    @SerializedName("result")
    var isResult: Boolean = false

}
