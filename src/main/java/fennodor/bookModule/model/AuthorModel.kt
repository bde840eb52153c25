/*
 * Holds one author record parsed from JSON, with each property mapped to its JSON key; because
 * every parameter has a default, Kotlin also gives it a no-argument constructor, and it can be
 * passed wherever ContentModelInterface is expected.
 */
package fennodor.bookModule.model

import com.fennodor.models.ActionHandleModel
import com.google.gson.annotations.SerializedName

import fennodor.bookModule.interfaces.ContentModelInterface

data class AuthorModel(
    @SerializedName("cover"     ) val cover   : String?  = "",
    @SerializedName("name"      ) val name    : String?  = "",
    @SerializedName("logo"      ) val logo    : String?  = "",
    @SerializedName("comment"   ) val comment : String?  = "",
    @SerializedName("id"        ) val id      : String?  = "",
    @SerializedName("action"    ) val action  : ActionHandleModel?  = ActionHandleModel(),
    @SerializedName("slug"      ) val slug    : String?  = ""
):ContentModelInterface
