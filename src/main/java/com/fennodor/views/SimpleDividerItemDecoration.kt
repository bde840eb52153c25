/*
 * Works in two passes. getItemOffsets reserves dividerHeight below every item except the last, and
 * onDraw paints a rectangle into that gap for each visible child. The rectangle spans the list's
 * width minus its padding and sidePadding on both sides. Both passes use isLastItem, so the last
 * item gets neither space nor line.
 */
package com.fennodor.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.altezo.webservicehelpers.R
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Draws a thin divider line under every item except the last one. sidePadding (pixels) insets the
 * line from both the left and the right edge of the list.
 */
class SimpleDividerItemDecoration @JvmOverloads constructor(
    context: Context,
    private val sidePadding: Int = 0
) : RecyclerView.ItemDecoration() {

    // One density-independent pixel, and never less than one physical pixel.
    private val dividerHeight = max(1, context.resources.displayMetrics.density.roundToInt())

    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.dividerColor)
        style = Paint.Style.FILL
    }

    private fun isLastItem(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // A child with no adapter position, such as one being removed, is treated as last and gets
        // no divider. With 5 items, position 4 is the last.
        return position == RecyclerView.NO_POSITION || position >= count - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, if (isLastItem(view, parent)) 0 else dividerHeight)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = (parent.paddingLeft + sidePadding).toFloat()
        val right = (parent.width - parent.paddingRight - sidePadding).toFloat()
        // Nothing is drawn when padding leaves no width, for example when the list is narrower
        // than twice sidePadding.
        if (right <= left) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLastItem(child, parent)) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The line follows the child while it animates.
            val top = child.bottom + params.bottomMargin + child.translationY
            // The rectangle starts just below the child's bottom margin and is dividerHeight tall,
            // so it fills the space reserved in getItemOffsets.
            canvas.drawRect(left, top, right, top + dividerHeight, paint)
        }
    }
}
