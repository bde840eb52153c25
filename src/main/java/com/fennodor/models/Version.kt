/*
 * Holds one version string per platform, read from the JSON keys android, ios and windows.
 */
package com.fennodor.models

import com.google.gson.annotations.SerializedName

data class Version(

	@field:SerializedName("android")
	val android: String = "",

	@field:SerializedName("ios")
	val ios: String = "",

	@field:SerializedName("windows")
	val windows: String = ""
)
