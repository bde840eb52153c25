/*
 * Describes one gateway entry from JSON, with its name, type, title and icon, plus a default flag
 * that is false unless set.
 */
package com.fennodor.models

import com.google.gson.annotations.SerializedName

data class GatewaysItem(

    @SerializedName("default")
    val default: Boolean = false,

    @SerializedName("name")
    val name: String = "",

    @SerializedName("icon")
    val icon: String = "",

    @SerializedName("type")
    val type: String = "",

    @SerializedName("title")
    val title: String = ""
)
