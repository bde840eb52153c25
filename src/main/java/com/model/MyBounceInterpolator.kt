package com.model

import android.view.animation.Interpolator

/**
 * A damped bounce: amplitude sets how fast the bounce dies out, frequency how many bounces.
 */
class MyBounceInterpolator(private val amplitude: Double, private val frequency: Double) : Interpolator {
    override fun getInterpolation(time: Float): Float {
        return (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1).toFloat()
    }
}
