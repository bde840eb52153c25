/*
 * Gives every item the same four offsets, each space split into two halves, whatever the item's
 * position.
 */
package com.fennodor.superClasses

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces list or grid items apart: each item gets half of horizontalSpace on its left and right
 * and half of verticalSpace above and below, so neighbouring items end up one full space apart.
 * Sizes are in pixels.
 */
class SpacesItemDecoration(
    private val horizontalSpace: Int,
    private val verticalSpace: Int
) : RecyclerView.ItemDecoration() {

    /** The same space on both axes. */
    constructor(space: Int) : this(space, space)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val halfHorizontal = horizontalSpace / 2
        val halfVertical = verticalSpace / 2
        // The far side takes the remainder, so an odd space is not lost. 9 px splits into 4 on the
        // left and 5 on the right, and two neighbours then sit 5 + 4 = 9 px apart. The outer items
        // also get a half space toward the list's edges.
        outRect.set(halfHorizontal, halfVertical, horizontalSpace - halfHorizontal, verticalSpace - halfVertical)
    }
}
