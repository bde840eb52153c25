/*
 * Gson model of one active device; ip stays nullable, while the other fields default to empty
 * strings when their keys are missing.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class ActiveDevicesItem(

    @field:SerializedName("ip")
    val ip: String? = null,

    @field:SerializedName("model")
    val model: String = "",

    @field:SerializedName("type")
    val type: String = "",

    @field:SerializedName("brand")
    val brand: String = "",

    @field:SerializedName("key")
    val key: String = "",

    @field:SerializedName("version")
    val version: String = "",
)
