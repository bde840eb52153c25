package com.zalratec.menu

import net.nightwhistler.pageturner.dto.HighLight

/**
 * Actions from a highlight menu. getHighlight supplies the highlight they act on.
 */
interface HighlightNavCallback {
    fun onClick()
    fun onEditClick()
    fun getHighlight() : HighLight
    fun onDeleteClicked()
    fun onAddNoteClicked()
}
