/*
 * Reads the shared session field live on every call, so it sees whatever the latest startup
 * stored.
 */
package fennodor.com.apicoremodule.api

/**
 * Read side of the session used to sign requests: the one StartupManager stored in
 * APIHelper.onlineSession for this run, or "" before startup has answered.
 */
object SessionHelper {

    @JvmStatic
    fun getSession(): String = APIHelper.onlineSession
}
