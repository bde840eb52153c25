/*
 * Gson-mapped response holding the current subscription (JSON key "subscription") and lists of
 * active, future and passed plans; every field is nullable, so a JSON null still reaches callers
 * despite the empty defaults.
 */
package fennodor.testapp.com.subscriptionmodule.models

import com.google.gson.annotations.SerializedName

data class SubPlanHistoryModel(
    @SerializedName("history")
    var history: History? = History(),
    @SerializedName("subscription")
    var currentPlan: SubPlanModel? = SubPlanModel()
){
    data class History(
        @SerializedName("active")
        var active: ArrayList<SubPlanModel>? = ArrayList(),
        @SerializedName("future")
        var future: ArrayList<SubPlanModel>?  = ArrayList(),
        @SerializedName("passed")
        var passed: ArrayList<SubPlanModel>? = ArrayList()
    )
}
