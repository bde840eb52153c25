/*
 * Sends JSON requests to a backend through OkHttp and delivers each result to two optional
 * listeners on the main thread. postData is the entry point. It replays a cached response when one
 * exists. Otherwise it adds token, environment and an encrypted app-info block to the body, and
 * either sends the request or defers it into shared retry lists when it carries no session. The
 * network callback hands the body to handleResponse on the main looper, which broadcasts box-mode
 * state, notifies listeners, caches, stores debug data and replays deferred requests. The loading
 * indicator appears when a call starts and is hidden only when the last finished URL equals this
 * client's own URL.
 */
package fennodor.com.apicoremodule.api

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.fennodor.FidiboxCheckerMode
import com.fennodor.helpers.DeviceInfoManager
import com.fennodor.helpers.KeyMapper
import com.fennodor.helpers.MainLoadingHelper
import com.fennodor.helpers.StaticMethods
import com.fennodor.helpers.UserInfoManager
import com.fennodor.requestsClasses.FIDIBOAPIRequest
import com.fennodor.requestsClasses.FIDIBOAPIResponse
import com.fennodor.superDialog.DialogBuilder
import com.fennodor.superDialog.SDialogType
import com.fennodor.superDialog.SuperDialogButtonModel
import fennodor.com.apicoremodule.R
import fennodor.com.apicoremodule.api.interfaces.OkInterface
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.ConnectionSpec
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * Each instance builds its own OkHttpClient, so cancelRequest cancels only calls made through this
 * instance, while the companion object holds state shared by every instance.
 */
class APIClient {

    private var httpClient: OkHttpClient? = null
    /**
     * Chooses the bottom loader (true) or the centre loader (false); postData assigns it from
     * showWaiting before enqueueing, and it must be non-null whenever showProgress is set because
     * showProgressIfNeeded unwraps it.
     */
    private var horizontalProgress: Boolean? = false
    private var showProgress = false
    private val timeoutSeconds: Long = 45
    /**
     * URL of the latest call that finished or was cancelled; starting empty means hideProgress
     * does nothing before the first response or cancel.
     */
    private var lastResponseUrl: String = ""
    private val logTag = "APILog"

    private var context: Context? = null
    private var methodUrl: String? = ""
    /**
     * Key into the shared cacheMap: a successful response is stored under it only when non-empty,
     * and later postData calls with the same key replay it without touching the network.
     */
    @JvmField var cacheKey: String = ""

    @JvmField var apiAddress: String? = null
    @JvmField var listenerNew : APIInterfaceListener? = null
    @JvmField var superInterfaceListener : SuperInterfaceListener? = null
    fun setCacheKey(key: String) { cacheKey = key }
    fun setApiAddress(address: String?) { apiAddress = address }
    fun setListenerNew(listener: APIInterfaceListener?) { listenerNew = listener }
    fun setSuperInterfaceListener(listener: SuperInterfaceListener?) { superInterfaceListener = listener }
    /**
     * Overwritten by every handleResponse call, so it only reflects the most recent response.
     */
    private var response : FIDIBOAPIResponse? = null



