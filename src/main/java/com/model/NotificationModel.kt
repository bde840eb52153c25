/*
 * A notification item read from JSON: an action, title, subtitle, icon, count text, display
 * colours and an id stored as tooltipId.
 */
package com.model

import com.fennodor.models.ActionHandleModel
import com.google.gson.annotations.SerializedName

class NotificationModel {

    @SerializedName("action")
    var actionHandler: ActionHandleModel? = null
        /**
         * Code outside the class cannot reassign it; Gson still fills it by reflection.
         */
        private set

    @SerializedName("title")
    val title: String? = ""

    @SerializedName("titleColor")
    val titleColor: String? = ""

    @SerializedName("icon")
    val icon: String? = ""

    @SerializedName("subTitle")
    val subTitle: String? = ""

    @SerializedName("subTitleColor")
    val subTitleColor: String? = ""

    @SerializedName("notifications")
    val notificationCount: String? = ""

    @SerializedName("notificationsColor")
    val notificationsColor: String? = ""

    @SerializedName("notificationsBackgroundColor")
    val notificationsBackgroundColor: String? = ""

    @SerializedName("id")
    val tooltipId: String? = ""


    /**
     * Any count text other than the empty string, even "0", returns true.
     */
    fun hasNotifyCount(): Boolean {
        return !notificationCount.equals("")
    }
}
