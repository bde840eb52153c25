/*
 * Pairs a filter list with an order list; both are nullable, so either may arrive as null.
 */
package com.fennodor.models

import com.google.gson.annotations.SerializedName

data class bookList(

	@field:SerializedName("filters")
	val filters: List<filtersItem>?,

	@field:SerializedName("order")
	val order: List<orderItem>?
)
