/*
 * Room entity and Gson model for a bookmark in a book. The Gson-annotated fields map to the keys
 * given in SerializedName. state carries no Gson annotation and holds the row's local status,
 * which getAllValid and the delete queries filter on.
 */
package com.data

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity
class Bookmark() : Annotation() {
    @PrimaryKey(autoGenerate = true)
    @Expose
    var rowId: Int = 0

    @SerializedName("title")
    @Expose
    var title: String ?= ""

    @SerializedName("chapter")
    @Expose
    var index: Int ?= 0

    @SerializedName("position")
    @Expose
    var position: Int ?= 0

    /**
     * "-1" marks a bookmark without a cloud id, and deleteCloudAnt skips rows holding it.
     */
    @Expose
    @SerializedName("id")
    var cloudId: String ?= "-1"

    @Expose
    @SerializedName("time")
    var date: String? = ""

    @Expose
    @SerializedName("book_id")
    var bookId: String = ""

    var state: AnnotationState = AnnotationState.None

    /**
     * Room ignores this constructor and builds rows through the no-argument one, so state set here
     * only applies to bookmarks created in code.
     */
    @Ignore
    constructor(bookId: String, title: String?, index: Int?, position: Int?) : this() {
        this.title = title
        this.index = index
        this.position = position
        this.bookId = bookId
        this.state = AnnotationState.New
    }
}
