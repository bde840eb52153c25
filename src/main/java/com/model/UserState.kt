/*
 * Immutable Gson-bound flags telling whether the user is a customer and has a confirmed mobile.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class UserState(
        @SerializedName("is_customer") val isCustomer: Boolean = false,
        @SerializedName("confirmed_mobile") val confirmedMobile: Boolean = false
)
