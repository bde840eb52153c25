package net.nightwhistler.pageturner.dto

/**
 * A highlight as shared by a reader: the highlighted text, the reader's name and note, and where
 * it sits in the book ([index] of the spine section, [start] and [end] offsets in its text).
 */
class HighLight(
    var displayText: String = "",
    var userName: String = "",
    var textNote: String = "",
    var index: Int = 0,
    var start: Int = 0,
    var end: Int = 0)
