/*
 * Holds a user's profile as read from or written to JSON by Gson, with each property bound to the
 * key named in its SerializedName annotation. Every property is nullable, so callers need null
 * checks even though the defaults are empty strings or false.
 */
package com.model

import com.google.gson.annotations.SerializedName

class UserProfile {
    @SerializedName("name")
    var name: String? = ""

    @SerializedName("full_name")
    var fullName: String? = ""

    @SerializedName("family")
    var family: String? = ""

    @SerializedName("gender")
    var gender: String? = ""

    @SerializedName("birthday")
    var birthday: String? = ""

    @SerializedName("mobile")
    var mobile: String? = ""

    @SerializedName("app_name")
    var appName: String? = ""

    @SerializedName("email")
    var email: String? = ""

    @SerializedName("birth_year")
    var birthYear: String? = ""

    @SerializedName("birth_day")
    var birthDay: String? = ""

    @SerializedName("birth_month")
    var birthMonth: String? = ""

    /**
     * The confirmation flags are boxed Booleans, so a null from the JSON stays distinct from
     * false.
     */
    @SerializedName("mobile_confirmed")
    var isMobileConfirmed: Boolean? = false

    @SerializedName("email_confirmed")
    var isEmailConfirmed: Boolean? = false
}
