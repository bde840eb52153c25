/*
 * Holds the fidibox intro and inside texts from the configuration JSON, each defaulting to an
 * empty string.
 */
package com.fennodor.models

import com.google.gson.annotations.SerializedName

data class FidiboxSetting(

    @SerializedName("intro_link_text")
    val introLinkText: String = "",

    @SerializedName("intro_text")
    val introText: String = "",

    @SerializedName("intro_title")
    val introTitle: String = "",

    @SerializedName("inside_text")
    val insideText: String = ""
)
