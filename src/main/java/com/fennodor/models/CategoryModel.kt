/*
 * Describes one node of a category tree read from JSON, where the "rows" key nests child nodes of
 * the same type to any depth.
 */
package com.fennodor.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so readers must null-check despite the given defaults.
 */
data class CategoryModel(
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("parent")
    val parent: Boolean? = false,
    @SerializedName("input")
    val inputType: String? = "",
    @SerializedName("icon")
    val icon: String? = "",
    @SerializedName("action")
    val action: ActionHandleModel? = ActionHandleModel(),
    @SerializedName("rows")
    val childList: ArrayList<CategoryModel>? = arrayListOf()
)
