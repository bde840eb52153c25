/*
 * Tints its image with one colour when enabled and another when disabled, both read from XML
 * attributes with black and warm_grey as defaults. loadAttributes fills the colours after the
 * superclass constructor has run, and setEnabled applies the matching one as a colour filter.
 */
package com.fennodor.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.altezo.webservicehelpers.R

class SuperImageButton : AppCompatImageView {
    // This custom view will have a regular tint and a disabled tint:
    var activeColor: Int? = null
    var inactiveColor: Int? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        loadAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        loadAttributes(attrs)
    }

    fun loadAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            // Attribute includes both enabled color and disabled color:
            val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.SuperImageButton)
            activeColor = typedArray?.getColor(R.styleable.SuperImageButton_activeColor, ContextCompat.getColor(context, R.color.black))
            inactiveColor = typedArray?.getColor(R.styleable.SuperImageButton_deactiveColor, ContextCompat.getColor(context, R.color.warm_grey))
            typedArray?.recycle()
        }

        // Setting the flag again calls setEnabled, so the active tint, loaded only now, is applied
        // to an enabled view.
        if (isEnabled) {
            isEnabled = true
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Different enabled/disabled colors:
        if (enabled) {
            // Without attributes both colours stay null and no filter is set.
            activeColor?.let {
                setColorFilter(it)
            }
        } else {
            inactiveColor?.let {
                setColorFilter(it)
            }

        }
    }
}
