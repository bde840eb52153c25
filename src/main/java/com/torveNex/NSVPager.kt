/*
 * A ViewPager that ignores all touch input, so its pages change only through code.
 */
package com.torveNex

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NSVPager : ViewPager  {

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context,attributeSet)

    /**
     * Returning false here and in onTouchEvent leaves swipe gestures to parent or child views.
     */
    override fun onInterceptTouchEvent(motionEvent: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        return false
    }

}
