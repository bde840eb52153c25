/*
 * Holds mutable process-wide values that the API classes read; only the debug object is persisted,
 * and it goes to preferences.
 */
package fennodor.com.apicoremodule.api

import android.content.Context
import com.fennodor.helpers.KeyMapper
import com.fennodor.helpers.PreferencesHelper
import fennodor.main.BuildConfig

/**
 * Process-wide state shared by every APIClient: the session of this run and the debug switches.
 */
object APIHelper {

    /**
     * Key of the stored debug object inside the main preferences file.
     */
    private const val XDEBUG_OBJECT_KEY = "xdebug_object"

    /**
     * The session handed out by "app/start" for this run. Empty means no session yet, so
     * APIClient parks calls and asks for a startup.
     */
    var onlineSession: String = ""

    /**
     * Follows the build's debug flag; when on, APIClient logs URLs and failures.
     */
    var IS_DEBUG_MODE: Boolean = BuildConfig.IS_DEBUG_MODE

    /**
     * Keeps the last "xdebug" object the server sent (or "" when the last response had none)
     * under XDEBUG_OBJECT_KEY in the main preferences. Nothing is stored without a context.
     */
    @JvmStatic
    fun saveXDebugObject(context: Context?, xdebug: String) {
        if (context == null) return
        // Overwrites the previous value, so only the latest response's object is kept.
        PreferencesHelper.setStrToCustom(context, KeyMapper.FENNODOR_PREF_KEY, XDEBUG_OBJECT_KEY, xdebug)
    }
}
