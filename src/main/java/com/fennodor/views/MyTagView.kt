/*
 * Sets the font when children are added rather than when tags are created, giving each TextView
 * child the main font as it joins the group.
 */
package com.fennodor.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.cunoraz.tagview.TagView
import com.fennodor.helpers.FontHelper

/**
 * Wrapping group of tags whose labels are drawn in the app's main font.
 */
class MyTagView : TagView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Every tag view is added as a child, so each label gets the font as it is added.
     */
    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        // Children that are not TextViews are left alone, and the layout preview keeps its default
        // font.
        if (child is TextView && !isInEditMode) {
            child.typeface = FontHelper.mainFont(context)
        }
    }
}
