/*
 * A filter option with a key and a title; its selected flag sits outside data-class equality and
 * copy.
 */
package com.fennodor.models

import com.google.gson.annotations.SerializedName

data class filtersItem(

	@field:SerializedName("key")
	val key: String = "",

	@field:SerializedName("title")
	val title: String = ""
)
{
	var selected:Boolean = false

}
