/*
 * Room entity and Gson model for a highlighted range of text in a book chapter, with optional
 * note, color and visibility. The Gson-annotated fields map to the keys given in SerializedName.
 * state has no Gson annotation and holds the local row status used by HighlightDao filters.
 * hasNote reports whether the note text is present.
 */
package com.data

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity
class Highlight() : Annotation() {
    @PrimaryKey(autoGenerate = true)
    @Expose
    var rowId: Int = 0

    @SerializedName("book_id")
    @Expose
    var bookId: String = ""

    @SerializedName("note")
    @Expose
    var textNote: String? = ""

    @SerializedName("title")
    @Expose
    var displayText: String ?= ""

    @SerializedName("chapter")
    @Expose
    var index: Int ?= 0

    @SerializedName("start")
    @Expose
    var start: Int ?= 0

    @Expose
    @SerializedName("end")
    var end: Int ?= 0

    @Expose
    @SerializedName("color")
    var color: Int ?= 0

    @Expose
    @SerializedName("color_id")
    var colorId: String? =""

    @Expose
    @SerializedName("public")
    var isPublic: Boolean ?= false

    /**
     * "-1" marks a highlight without a cloud id, and deleteCloudAnt skips rows holding it.
     */
    @Expose
    @SerializedName("id")
    var cloudId: String ?= "-1"

    @Expose
    @SerializedName("time")
    var date: String? = ""

    var state: AnnotationState = AnnotationState.None

    /**
     * Room ignores this constructor. Unlike Bookmark's, it leaves state at None and textNote
     * empty.
     */
    @Ignore
    constructor(bookId: String, displayText: String?, index: Int?, start: Int?, end: Int?, color: Int?, colorId: String) : this() {
        this.displayText = displayText
        this.index = index
        this.start = start
        this.end = end
        this.color = color
        this.bookId = bookId
        this.colorId = colorId
    }

    /**
     * A null or empty note gives false; any other text, even " ", gives true.
     */
    fun hasNote(): Boolean {
        textNote?.let {
            if (it.isNotEmpty())
                return true
        }
        return false
    }
}
