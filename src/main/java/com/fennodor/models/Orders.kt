/*
 * Gson-mapped order entry holding a date string and a title string.
 */
package com.fennodor.models

import com.google.gson.annotations.SerializedName

data class Orders(@SerializedName("date")
                      val date: String = "",

                      @SerializedName("title")
                      val title: String = "")
