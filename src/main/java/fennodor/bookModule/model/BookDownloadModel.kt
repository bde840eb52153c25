/*
 * Models a JSON payload in which top-level error and message fields wrap an Output holding a URL,
 * a crc string, purchase, sample and result flags, and optional subscription-plan and
 * special-message blocks.
 */
package fennodor.bookModule.model

import com.google.gson.annotations.SerializedName

import fennodor.testapp.com.subscriptionmodule.models.SubPlanModel

data class BookDownloadModel(
    @SerializedName("error"     ) val error                 : String?           = "",
    @SerializedName("isPlusMode") val isPlusMode            : Boolean?          = false,
    @SerializedName("message"   ) val message               : String?           = "",
    @SerializedName("output"    ) val output                : Output            = Output(),
) {
    /**
     * The JSON key body fills the property named message, so code reading the body text uses
     * message.
     */
    data class SpecialMessage(
        @SerializedName("title"        ) var title        : String? = "",
        @SerializedName("body"         ) val message      : String? = "",
        @SerializedName("button_text"  ) val buttonText   : String? = "",
    )

    /**
     * downloadError, subPlan and specialMessage default to null rather than empty, so callers must
     * null-check them; output itself is non-null and defaults to an empty Output.
     */
    data class Output (
        @SerializedName("book_p"                ) val  bookP                : String? = "",
        @SerializedName("bought"                ) val  bought               : Boolean? = false,
        @SerializedName("crc"                   ) val  crc                  : String? = "",
        @SerializedName("download_error"        ) val  downloadError        : String? = null,
        @SerializedName("show_box_close"        ) val  showBoxClose         : Boolean? = false,
        @SerializedName("is_sample"             ) val  isSample             : Boolean? = false,
        @SerializedName("result"                ) val  result               : Boolean? = false,
        @SerializedName("url"                   ) val  url                  : String? = "",

        @SerializedName("subscription_details"  ) var subPlan        : SubPlanModel?= null,
        @SerializedName("special_message"       ) var specialMessage : SpecialMessage? = null,

    )
}
