/*
 * Sorts each app bar offset into expanded, collapsed or in between. It remembers the last state so
 * that subclasses hear only transitions. Register an instance with the AppBarLayout's offset
 * listener.
 */
package com.dorririx

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Turns an AppBarLayout's offset changes into state changes: fully EXPANDED, fully COLLAPSED or
 * IDLE in between. onStateChanged is called only when the state actually changes, not for every
 * pixel scrolled.
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a bar whose first reported offset falls between the ends triggers no
     * callback until it reaches an end.
     */
    private var currentState = State.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The offset is 0 when the bar is fully shown and grows negative as it scrolls away, hence
        // abs. With a total scroll range of 200, an offset of -200 counts as COLLAPSED and -50 as
        // IDLE.
        val newState = when {
            verticalOffset == 0 -> State.EXPANDED
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        if (newState != currentState) {
            currentState = newState
            onStateChanged(appBarLayout, newState, verticalOffset)
        }
    }

    /**
     * @param verticalOffset the app bar's offset when the state changed (0 when expanded)
     */
    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: State?, verticalOffset: Int)
}
