/*
 * Carries three Gson-mapped access flags for one piece of content, each false unless the payload
 * sets it.
 */
package fennodor.bookModule.model

import com.google.gson.annotations.SerializedName

class ContentSubData {

    @SerializedName("has_access")
    var hasAccess: Boolean = false

    @SerializedName("is_offline")
    var hasOfflineAccess: Boolean = false

    @SerializedName("has_offline_access")
    var canOffline: Boolean = false
}
