/*
 * Holds the display fields of one content card. It is filled by Gson through the SerializedName
 * keys, by the positional constructor, or left at its defaults by the empty constructor. Derived
 * getters lower-case format and contentType with the default locale and compare them to fixed
 * names, sorting an item into sound or reading content.
 */
package com.melsaVik.models

import com.fennodor.models.ActionHandleModel
import com.google.gson.annotations.SerializedName
import fennodor.bookModule.model.BadgeBookModel
import org.json.JSONObject
import java.util.Locale

class GenericDataModel {
    @SerializedName("book_count")
    var bookCount: String? = ""

    @SerializedName("audio_count")
    var audioCount: String? = ""

    @SerializedName("video_count")
    var videoCount: String? = ""

    @SerializedName("translator")
    var translator: String? = ""

    @SerializedName("narrator")
    var narrator: String? = ""

    @SerializedName("publisher")
    var publisher: String? = ""

    @SerializedName("show_placeholder")
    var showPlaceholder: Boolean? = false

    @SerializedName("free")
    var free: Boolean? = false

    @SerializedName("is_owned")
    var isOwned: Boolean? = false

    @SerializedName("bought")
    var bought: Boolean? = false

    @SerializedName("price")
    var price: String? = ""

    @SerializedName("subTitle")
    var subTitle: String? = ""

    @SerializedName("ratio")
    var ratio: Double? = 0.0

    @SerializedName("bookId")
    var bookId: String? = ""

    @SerializedName("icon")
    var icon: String? = ""

    @SerializedName("image")
    var image: String? = ""

    @SerializedName("content_type")
    var contentType: String? = ""

    @SerializedName("format")
    var format: String? = ""

    @SerializedName("isActive")
    var isActive: Boolean? = false

    @SerializedName("is_in_subscription")
    var isSub: Boolean? = false

    @SerializedName("flag")
    var isFav: Boolean? = false

    @SerializedName("show")
    var show: Boolean? = false

    @SerializedName("title")
    var title: String? = ""

    @SerializedName("text")
    var text: String? = ""

    @SerializedName("iconTitle")
    var iconTitle: String? = ""

    @SerializedName("iconSubTitle")
    var iconSubTitle: String? = ""

    @SerializedName("iconText")
    var iconText: String? = ""

    @SerializedName("rate")
    var rate: Double? = 0.0

    @SerializedName("footerText")
    var footerText: String? = ""

    @SerializedName("textColor")
    var textColor: String? = "0"

    @SerializedName("bgColor")
    var bgColor: String? = "0"

    /**
     * Each instance gets its own ActionHandleModel built from an empty JSONObject unless Gson or a
     * caller replaces it.
     */
    @SerializedName("action")
    var actionHandleModel: ActionHandleModel? = ActionHandleModel(JSONObject())

    @SerializedName("badge")
    var badge: BadgeBookModel? = BadgeBookModel()

    /**
     * Sets only the nine given fields; every other property keeps its declared default, such as
     * price "" and ratio 0.0.
     */
    constructor(
        bookId: String?, title: String?, subTitle: String?,
        image: String?, contentType: String?, format: String?, isFav: Boolean?,
        isSub: Boolean?, badge: BadgeBookModel?
    ) {
        this.bookId = bookId
        this.subTitle = subTitle
        this.image = image
        this.contentType = contentType
        this.format = format
        this.isSub = isSub
        this.isFav = isFav
        this.title = title
        this.badge = badge
    }

    /**
     * Gson can use this no-argument constructor, so the field initialisers stay in place for keys
     * absent from the JSON. A key sent as JSON null still overwrites its field with null.
     */
    constructor() {}

    /**
     * A null format compares unequal, so a missing format counts as not audio, while "Audio" and
     * "AUDIO" both match.
     */
    private val isAudioFormat: Boolean
        private get() = format?.lowercase(Locale.getDefault()) == "audio"
    val isPodcastContent: Boolean
        get() = contentType?.lowercase(Locale.getDefault()) == "podcast"
    /**
     * True when any of the three checks holds; for example, format "pdf" with contentType
     * "podcast" is both a sound item and a reading item.
     */
    val isSoundFormat: Boolean
        get() = isAudioFormat || //  if audio format
                isPodcastContent || // if podcast as content type
                isMusicContent
    /**
     * Matches either of the two music content types, ignoring case.
     */
    val isMusicContent: Boolean
        /**
         * check music content type
         *
         * @return boolean
         */
        get() = contentType?.lowercase(Locale.getDefault()) == "single_music" || contentType?.lowercase(
            Locale.getDefault()
        ) == "multiple_music"
    val isEpubFormat: Boolean
        get() = format?.lowercase(Locale.getDefault()) == "epub"
    private val isPdfFormat: Boolean
        private get() = format?.lowercase(Locale.getDefault()) == "pdf"
    /**
     * True for epub or pdf format; other formats such as audio give false.
     */
    val isReadingFormat: Boolean
        get() = isEpubFormat || isPdfFormat
}
