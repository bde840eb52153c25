/*
 * Groups search suggestions under one title, with the entries held in items.
 */
package com.model

import com.google.gson.annotations.SerializedName

class SearchSuggest {

    @SerializedName("title")
    var title: String? = ""

    @SerializedName("items")
    var items: ArrayList<SearchSuggestChild> ?= ArrayList()
}
