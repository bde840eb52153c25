/*
 * Grid layout manager that always reports right-to-left layout, so spans are placed from the right
 * regardless of the device locale.
 */
package com.torveNex

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.GridLayoutManager

class RtlGridLayoutManager : GridLayoutManager {

    constructor(context: Context, spanCount: Int) : super(context, spanCount)

    /**
     * Returning true here applies to every constructor path.
     */
    public override fun isLayoutRTL(): Boolean {
        return true
    }

    constructor(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean) : super(context, spanCount, orientation, reverseLayout)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)
}
