/*
 * Debounces clicks by remembering when the last accepted click happened and dropping any click
 * within the interval.
 */
package com.fennodor.superClasses

import android.os.SystemClock
import android.view.View

/**
 * Click listener that ignores repeated taps: after a click runs the action, further clicks within
 * interval milliseconds are dropped, so a double tap cannot start the same action twice.
 */
class SafeClickListener(
    private val interval: Long = DEFAULT_INTERVAL,
    private val clickAction: (View) -> Unit
) : View.OnClickListener {

    /** Same listener, for callers that name the action onClick. */
    constructor(onClick: (View) -> Unit) : this(DEFAULT_INTERVAL, onClick)

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes, so a clock
        // change cannot block or release clicks.
        val now = SystemClock.elapsedRealtime()
        // Zero means no click has happened yet, so the first tap always runs. With 1000 ms, taps
        // at 5000 and 5600 run once, and a tap at 6100 runs again because it is measured from
        // 5000.
        if (lastClickTime != 0L && now - lastClickTime < interval) return
        lastClickTime = now
        clickAction(v)
    }

    companion object {
        const val DEFAULT_INTERVAL = 1000L
    }
}
