/*
 * One order option: a key and a title, both empty when absent from JSON.
 */
package com.fennodor.models

import com.google.gson.annotations.SerializedName

data class orderItem(

	@field:SerializedName("key")
	val key: String = "",

	@field:SerializedName("title")
	val title: String = ""
)
