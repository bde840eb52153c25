/*
 * Holds one news item parsed by Gson and exposes it through ContentModelInterface alongside other
 * content models. Every constructor parameter has a default, so Kotlin also generates a
 * no-argument constructor. Keys missing from the payload keep these defaults, mostly empty
 * strings, while an explicit JSON null still gives null.
 */
package fennodor.bookModule.model

import com.fennodor.models.ActionHandleModel
import com.google.gson.annotations.SerializedName
import fennodor.bookModule.interfaces.ContentModelInterface

/**
 * All properties are val, so an item cannot change after parsing, and copy() makes altered
 * versions. The generated equals compares all 21 properties, action included.
 */
data class NewsModel(
    @SerializedName("publisher_id") val publisherId: String? = "",
    @SerializedName("thumbnail") val thumbnail: String? = "",
    @SerializedName("publisher_title") val publisherTitle: String? = "",
    @SerializedName("publisher_logo") val publisherLogo: String? = "",
    @SerializedName("sub_title") val subTitle: String? = "",
    @SerializedName("plain_text") val plainText: String? = "",
    @SerializedName("link") val link: String? = "",
    @SerializedName("title") val title: String? = "",
    @SerializedName("translator_id") val translatorId: String? = "",
    @SerializedName("from_time") val fromTime: String? = "",
    @SerializedName("content") val content: String? = "",
    @SerializedName("enabled") val enabled: Boolean? = false,
    @SerializedName("reading_duration") val readingDuration: String? = "",
    @SerializedName("news_type") val newsType: String? = "",
    @SerializedName("user_id") val userId: String? = "",
    @SerializedName("id") val id: String? = "",
    @SerializedName("author_id") val authorId: String? = "",
    @SerializedName("to_time") val toTime: String? = "",
    @SerializedName("add_time") val addTime: String? = "",
    @SerializedName("action") val action: ActionHandleModel? = ActionHandleModel(),
    @SerializedName("status") val status: String? = ""
) : ContentModelInterface
