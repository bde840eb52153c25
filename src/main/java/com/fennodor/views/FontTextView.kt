/*
 * Both constructors call applyAppFont after the attributes have set the typeface. applyAppFont is
 * the extension defined below and is also used by FontEditText.
 */
package com.fennodor.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.fennodor.helpers.FontHelper

/**
 * Text view drawn in the app's main font. Text styled bold (android:textStyle="bold" or a bold
 * typeface) gets the main bold font instead.
 */
class FontTextView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAppFont()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAppFont()
    }

}

/** Puts the app's main font on this view, or its bold font where the text is styled bold. */
internal fun TextView.applyAppFont() {
    // The layout preview cannot always read the app's assets, so it keeps the default font.
    if (isInEditMode) return
    // Only the bold flag of the typeface at construction time is checked. A null typeface gets the
    // regular font, and later setTypeface calls are not adjusted.
    typeface = if (typeface?.isBold == true) FontHelper.getMainBoldFont(context) else FontHelper.mainFont(context)
}
