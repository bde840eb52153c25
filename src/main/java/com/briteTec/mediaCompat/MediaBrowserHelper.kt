/*
 * Wraps one MediaBrowserCompat and the MediaControllerCompat built from it. onStart creates the
 * browser and starts an asynchronous connect. The callback later builds the controller from the
 * session token, and transportControls reads through that controller. Both fields go back to null
 * on suspension or stop, so the next onStart builds a fresh connection.
 */
package com.briteTec.mediaCompat

import android.content.ComponentName
import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import android.util.Log
import androidx.media.MediaBrowserServiceCompat

/**
 * Holds a media browser connection to the player service for as long as the app's UI lives, so
 * the service and its media session stay bound between onStart and onStop.
 */
class MediaBrowserHelper(
    private val context: Context,
    private val serviceClass: Class<out MediaBrowserServiceCompat>
) {
    private var mediaBrowser: MediaBrowserCompat? = null
    private var mediaController: MediaControllerCompat? = null

    /**
     * The player session's controls; null until the connection is made.
     */
    val transportControls: MediaControllerCompat.TransportControls?
        get() = mediaController?.transportControls

    private val connectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            Log.d(TAG, "connected to ${serviceClass.simpleName}")
            // If onStop has already cleared the browser, no controller is made.
            mediaBrowser?.let { mediaController = MediaControllerCompat(context, it.sessionToken) }
        }

        override fun onConnectionSuspended() {
            // The service went away; a later onStart connects again.
            mediaBrowser = null
            mediaController = null
        }

        override fun onConnectionFailed() {
            Log.w(TAG, "connection to ${serviceClass.simpleName} failed")
            // Clearing the browser lets the next onStart try a new connection.
            mediaBrowser = null
        }
    }

    /**
     * Connects once; calling it again while a connection exists or is being made does nothing.
     * Must be called on a thread with a looper (the main thread).
     */
    fun onStart() {
        if (mediaBrowser != null) return
        val browser = MediaBrowserCompat(
            context,
            ComponentName(context, serviceClass),
            connectionCallback,
            null
        )
        mediaBrowser = browser
        browser.connect()
    }

    fun onStop() {
        val browser = mediaBrowser ?: return
        // The fields are cleared before disconnect, so transportControls returns null from here on
        // and onStart may connect again.
        mediaBrowser = null
        mediaController = null
        browser.disconnect()
    }

    private companion object {
        const val TAG = "MediaBrowserHelper"
    }
}
