/*
 * Inflates its bar layout into itself and makes the whole view take taps, so one click listener
 * covers the bar.
 */
package fennodor.testapp.com.subscriptionmodule.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import fennodor.testapp.com.subscriptionmodule.databinding.StickyPlusButtonLayoutBinding

/**
 * The "buy a plan" bar that stays pinned above the subscription page for users who have never had
 * a plan. Its look comes from sticky_plus_button_layout; the whole bar is one tap target, whose
 * action the page sets with setOnClickListener.
 */
class StickySubButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // attachToRoot true puts the inflated views inside this FrameLayout, so the binding itself
        // need not be kept.
        StickyPlusButtonLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        isClickable = true
        isFocusable = true
    }
}
