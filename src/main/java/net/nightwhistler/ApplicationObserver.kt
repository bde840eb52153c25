/*
 * Forwards Lifecycle ON_START and ON_STOP events, as tagged by the annotations, to an optional
 * listener as foreground and background callbacks.
 */
package net.nightwhistler

import android.arch.lifecycle.Lifecycle

import unnamed.LifecycleWatcher
import unnamed.OnLifecycle

class ApplicationObserver(private var listener: ApplicationLifecycleListener?) : LifecycleWatcher {

    @OnLifecycle(event = Lifecycle.Event.ON_START)
    fun onForeground() {
        // With a null listener, this and onBackground do nothing.
        listener?.onForeground()
    }

    @OnLifecycle(event = Lifecycle.Event.ON_STOP)
    fun onBackground() {
        listener?.onBackground()
    }

    interface ApplicationLifecycleListener {
        fun onForeground()

        fun onBackground()
    }
}
