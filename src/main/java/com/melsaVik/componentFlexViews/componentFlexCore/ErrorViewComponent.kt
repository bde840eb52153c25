/*
 * Builds a vertically padded FrameLayout that shows the inflated error layout and reports any tap
 * on itself to errorViewCallback as a retry.
 */
package com.melsaVik.componentFlexViews.componentFlexCore

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.soldaria.R

class ErrorViewComponent(context: Context) : FrameLayout(context) {
    var errorViewCallback: ErrorViewCallback? = null

    init {
        setPadding(0, resources.getDimensionPixelSize(R.dimen.componentFramePadding), 0, resources.getDimensionPixelSize(R.dimen.componentFramePadding))
        val view = LayoutInflater.from(context).inflate(R.layout.error_component_layout, null, false)
        addView(view)
        // While errorViewCallback is null, a tap does nothing.
        setOnClickListener {
            errorViewCallback?.onRetryClicked()
        }
    }

    interface ErrorViewCallback {
        fun onRetryClicked()
    }
}
