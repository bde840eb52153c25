/*
 * Runs a sleep countdown as a started service. Each start cancels any earlier timer and counts
 * down the millisecond length passed in the SELECTED_TIME extra. About every second it broadcasts
 * COUNTDOWN_BR with the time left, then broadcasts COUNTDOWN_FINISH at the end. The companion's
 * sleepTime and isRunning let other code read the state, and onDestroy cancels the timer and
 * resets both.
 */
package com.briteTec.manager

import android.app.Service
import android.content.Intent
import android.os.CountDownTimer
import android.os.IBinder
import android.util.Log

class PlayerSleepControlService : Service() {
    var timer: CountDownTimer? = null

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        if (timer != null)
            timer!!.cancel()

        isRunning = false
        Log.i("BroadcastService", "Timer cancelled")
        sleepTime = 0
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent leaves the running flag and time unchanged.
        if(intent == null)
        return START_NOT_STICKY

        isRunning = true
        sleepTime = 0
        if (intent!!.hasExtra(SELECTED_TIME_KEY)) {
            // When the extra is missing, the length stays 0 and the timer finishes at once,
            // sending only the finish broadcast.
            sleepTime = intent!!.getIntExtra(SELECTED_TIME_KEY, 0)
        }

        // The same Intent is reused for every tick, so each broadcast overwrites the
        // remaining-millis extra.
        val tickIntent = Intent(COUNTDOWN_BR)
        val finishIntent = Intent(COUNTDOWN_FINISH)

        // Cancelling first stops a restart from leaving two timers broadcasting.
        timer?.cancel()
        timer = object : CountDownTimer(sleepTime.toLong(), 1000) {

            override fun onTick(millisUntilFinished: Long) {
                tickIntent.putExtra(MillisUntilFinished, millisUntilFinished)
                sendBroadcast(tickIntent)
            }

            override fun onFinish() {
                sendBroadcast(finishIntent)
            }
        }
        timer!!.start()
        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        const val COUNTDOWN_FINISH_PLAYER: String = "sleepTime_timer_finish"
        const val COUNTDOWN_BR: String = "audio.countdown_br"
        const val COUNTDOWN_FINISH: String = "audio.countdown_finish"
        const val MillisUntilFinished: String = "MillisUntilFinished"
        const val SELECTED_TIME_KEY: String = "SELECTED_TIME"
        var sleepTime: Int = 0
        var isRunning = false
    }
}
