/*
 * Relays lifecycle events to an optional AppObserverInterface: ON_CREATE goes to onCreateCycle,
 * ON_START to onForeground and ON_STOP to onBackground. It receives them only once added to a
 * Lifecycle. Because the observer field can be replaced or set to null at any time, events are
 * dropped while it is null.
 */
package fennodor.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class ApplicationObserver(appObserverInterface: AppObserverInterface?) : LifecycleObserver {
    var observer: AppObserverInterface? = appObserverInterface


    /**
     * Uses ON_STOP rather than ON_PAUSE, so background is reported only once the owner is no
     * longer visible.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        observer?.onBackground()
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreateCycle() {
        observer?.onCreateCycle()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        observer?.onForeground()
    }


    interface AppObserverInterface {
        fun onForeground()
        fun onBackground()
        fun onCreateCycle()
    }


}
