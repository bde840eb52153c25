/*
 * An entry with a title and a duration, both kept as strings.
 */
package com.model

import com.google.gson.annotations.SerializedName

class TocModel(

    @SerializedName("title")
    var title: String? = "",

    @SerializedName("duration")
    var duration: String? = ""
)
