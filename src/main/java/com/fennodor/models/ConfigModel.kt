/*
 * Top-level configuration read from JSON, gathering payment, subscription, fidibox, library,
 * search, book list, version and category tree settings into one object. Each nested group is
 * parsed into its own model type, and "smartTree" holds the root nodes of the CategoryModel tree.
 */
package com.fennodor.models

import com.google.gson.annotations.SerializedName

/**
 * Properties are var, so settings can be replaced after parsing; some names differ from their JSON
 * keys, such as plusConfig for "subscription_setting".
 */
class ConfigModel(
    @SerializedName("payment_settings")
    var paymentSettings: PaymentSettings,

    @SerializedName("subscription_available")
    var subscriptionAvailable: Boolean = false,

    @SerializedName("subscription_label")
    var subscriptionLabel: String = "",

    @SerializedName("fidibox_setting")
    var fidiboxSetting: FidiboxSetting,

    @SerializedName("cdnDomain")
    var cdnDomain: String = "",

    @SerializedName("apiDomain")
    var apiDomain: String = "",

    @SerializedName("fidibox_available")
    var fidiboxAvailable: Boolean = false,

    @SerializedName("library_settings")
    var librarySettings: LibrarySettings,

    @SerializedName("socials")
    var socials: List<SocialsItem>?,

    @SerializedName("search")
    var search: search,

    @SerializedName("book_list")
    var bookList: bookList,

    @SerializedName("version")
    var version: Version,
    @SerializedName("smartTree")
    var smartTree:ArrayList<CategoryModel>,
    @SerializedName("subscription_setting")
    var plusConfig: PlusConfig
)
