/*
 * Callback pair that OkEventListenerClass invokes when an OkHttp call starts and ends.
 */
package fennodor.com.apicoremodule.api.interfaces

import okhttp3.Call

interface OkInterface {
    fun callEnd(call: Call)
    fun callStart(call: Call)
}
