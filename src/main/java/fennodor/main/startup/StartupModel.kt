/*
 * Holds the startup response that Gson fills from JSON, where status fields wrap a nested Output
 * payload carrying device, session, subscription, update, deletion and popup data. Each
 * @SerializedName ties a JSON key to a property, and several keys land under different Kotlin
 * names.
 */
package fennodor.main.startup

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.model.StartupPopup
import fennodor.testapp.com.subscriptionmodule.models.SubPlanModel

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and a key absent from
 * the JSON keeps its default; the isPlusMode key fills isBoxMode.
 */
data class StartupModel(
    @SerializedName("error") var error: String? = "",
    @SerializedName("isPlusMode") var isBoxMode: Boolean? = false,
    @SerializedName("plusModeTimeOut") var boxModeTimeOut: Int? = 0,
    @SerializedName("message") var message: String? = "",
    @SerializedName("output") var output: Output = Output()
) {
    /**
     * The update and delete keys stay as raw JsonObject values for callers to read, and
     * fennodorDeviceId is "-1" when its key is absent.
     */
    data class Output(
        @SerializedName("basket_size") var basketSize: Int = 0,
        @SerializedName("bottomBarForcedTab") var bottomBarForcedTab: String? = "",
        @SerializedName("fennodor_device_id") var fennodorDeviceId: String = "-1",
        @SerializedName("PayType") var payType: String? = "",
        @SerializedName("alert") var alert: String? = "",
        @SerializedName("update_url") var updateUrl: String? = "",
        @SerializedName("popup") var popup: StartupPopup? = null,
        @SerializedName("result") var result: Boolean? = false,
        @SerializedName("force_logout") var forceLogout: Boolean? = false,
        @SerializedName("session") var session: String = "",
        @SerializedName("subscription_check") var hasSubscription: Boolean = false,
        @SerializedName("subscription_plan") var subPlan: SubPlanModel? = null,
        @SerializedName("user_device_token") var userDeviceToken: String = "",
        @SerializedName("update") var appUpdate: JsonObject? = null,
        @SerializedName("delete") var deletedBooks: JsonObject? = null
    )
}
