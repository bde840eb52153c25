/*
 * Turns a startup request into an in-app broadcast that carries the reason as a string extra.
 */
package fennodor.com.apicoremodule.api

import android.content.Context
import android.content.Intent
import com.fennodor.helpers.KeyMapper

/**
 * Asks the app for an "app/start" call. This module does not know the startup code, so the request
 * goes out as a broadcast that the app's StartupRequestReceiver picks up; the receiver passes the
 * source on to StartupManager, which posts it as "calling_source".
 */
object StartupHelper {

    /**
     * Why startup is requested; the constant's name is what the server receives.
     */
    enum class CallingSourceSelector {
        /**
         * The names are lower case on purpose: renaming a constant changes the value the server
         * gets.
         */
        splash, retry, nonSession
    }

    @JvmStatic
    fun sendStartupRequest(context: Context, callingSource: CallingSourceSelector) {
        val intent = Intent(KeyMapper.STARTUP_REQUEST_RECEIVER_KEY)
            // Delivered only inside this app, which also lets a manifest receiver get it.
            .setPackage(context.packageName)
            .putExtra(KeyMapper.SOURCE_CALLING_STARTUP_KEY, callingSource.name)
        // Returns at once; whether and when startup runs is up to the receiver.
        context.sendBroadcast(intent)
    }
}
