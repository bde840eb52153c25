/*
 * Holds one proposed-list entry read from JSON, with each property bound to its JSON key through
 * @SerializedName and exposed as content through ContentModelInterface. Every property has a
 * default, so Kotlin also emits a no-argument constructor, and Gson can leave absent keys at those
 * defaults. An explicit JSON null still sets the property to null, which is why every type is
 * nullable.
 */
package fennodor.bookModule.model

import com.fennodor.models.ActionHandleModel
import com.google.gson.annotations.SerializedName
import fennodor.bookModule.interfaces.ContentModelInterface

/**
 * Some property names differ from their keys, for example coverImage reads "cover" and createdAt
 * reads "created_at", so editing a serialized name changes which key is read. itemCount is a
 * String, not a number.
 */
data class ProposedListModel(

    @SerializedName("thumbnail") val thumbnail: String? = "",
    @SerializedName("subTitle") val subTitle: String? = "",
    @SerializedName("link") val link: String? = "",
    @SerializedName("description") val description: String? = "",
    @SerializedName("created_at") val createdAt: String? = "",
    @SerializedName("link_title") val linkTitle: String? = "",
    @SerializedName("title") val title: String? = "",
    @SerializedName("authorTitle") val authorTitle: String? = "",
    @SerializedName("itemCount") val itemCount: String? = "",
    @SerializedName("updated_at") val updatedAt: String? = "",
    @SerializedName("authorImage") val authorImage: String? = "",
    @SerializedName("action") val action: ActionHandleModel? = ActionHandleModel(),
    @SerializedName("id") val id: String? = "",
    @SerializedName("cover") val coverImage: String? = "",
    @SerializedName("author_id") val authorId: String? = ""
): ContentModelInterface
