/*
 * A Room entity for the "highlight" table, with an explicit column name on every field.
 */
package com.telleTor

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "highlight")
class HighlightEntityRoom {
    /**
     * Leaving the id at 0 lets Room generate it on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    /**
     * All the other columns are nullable but default to non-null values. A new instance therefore
     * holds no nulls until a caller sets them.
     */
    @ColumnInfo(name = "text_note")
    var textNote: String? = ""

    @ColumnInfo(name = "display_text")
    var displayText: String? = ""

    @ColumnInfo(name = "index")
    var index: Int? = 0

    @ColumnInfo(name = "start")
    var start: Int? = 0

    @ColumnInfo(name = "end")
    var end: Int? = 0

    @ColumnInfo(name = "color")
    var color: Int? = 0

    @ColumnInfo(name = "color_id")
    var colorId: String? = ""

    @ColumnInfo(name = "is_public")
    var isPublic: Boolean? = false

    @ColumnInfo(name = "is_new_born")
    var isNewBorn: Boolean? = false

    @ColumnInfo(name = "current_page")
    var currentPage: Int? = 0

    @ColumnInfo(name = "total_pages")
    var totalPages: Int? = 0

    @ColumnInfo(name = "cloud_id")
    var cloudID: Int? = -1
}
