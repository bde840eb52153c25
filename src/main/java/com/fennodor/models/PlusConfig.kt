/*
 * Holds configuration text and thresholds that Gson reads from JSON, with each property bound to
 * its snake_case key through SerializedName. The strings come in title, text and button sets for
 * the full and remaining messages for audio and for books. Further strings cover the tooltip
 * titles, the main, expired and overview dialog texts. The two tooltip texts arrive as lists of
 * strings rather than single strings. Three integer thresholds, for days, audios and books, close
 * the class.
 */
package com.fennodor.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and Gson keeps these
 * defaults for any key absent from the JSON. A key sent as an explicit null still overwrites its
 * default with null, which is why each property is nullable.
 */
data class PlusConfig(
    @SerializedName("audio_full_message_button")
    val audioFullMessageButton: String? = "",
    @SerializedName("audio_full_message_text")
    val audioFullMessageText: String? = "",
    @SerializedName("audio_full_message_title")
    val audioFullMessageTitle: String? = "",
    @SerializedName("audio_remain_message_button")
    val audioRemainMessageButton: String? = "",
    @SerializedName("audio_remain_message_text")
    val audioRemainMessageText: String? = "",
    @SerializedName("audio_remain_message_title")
    val audioRemainMessageTitle: String? = "",
    @SerializedName("book_full_message_button")
    val bookFullMessageButton: String? = "",
    @SerializedName("book_full_message_text")
    val bookFullMessageText: String? = "",
    @SerializedName("book_full_message_title")
    val bookFullMessageTitle: String? = "",
    @SerializedName("book_remain_message_button")
    val bookRemainMessageButton: String? = "",
    @SerializedName("book_remain_message_text")
    val bookRemainMessageText: String? = "",
    @SerializedName("book_remain_message_title")
    val bookRemainMessageTitle: String? = "",
    @SerializedName("fidiplus_audio_tooltip_text")
    val fidiplusAudioTooltipText: ArrayList<String>? = arrayListOf(),
    @SerializedName("fidiplus_audio_tooltip_title")
    val fidiplusAudioTooltipTitle: String? = "",
    @SerializedName("fidiplus_book_tooltip_text")
    val fidiplusBookTooltipText: ArrayList<String>? = arrayListOf(),
    @SerializedName("fidiplus_book_tooltip_title")
    val fidiplusBookTooltipTitle: String? = "",
    @SerializedName("fidiplus_expired_title")
    val fidiplusExpiredTitle: String? = "",
    @SerializedName("fidiplus_main_text")
    val fidiplusMainText: String? = "",
    @SerializedName("fidiplus_main_title")
    val fidiplusMainTitle: String? = "",
    @SerializedName("overview_dialog_text")
    val overviewDialogText: String? = "",
    @SerializedName("overview_dialog_title")
    val overviewDialogTitle: String? = "",
    @SerializedName("warning_days_threshold")
    val warningDaysThreshold: Int? = 0,
    @SerializedName("warning_audios_threshold")
    val warningAudiosThreshold: Int? = 0,
    @SerializedName("warning_books_threshold")
    val warningBooksThreshold: Int? = 0
)
