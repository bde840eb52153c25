/*
 * Holds one basket entry as Gson fills it from JSON. The derived flags lower format or contentType
 * in the default locale before comparing. isSoundFormat and isReadingFormat combine those flags,
 * and cover uses isReadingFormat to choose between the two image fields.
 */
package com.model

import com.fennodor.models.ActionHandleModel
import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * Gson sets only the keys present in the JSON, so missing keys keep these defaults, but an
 * explicit JSON null still leaves a field null.
 */
class BasketItem {
    @SerializedName("authorName")
    var authorName: String? = ""

    @SerializedName("book_id")
    var bookId: String? = ""

    @SerializedName("book_title")
    var bookTitle: String? = ""

    @SerializedName("book_image")
    var bookImage: String? = ""

    @SerializedName("book_image_square")
    var bookImageSquare: String? = ""

    @SerializedName("price")
    var price: String? = ""

    @SerializedName("before_discount_price")
    var beforeDiscountPrice: String? = ""

    @SerializedName("targetname")
    var targetname: String? = ""

    @SerializedName("content_type")
    var contentType: String? = ""

    @SerializedName("format")
    var format: String? = ""

    @SerializedName("campaign_id")
    var campaignId: String? = ""

    @SerializedName("free")
    var free: Boolean? = false

    @SerializedName("id")
    var id: String? = ""

    @SerializedName("item_type")
    var itemType: String? = ""

    @SerializedName("type")
    var type: String? = ""

    @SerializedName("updated_at")
    var updatedAt: String? = ""

    @SerializedName("basket_id")
    var basketId: String? = ""

    @SerializedName("price2")
    var price2: String? = ""

    @SerializedName("author")
    var author: String? = ""

    @SerializedName("author_id")
    var authorId: String? = ""

    @SerializedName("add_time")
    var addTime: String? = ""

    @SerializedName("translator")
    var translator: String? = ""

    @SerializedName("translator_id")
    var translatorId: String? = ""

    @SerializedName("narrator")
    var narrator: String? = ""

    @SerializedName("narrator_id")
    var narratorId: String? = ""

    @SerializedName("background")
    var background: String? = ""

    @SerializedName("publisher_title")
    var publisherTitle: String? = ""

    @SerializedName("publisher_id")
    var publisherId: String? = ""

    @SerializedName("discount_percentage")
    var discountPercentage: String? = ""

    @SerializedName("action")
    var action: ActionHandleModel? = ActionHandleModel()

    @SerializedName("gift_email")
    var giftEmail: String? = ""

    @SerializedName("email")
    var email: String? = ""

    @SerializedName("message")
    var message: String? = ""

    @SerializedName("sendme")
    var sendme: String? = ""

    @SerializedName("tel")
    var tel: String? = ""

    val isSoundFormat: Boolean
        get() = isAudioFormat || isPodcast || isMusic

    val isReadingFormat: Boolean
        get() = isEpub || isPDF

    /**
     * Throws NullPointerException when contentType is null; podcast and music are judged by
     * contentType, while audio, epub and pdf are judged by format.
     */
    val isPodcast: Boolean
        get() = contentType!!.lowercase(Locale.getDefault()) == "podcast"

    /**
     * Matches any casing, so a format of "Audio" or "AUDIO" counts; like the epub and pdf checks,
     * it throws if format is null.
     */
    val isAudioFormat: Boolean
        get() = format!!.lowercase(Locale.getDefault()) == "audio"

    val isEpub: Boolean
        get() = format!!.lowercase(Locale.getDefault()) == "epub"

    val isPDF: Boolean
        get() = format!!.lowercase(Locale.getDefault()) == "pdf"

    val isMusic: Boolean
        get() {
            // Both music kinds count, so a contentType of "multiple_music" makes isMusic, and
            // therefore isSoundFormat, true.
            return contentType!!.lowercase(Locale.getDefault()) == "single_music" || contentType!!.lowercase(Locale.getDefault()) == "multiple_music"
        }

    /**
     * For example, format "PDF" lowers to "pdf", so isReadingFormat is true and bookImage is
     * returned; for "audio" it returns bookImageSquare.
     */
    val cover: String?
        get() = if (isReadingFormat) bookImage else bookImageSquare
}
