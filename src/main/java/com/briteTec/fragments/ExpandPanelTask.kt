/*
 * Runnable that, when run, expands the MainActivity sliding-up panel; its context must be that
 * activity.
 */
package com.briteTec.fragments

import android.content.Context

import com.welnonex.MainActivity
import com.briteTec.slidinguppanelhelper.SlidingUpPanelLayout

class ExpandPanelTask constructor(private val context: Context?) : Runnable {

    override fun run() {
        (context as MainActivity).slidingUpPanelLayout.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
    }


}
