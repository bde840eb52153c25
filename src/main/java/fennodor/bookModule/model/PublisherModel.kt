/*
 * Holds a publisher record read from JSON, with sale, pricing-ratio and finance fields tied to
 * their snake_case keys by @SerializedName. It is typed as content through ContentModelInterface,
 * so it can sit beside other content models.
 */
package fennodor.bookModule.model

import com.fennodor.models.ActionHandleModel
import com.google.gson.annotations.SerializedName
import fennodor.bookModule.interfaces.ContentModelInterface

/**
 * saleRate is the only numeric property, a Double that defaults to 0.0. The ratio, discount and
 * market-share values arrive as strings, so arithmetic on them needs parsing and has to handle the
 * empty-string default. action defaults to a fresh ActionHandleModel() rather than null, but a
 * JSON null still replaces it. As a data class, equals, hashCode and copy cover all 21 properties.
 */
data class PublisherModel (

    @SerializedName("sale_rate") val saleRate : Double? = 0.0,
    @SerializedName("rules_violation") val rulesViolation : String? = "",
    @SerializedName("finance_tafsili_number") val financeTafsiliNumber : String? = "",
    @SerializedName("title") val title : String? = "",
    @SerializedName("finance_code") val financeCode : String? = "",
    @SerializedName("book_price_ratio_tmp") val bookPriceRatioTmp : String? = "",
    @SerializedName("systematic_discount") val systematicDiscount : String? = "",
    @SerializedName("publisher_type") val publisherType : String? = "",
    @SerializedName("cover") val cover : String? = "",
    @SerializedName("finance_name") val financeName : String? = "",
    @SerializedName("user_id") val userId : String? = "",
    @SerializedName("content_provider_type") val contentProviderType : String? = "",
    @SerializedName("logo") val logo : String? = "",
    @SerializedName("comment") val comment : String? = "",
    @SerializedName("publisher_marketshare") val publisherMarketshare : String? = "",
    @SerializedName("id") val id : String? = "",
    @SerializedName("finance_shaba") val financeShaba : String? = "",
    @SerializedName("book_price_ratio") val bookPriceRatio : String? = "",
    @SerializedName("slug") val slug : String? = "",
    @SerializedName("action") val action : ActionHandleModel? = ActionHandleModel(),
    @SerializedName("finance_bank") val financeBank : String? = ""
): ContentModelInterface
