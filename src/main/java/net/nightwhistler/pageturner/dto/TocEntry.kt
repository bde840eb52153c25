package net.nightwhistler.pageturner.dto

/**
 * Data class for holding data about Entries in the Table of Contents.
 * [title] is the title for this entry.
 * [href] is the link to open.
 * [anchor] is the part of linked page that should be scrolled to.
 * [isChildLevel] indicates whether or not the entry is a child of a previous
 * entry (which will mean that it should be indented).
 */
class TocEntry (
    val title: String = "",
    val href: String = "",
    val anchor: String = "",
    val isChildLevel: Boolean = false)
