/*
 * Gson model of a trends block, holding a title and a nullable list of SearchTrend2 items.
 */
package fennodor.com.apicoremodule.api.retrofitClient

import com.google.gson.annotations.SerializedName

class tre {
    @SerializedName("title")
    var title: String = ""
    @SerializedName("items")
    var searchTrends: List<SearchTrend2>? = null

}
