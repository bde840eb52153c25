package com.selbenor

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * Text field whose compound drawables (e.g. an icon at the start or end of a password or phone
 * field) can be tapped. A tap that lands on one of the four drawables is reported to the
 * DrawableClickListener with its side and does not move the cursor; every other touch is handled
 * as in a normal EditText.
 */
class EditTextClickable @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var drawableClickListener: DrawableClickListener? = null

    fun setDrawableClickListener(listener: DrawableClickListener?) {
        drawableClickListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val listener = drawableClickListener
        if (listener != null && event.action == MotionEvent.ACTION_UP) {
            val target = touchedDrawable(event.x.toInt(), event.y.toInt())
            if (target != null) {
                listener.onDrawableClick(target)
                event.action = MotionEvent.ACTION_CANCEL
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Which drawable, if any, lies under the touch point. Each drawable is taken to occupy its own
     * width (or height) from the matching edge, plus the compound padding next to it.
     */
    private fun touchedDrawable(x: Int, y: Int): DrawableClickListener.DrawablePosition? {
        // compoundDrawables are always left, top, right, bottom, whatever the layout direction
        val (left, top, right, bottom) = compoundDrawables
        if (left != null && x <= paddingLeft + left.bounds.width() + compoundDrawablePadding) {
            return DrawableClickListener.DrawablePosition.LEFT
        }
        if (right != null && x >= width - paddingRight - right.bounds.width() - compoundDrawablePadding) {
            return DrawableClickListener.DrawablePosition.RIGHT
        }
        if (top != null && y <= paddingTop + top.bounds.height() + compoundDrawablePadding) {
            return DrawableClickListener.DrawablePosition.TOP
        }
        if (bottom != null && y >= height - paddingBottom - bottom.bounds.height() - compoundDrawablePadding) {
            return DrawableClickListener.DrawablePosition.BOTTOM
        }
        return null
    }
}
