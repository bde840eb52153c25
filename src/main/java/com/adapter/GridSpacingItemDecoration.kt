/*
 * Sets spacing around each item of a grid with spanCount columns. It splits hSpacing across the
 * columns from each item's column and adds vSpacing between rows. With includeEdge, horizontal
 * offsets are set only when sideMargin is true, and vertical space goes above the first row and
 * below every item.
 */
package com.adapter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val hSpacing: Int,
    private val vSpacing: Int,
    private val includeEdge: Boolean = false,
    private val sideMargin: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // The column comes from the adapter position, which assumes every item fills exactly one
        // column.
        val column = position % spanCount

        if (includeEdge) {
            if (sideMargin) {
                outRect.right = hSpacing - column * hSpacing / spanCount
                outRect.left = (column + 1) * hSpacing / spanCount
            }

            if (position < spanCount) { // top edge
                outRect.top = vSpacing
            }
            outRect.bottom = vSpacing // item bottom
        } else {
            outRect.right = column * hSpacing / spanCount
            outRect.left = hSpacing - (column + 1) * hSpacing / spanCount
            // The first row gets no top offset, so vertical space appears only between rows.
            if (position >= spanCount) {
                outRect.top = vSpacing // item top
            }
        }
    }
}