    /**
     * Leaves methodUrl empty and showProgress false; sendFCMToken and pollingForQR build their own
     * URLs and never read methodUrl.
     */
    constructor(context: Context?) {
        httpClient = OkHttpClient.Builder()
                .eventListener(OkEventListenerClass(object : OkInterface {
                    override fun callStart(call: Call) {
                        showProgressIfNeeded()
                    }

                    override fun callEnd(call: Call) {
                    }
                }))
                .connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS))
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build()
        this.context = context
    }



    /**
     * Stores the method path later joined to the address by buildUrl, and whether this client
     * drives the loading indicator at all.
     */
    constructor(context: Context?, url: String?, showProgress: Boolean) {
        httpClient = OkHttpClient.Builder()
                .eventListener(OkEventListenerClass(object : OkInterface {
                    override fun callStart(call: Call) {
                        showProgressIfNeeded()
                    }

                    override fun callEnd(call: Call) {
                    }
                }))
                .connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS))
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build()
        this.context = context
        this.methodUrl = url
        this.showProgress = showProgress
    }

    /**
     * A non-empty body that is not valid JSON reaches listenerNew as an empty error object.
     * superInterfaceListener is still told, and the loader is still hidden.
     */
    private fun notifyError(response: String) {
        if (listenerNew != null) {
            if (response.isNotEmpty()) {
                try {
                    // A parse failure becomes an empty object, and the outer catch swallows
                    // anything the listener itself throws so superInterfaceListener is still
                    // notified.
                    listenerNew!!.onError(try { JSONObject(response) } catch (ex: JSONException) { JSONObject() })
                } catch (ex: Exception) {

                }
            } else {
                listenerNew!!.onError(JSONObject())
            }
        }
        if (superInterfaceListener != null){
            superInterfaceListener!!.onError()
        }

        hideProgress()

    }

    /**
     * If ENDPOINT is E ending in a slash and methodUrl is "/book", E + "/book" contains E + "/"
     * and becomes E + "book"; an address set through setApiAddress is not collapsed, and a null
     * methodUrl throws.
     */
    fun buildUrl(methodUrl: String?): String {
        val address = apiAddress ?: ENDPOINT
        var url = address + methodUrl!!
        // collapse the double slash left when the method url starts with one
        url = url.replace(ENDPOINT + "/", ENDPOINT, false)
        return url
    }

    /**
     * Called only after a successful response; the three companion lists are parallel by index,
     * and each deferred body is re-posted through its own client with the new session, so it is
     * not deferred again before the lists are cleared.
     */
    private fun retryFailedRequests() {
        if (APIHelper.onlineSession.isEmpty()) {
            return
        }
        for (i in failEntities.indices) {
            failClients[i].methodUrl = failUrl[i]
            failClients[i].postData(APIEntity(failEntities[i]).addParam("session", APIHelper.onlineSession), failClients[i].horizontalProgress, false)
        }
        failEntities.clear()
        failUrl.clear()
        failClients.clear()
    }

    /**
     * Setting lastResponseUrl to this client's own URL first makes hideProgress's equality check
     * pass; cancelled calls then return early in onFailure without notifying listeners.
     */
    fun cancelRequest() {
        lastResponseUrl = buildUrl(methodUrl)
        hideProgress()
        httpClient?.dispatcher()?.cancelAll()
    }

    private fun hideProgress() {
        if (showProgress && lastResponseUrl == buildUrl(methodUrl)) {
            MainLoadingHelper.hideLoading(context)
        }
    }

    /**
     * OkHttp runs callbacks on background threads, so listener calls and loader changes are posted
     * to the main looper.
     */
    fun runOnMainThread(task: Runnable) {
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post(task)
    }

    fun showProgressIfNeeded() {
        if (showProgress) {
            if (horizontalProgress!!)
                MainLoadingHelper.showBottomLoading(context)
            else
                MainLoadingHelper.showCenterLoading(context)
        }
    }

    /**
     * An absent error field means success; otherwise the error text decides between a forced
     * logout, a session refresh or a plain error.
     */
    private fun handleResponse(result: String) {
        try {
            response = FIDIBOAPIResponse(result)
            if (response!!.error == null) {

                val responseJSON = response!!.jsonObject
                var isBoxModeOn = false
                if (responseJSON.has("isPlusMode")) {
                    isBoxModeOn = responseJSON.getBoolean("isPlusMode")
                }
                var timeOut = 0
                if (responseJSON.has("plusModeTimeOut")) {
                    timeOut = responseJSON.getInt("plusModeTimeOut")
                }
                // When the response lacks these fields, the broadcast still goes out with false
                // and 0.
                context?.sendBroadcast(Intent("BOX_SERVER_STATE_LISTENER_KEY")
                        .putExtra("BOX_SERVER_STATE_KEY", isBoxModeOn)
                        .putExtra("BOX_TIME_OUT_KEY", timeOut))


                // superInterfaceListener is notified before listenerNew.
                if (superInterfaceListener != null){
                    superInterfaceListener!!.onSuccessJSONObject(responseJSON)
                }
                if (listenerNew != null)
                    listenerNew!!.onSuccessJSONObject(responseJSON)

                if (cacheKey.isNotEmpty()) {
                    // The stored object is replayed later through toString, so postData re-parses
                    // it exactly like a network body.
                    APIClient.cacheMap[cacheKey] = responseJSON
                }
                if (responseJSON.has("debugInApp")&&context!=null){
                    val superDialogBuilder = DialogBuilder(context!!)
                    superDialogBuilder.setMessage(superDialogBuilder,responseJSON.getString("debugInApp"))
                    superDialogBuilder.setButton(superDialogBuilder, SuperDialogButtonModel("باشه"))
                    superDialogBuilder.setWithoutCancelBtn(superDialogBuilder,true)
                    val dialog = superDialogBuilder.build()
                    dialog.show(SDialogType.INFO)
                }
                // The debug object is stamped with the current time in milliseconds; when it is
                // absent an empty string is saved, replacing any earlier value.
                if (responseJSON.has("xdebug")) {
                    val xdebug = responseJSON.getJSONObject("xdebug")
                    val timestamp = System.currentTimeMillis()
                    xdebug.put("fetchTime", timestamp)
                    APIHelper.saveXDebugObject(context, xdebug.toString())
                } else {
                    APIHelper.saveXDebugObject(context, "")
                }
                retryFailedRequests()
            } else {
                val errorMessage = if (response?.error != null) response?.error else ""
                // Both this check and the session check below are plain substring matches on the
                // error text.
                if (errorMessage!!.contains("invalid username or password") && context != null) {
                    context?.sendBroadcast(Intent(KeyMapper.FORCE_LOGOUT_KEY))
                }
                if (errorMessage.contains("session expired") || errorMessage.contains("session not specified")) {
                    // Clears the stored session and asks the startup flow for a new one before
                    // reporting the error.
                    APIHelper.onlineSession = ""
                    StartupHelper.sendStartupRequest(context!!, StartupHelper.CallingSourceSelector.retry)
                    notifyError(result)

                } else {
                    notifyError(result)
                }
            }

            hideProgress()
        } catch (e: Exception) {
            e.printStackTrace()
            notifyError(result)
            hideProgress()
        }

    }

    /**
     * A GET whose success goes only to superInterfaceListener and whose failure goes to
     * notifyError; it does not set lastResponseUrl.
     */
    fun pollingForQR(qrCode: String) {
        val requestBuilder = Request.Builder()
                .url("https://box.bookstore.example/scanner/poll?qr_id=" + qrCode)
        val request = requestBuilder.build()
        httpClient?.newCall(request)?.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                try {
                    if (APIHelper.IS_DEBUG_MODE)
                        Log.e(logTag, "Failed: \t" + e.message)
                    if (call.isCanceled())
                        return
                    runOnMainThread(Runnable { notifyError("") })
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val result = response.body()?.string()
                runOnMainThread(Runnable {
                    try {
                        if (superInterfaceListener != null)
                            superInterfaceListener!!.onSuccessJSONObject(JSONObject(result))
                    } catch (ex: JSONException) {
                        ex.printStackTrace()
                    }
                })
            }
        })
    }

    fun postData(entity: APIEntity?, showWaiting: Boolean?, cancelable: Boolean) {

        // The cache is checked before the network check, so a cached result is handled
        // synchronously on the caller's thread even when offline.
        if (cacheMap.containsKey(cacheKey)) {
            val cachedResponse:JSONObject? = cacheMap[cacheKey]
            handleResponse(cachedResponse.toString())
            return
        }

        // With no network or no entity the call returns without notifying any listener or hiding
        // the loader.
        if (!StaticMethods.isNetworkAvailable(context, cancelable) || entity == null) {
            return
        }
        if (UserInfoManager.getToken(context).isNotEmpty()) {
            entity.addParam("token", UserInfoManager.getToken(context))
        }

        entity.addParam("env", ENV)

        val token = FidiboxCheckerMode.getFidiBoxToken(context)
        if (token.isNotEmpty()) {
            entity.addParam("fidibox_token", token)
        }
        try {
            // Builds the encrypted app_info block; any failure is printed and the request
            // continues without it.
            val infoEntity = FIDIBOAPIRequest("")
            infoEntity.addParam("ut", UserInfoManager.getToken(context))
                    .addParam(context!!.resources.getString(R.string.K_K), DeviceInfoManager.getAppSign(context))
                    .addParam("ds", DeviceInfoManager(context).getDeviceID())

            entity.addParam("app_info", infoEntity.getEncryptedData())
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }

        var session: String? = ""
        try {
            // A body without a session key throws JSONException here, leaving session as an empty
            // string.
            session = entity.getEntitiesString().getString("session")
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }

        // Requests without a session are deferred, except app/start, which is the call that
        // obtains a session.
        if (session!!.isEmpty() && methodUrl != null && methodUrl != "app/start") {
            //auto retry if session is empty and cache failed calls
            if (failEntities.size < 7) {
                failEntities.add(entity.getEntitiesString())
                failUrl.add(methodUrl!!)
                failClients.add(this)

            } else {
                failEntities.removeAt(0)
                failUrl.removeAt(0)
                failClients.removeAt(0)
                failClients.add(this)
                failEntities.add(entity.getEntitiesString())
                failUrl.add(methodUrl!!)
            }
            // A startup request is made only when no session is known yet; otherwise the deferred
            // call waits for the next success to replay it.
            if (APIHelper.onlineSession.isEmpty())
                StartupHelper.sendStartupRequest(context!!, StartupHelper.CallingSourceSelector.nonSession)
            return
        }
        if (APIHelper.IS_DEBUG_MODE)
            Log.e(logTag, buildUrl(methodUrl ?: ""))
        // Set before enqueueing because callStart reads it when the call begins.
        horizontalProgress = showWaiting
        try {
            val rawData = StringBuilder(entity.getEntitiesString().toString())
            val json = RequestBody.create(JSON_TYPE, rawData.toString())
            val request: Request = Request.Builder().header("API_KEY", context!!.getString(R.string.apiFiKey))
                    .header("X-API-VERSION", "2")
                    .url(buildUrl(methodUrl))
                    .post(json)
                    .build()
            httpClient?.newCall(request)?.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    try {
                        if (APIHelper.IS_DEBUG_MODE)
                            Log.e(logTag, "Failed: \t" + e.message)
                        if (call.isCanceled())
                            return
                        // Recording the call's URL before notifying lets hideProgress, called from
                        // notifyError, match and hide the loader.
                        lastResponseUrl = call.request().url().toString()
                        runOnMainThread(Runnable { notifyError("") })
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

                @Throws(IOException::class)
                override fun onResponse(call: Call, response: Response) {
                    // The body is read on the background thread because string() blocks; a null
                    // body is handled as an empty string.
                    val result = response.body()?.string()
                    lastResponseUrl = call.request().url().toString()
                    if (APIHelper.IS_DEBUG_MODE) {
                        Log.e(logTag, "Success")
                    }
                    runOnMainThread(Runnable { handleResponse(result ?: "") })
                }
            })
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

    }

    /**
     * Posts the body unchanged to a fixed URL, without token, session or app_info additions, and
     * reports success only to listenerNew.
     */
    fun sendFCMToken(entity: APIEntity) {
        val rawData = StringBuilder(entity.getEntitiesString().toString())
        val json = RequestBody.create(JSON_TYPE, rawData.toString())
        val request: Request = Request.Builder().header("X-FCM-CLIENT-KEY", context!!.getString(R.string.fcmFiKey))
                .url("https://tools.bookstore.example:4043/bookstore/fcm")
                .post(json)
                .build()
        if (APIHelper.IS_DEBUG_MODE)
            Log.e(logTag, request.url().url().toString() + " >> " + entity.getEntitiesString().toString())
        httpClient?.newCall(request)?.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                try {
                    if (APIHelper.IS_DEBUG_MODE)
                        Log.e(logTag, "Failed: \t" + e.message)
                    if (call.isCanceled())
                        return
                    runOnMainThread(Runnable { notifyError("") })
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val result = response.body()?.string()
                runOnMainThread(Runnable {
                    try {
                        if (listenerNew != null)
                            listenerNew!!.onSuccessJSONObject(JSONObject(result))
                    } catch (ex: JSONException) {
                        ex.printStackTrace()
                        // An unparseable reply reaches listenerNew as an empty error object.
                        notifyError("")
                    }
                })
            }
        })
    }

    /**
     * State here is shared by every instance for the life of the process.
     */
    companion object {

        @JvmField val cacheMap: HashMap<String, JSONObject> = HashMap<String, JSONObject>()
        fun getCacheMap() = cacheMap


        /**
         * Parallel lists: index i in each one belongs to the same deferred request.
         */
        var failEntities = ArrayList<JSONObject>()
        var failUrl = ArrayList<String>()
        var failClients = ArrayList<APIClient>()
        /**
         * Added as the env parameter to every postData body.
         */
        var ENV = "pro"
        /**
         * Fallback address when apiAddress is null; buildUrl's slash collapsing matches against
         * this value.
         */
        var ENDPOINT = "https://api2.bookstore.example/"
        val JSON_TYPE = MediaType.parse("application/json; charset=utf-8")

    }
}
