/*
 * Holds one social entry's image, link and title, read by Gson; keys missing from the JSON stay
 * empty strings.
 */
package com.fennodor.models

import com.google.gson.annotations.SerializedName

data class SocialsItem(

	@field:SerializedName("image")
	val image: String = "",

	@field:SerializedName("link")
	val link: String = "",

	@field:SerializedName("title")
	val title: String = ""
)
