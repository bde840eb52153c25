/*
 * Both constructors apply the font through the shared applyAppFont extension, which reads the bold
 * flag of the typeface set from the inflated attributes.
 */
package com.fennodor.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Edit text drawn in the app's main font; bold-styled text gets the main bold font.
 */
class FontEditText : AppCompatEditText {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAppFont()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAppFont()
    }
}
