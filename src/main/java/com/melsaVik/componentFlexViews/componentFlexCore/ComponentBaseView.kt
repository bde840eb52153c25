package com.melsaVik.componentFlexViews.componentFlexCore

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.fennodor.helpers.AttributeHelper
import com.soldaria.R

/**
 * Base of every server-defined flex component. A component is a vertical list of its parts
 * (usually a HeaderOfComponent followed by its body), laid on the component background with the
 * frame padding above and below. Subclasses build their children in initView, which
 * ComponentViewSelector calls once right after construction; subclasses that need another look
 * reset the background or padding there.
 */
abstract class ComponentBaseView(context: Context) : LinearLayout(context) {

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        applyComponentBackground()
        val framePadding = resources.getDimensionPixelSize(R.dimen.componentFramePadding)
        setPadding(0, framePadding, 0, framePadding)
    }

    /**
     * The theme's component colour (light or dark), when the theme defines one.
     */
    private fun applyComponentBackground() {
        val colorRes = AttributeHelper.get(context, R.attr.backgroundComponentColor)
        if (colorRes != 0) {
            setBackgroundColor(ContextCompat.getColor(context, colorRes))
        }
    }

    /**
     * Builds the component's children from its model. May throw on malformed data; the selector
     * catches that and drops the component.
     */
    abstract fun initView()
}
