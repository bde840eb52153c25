/*
 * Wraps a nullable list of filter options, reusing the same filtersItem type as bookList.
 */
package com.fennodor.models

import com.google.gson.annotations.SerializedName

data class search(

	@field:SerializedName("filters")
	val filters: List<filtersItem>?
)
