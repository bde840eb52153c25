/*
 * A FrameLayout that inflates the same loading-item layout the list adapter uses for its end row,
 * and holds it as its only child.
 */
package com.melsaVik.componentFlexViews.componentFlexCore

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.soldaria.R

class CircleLoadingComponent(context : Context) : FrameLayout(context) {

    init{
        val view = LayoutInflater.from(context).inflate(R.layout.layout_loading_item, null, false)
        addView(view)
    }

}
