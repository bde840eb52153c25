/*
 * Forwards OkHttp call events to an optional OkInterface.
 */
package fennodor.com.apicoremodule.api

import fennodor.com.apicoremodule.api.interfaces.OkInterface
import okhttp3.Call
import okhttp3.EventListener

class OkEventListenerClass(val listener: OkInterface?):EventListener() {

    override fun callEnd(call: Call) {
        super.callEnd(call)
        listener?.callEnd(call)
    }

    override fun callStart(call: Call) {
        super.callStart(call)
        listener?.callStart(call)

    }

    override fun requestHeadersStart(call: Call) {
        super.requestHeadersStart(call)
        // This forwards to callStart as well, so the listener's callStart runs at call start and
        // again each time request headers begin.
        listener?.callStart(call)
    }

}
