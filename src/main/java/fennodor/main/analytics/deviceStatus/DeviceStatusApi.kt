/*
 * Sends a device status report to the general/maintenance-report/set endpoint and passes the
 * outcome to the caller's listener. The body is built by DeviceStatusHelper and posted through
 * APIClient.
 */
package fennodor.main.analytics.deviceStatus

import android.content.Context
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIInterfaceListener
import org.json.JSONObject

class DeviceStatusApi(var context: Context, var interfaceListener: APIInterfaceListener) {


    fun sendToServer() {

        val params = DeviceStatusHelper(context).deviceStatus
        val apiClient = APIClient(context, url = "general/maintenance-report/set", showProgress = true)
        apiClient.setListenerNew(object : APIInterfaceListener {
            override fun onError(json: JSONObject?) {
                // Any error reaches the caller as an empty JSONObject, so the server's error body
                // is not passed on.
                interfaceListener.onError(JSONObject())
            }

            override fun onSuccessJSONObject(json: JSONObject?) {
                // Expects a non-null reply that holds an output object and hands only that inner
                // object to the caller.
                interfaceListener.onSuccessJSONObject(json!!.getJSONObject("output"))
            }
        })
        apiClient.postData(params, showWaiting = false, cancelable = false)
    }
}
