/*
 * Adds equal spacing between the items of a RecyclerView that uses a LinearLayoutManager. The
 * space goes on the top edge in vertical lists and on the left edge in horizontal ones, with
 * optional spacing before the first item and after the last.
 */
package com.fennodor.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class VerticalSpaceItemDecoration  (
    val spacing: Int,
    val startSpacing: Boolean = false,
    val endSpacing: Boolean = false
) : RecyclerView.ItemDecoration() {

    fun getOrientation(parent: RecyclerView): Int {
        if (parent.layoutManager is LinearLayoutManager) {
            val layoutManager = parent.layoutManager as LinearLayoutManager
            return layoutManager.orientation
        } else {
            throw IllegalStateException("SpacingItemDecoration can only be used with a LinearLayoutManager.")
        }
    }

    fun getItemCount(parent: RecyclerView): Int {
        return parent.adapter!!.itemCount
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (spacing <= 0) {
            return
        }

        // && binds before ||, so every item from layout position 1 onward gets leading space, and
        // position 0 gets it only with startSpacing. For example, spacing 8 over three vertical
        // items with endSpacing gives tops of 0, 8 and 8 and a bottom of 8 on the last item.
        if (startSpacing && parent.getChildLayoutPosition(view) < 1 ||
            parent.getChildLayoutPosition(view) >= 1
        ) {
            if (getOrientation(parent) == RecyclerView.VERTICAL) {
                outRect.top = spacing
            } else {
                outRect.left = spacing
            }
        }

        if (endSpacing && parent.getChildAdapterPosition(view) == getItemCount(parent) - 1) {
            if (getOrientation(parent) == RecyclerView.VERTICAL) {
                outRect.bottom = spacing
            } else {
                outRect.right = spacing
            }
        }
    }
}
