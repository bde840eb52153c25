/*
 * Models the login reply: Gson maps each property to its JSON key, covering the user's profile,
 * credit, devices, favourite books and subscription, plus flags for account merging and what the
 * UI shows.
 */
package com.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can use,
 * and a missing key keeps its default; only favBooks is typed as nullable.
 */
data class LoginResponse(

    @SerializedName("user_device_token")
    val userDeviceToken: String = "",

    @SerializedName("result")
    val result: Boolean = false,

    @SerializedName("userInfo")
    val userInfo: UserProfile = UserProfile(),

    @SerializedName("new_user")
    val newUser: Boolean = false,

    @SerializedName("user_credit")
    val userCredit: Int =0,

    @SerializedName("merge_account_panel")
    val mergeAccountPanel: String = "",

    @SerializedName("user_id")
    val userId: String = "",

    @SerializedName("device_limited_message")
    val deviceLimitedMessage: String = "",

    @SerializedName("active_devices")
    val activeDevices: ArrayList<ActiveDevicesItem> = ArrayList(),

    @SerializedName("fav_books")
    val favBooks: ArrayList<String>? = ArrayList(),

    @SerializedName("status")
    val status: String = "",

    @SerializedName("show_login_mobile")
    val showLoginMobile: Boolean = false,

    @SerializedName("is_customer")
    val isCustomer: Boolean = false,

    @SerializedName("merge_was_success")
    val mergeWasSuccess: Boolean = false,

    @SerializedName("subscription")
    val subscription: Subscription = Subscription(),

    @SerializedName("show_password_and_info")
    val showPasswordAndInfo: Boolean = false
)
