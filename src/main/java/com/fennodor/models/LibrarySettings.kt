/*
 * Holds library settings from JSON, whose "channels" key carries the orders channel.
 */
package com.fennodor.models

import com.google.gson.annotations.SerializedName

data class LibrarySettings(

    @SerializedName("channels")
    val channels: Channels
)
