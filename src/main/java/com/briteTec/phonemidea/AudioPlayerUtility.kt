/*
 * Offers a main-thread runner backed by one lazily built Handler, and a formatter that turns
 * seconds into clock text.
 */
package com.briteTec.phonemidea

import android.os.Handler
import android.os.Looper

object AudioPlayerUtility {
    private val uiHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Always posts, even from the main thread, so the runnable runs after the current message.
     */
    fun runOnUIThread(runnable: Runnable) {
        uiHandler.post(runnable)
    }

    /**
     * Formats a duration in seconds: 3725 gives "01:02:05", and under an hour 125 gives "02:05".
     */
    fun getAudioDuration(durationSec: Long): String {
        // Negative input counts as 0 and gives "00:00". Hours are not capped, so 360000 gives
        // "100:00:00". String.format uses the default locale, which may change the digits.
        val seconds = if (durationSec < 0) 0 else durationSec
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val sec = seconds % 60
        return if (hours > 0) String.format("%02d:%02d:%02d", hours, minutes, sec)
        else String.format("%02d:%02d", minutes, sec)
    }
}
