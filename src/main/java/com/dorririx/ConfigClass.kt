/*
 * Keeps app-wide state in a singleton object and offers helpers that read and write flags,
 * versions and server config in the "fennodor" preferences file. Most helpers go through
 * PreferencesHelper with a fixed key, so each getter reads what its matching setter wrote, and a
 * missing key yields the default given at the call. getMainConfigFromServer posts a request and,
 * in its callback, stores the returned config under one of two keys, then calls
 * CoreConfig.clearMainConfig() and updates the box-availability flag. Other helpers send
 * broadcasts, delete stored books or choose the storage root for StaticMethods.
 */
package com.dorririx

import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import com.fennodor.CoreConfig
import com.fennodor.FidiboxCheckerMode
import com.fennodor.helpers.KeyMapper
import com.fennodor.helpers.PreferencesHelper
import com.fennodor.helpers.StaticMethods
import com.fennodor.helpers.UserInfoManager
import com.fennodor.newAPI.APINameList
import com.model.StartupPopup
import fennodor.bookModule.databases.BooksSQLiteHelper
import fennodor.bookModule.model.HoldBook
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.LogCenter
import fennodor.com.apicoremodule.api.SuperInterfaceListener
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object ConfigClass {
    @JvmField
    var isFirstUse = false
    var update_alert = ""
    var update_url = ""
    var UPDATE: JSONObject? = null
    /**
     * A plain HashMap on a global object: access from more than one thread needs outside
     * synchronization.
     */
    var bookCache = HashMap<String, HoldBook>()
    var DIALOG_ACTIVITY_SAME_WIDTH_FACTOR = 0.8
    var DIALOG_ACTIVITY_SAME_HEIGHT_FACTOR = 0.8
    var VIDEO_COVER_HEIGHT_RATIO = 0.91
    var popup: StartupPopup? = null
    var notificationCount = 0

    // Returns true only on the first call; the stored flag is cleared afterwards.
    fun isFirstTime(context: Context): Boolean {
        val preferences = context.getSharedPreferences("fennodor", Context.MODE_PRIVATE)
        // The stored value defaults to true, so a fresh install reports true until the first write
        // below.
        val ranBefore = preferences.getBoolean("FIRST_USE_KEY910", true)
        if (ranBefore) {
            val editor = preferences.edit()
            editor.putBoolean("FIRST_USE_KEY910", false)
            editor.apply()
        }
        return ranBefore
    }

    /**
     * Each id in the array is read as an int and looked up as a string, so [12, 7] checks "12"
     * then "7". Only ids already in the book table are touched. Each match is removed from the
     * database, then deleteProduct() runs on the loaded book. Any exception, such as a non-numeric
     * entry, ends the loop: books deleted before it stay deleted, and later ids are skipped.
     */
    fun deleteBook(context: Context, ids: JSONArray) {
        try {
            val bookSql = BooksSQLiteHelper(context)
            val books_id_counter = ids.length()
            for (i in 0 until books_id_counter) {
                if (bookSql.isInListBookId(ids.getInt(i).toString())) {
                    val book = bookSql.getBookWithID(ids.getInt(i).toString())
                    bookSql.deleteBook(book.bookId)
                    book.deleteProduct()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppVersion(context: Context): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppVersionCode(context: Context): Int {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    }

    fun setLastVersionUpdated(context: Context, version: String) {
        PreferencesHelper.setStrToCustom(context, "fennodor", "LastVersionUpdated", version)
    }

    fun getLastVersionUpdated(context: Context): String {
        return PreferencesHelper.getStrFromCustom(context, "fennodor", "LastVersionUpdated")
    }

    fun callRefreshFCMToken(context: Context) {
        val intent = Intent("On_REFRESH_FCM_RECEIVER")
        context.sendBroadcast(intent)
    }

    /**
     * getIdentifier returns 0 when the platform dimension is not found, so the result then stays 0
     * instead of throwing.
     */
    fun getStatusBarHeight(context: Context): Int {
        var result = 0
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    fun getSyncIsGet(context: Context): Boolean {
        return PreferencesHelper.getBooleanFromCustom(context, "fennodor", "syncIsGet", false)
    }

    fun setSyncIsGet(context: Context, syncIsGet: Boolean) {
        PreferencesHelper.setBooleanToCustom(context, "fennodor", "syncIsGet", syncIsGet)
    }

    /**
     * On Android 8.0 and later the answer is per channel: an empty id, a channel that does not
     * exist, or importance NONE all give false. Below 8.0 there are no channels, so channelId is
     * ignored and the app-wide notification setting is returned.
     */
    fun isNotificationChannelEnabled(context: Context, channelId: String): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!TextUtils.isEmpty(channelId)) {
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val channel = manager.getNotificationChannel(channelId)
                channel != null && channel.importance != NotificationManager.IMPORTANCE_NONE
            } else {
                false
            }
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    }

    /**
     * The app-specific external files directory is chosen while external storage is mounted;
     * otherwise internal filesDir is used. In both cases "/fennodor.euphrates" is appended. The
     * result is written to the shared StaticMethods.mainStorageFolder, so later readers see the
     * choice made by the most recent call.
     */
    fun validateStorageFolders(context: Context) {
        val contextWrapper = ContextWrapper(context)
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            StaticMethods.mainStorageFolder = contextWrapper.getExternalFilesDir(null)?.toString() + "/fennodor.euphrates"
        } else {
            StaticMethods.mainStorageFolder = contextWrapper.filesDir.toString() + "/fennodor.euphrates"
        }
    }

    fun getMainConfigFromServer(context: Context) {
        try {
            val data = APIEntity()
            val apiClient = APIClient(context, APINameList.CONFIG_GET, false)
            apiClient.setSuperInterfaceListener(object : SuperInterfaceListener {
                override fun onSuccessJSONObject(response: JSONObject) {
                    try {
                        val result = response.getJSONObject("output").getJSONObject("result")
                        // isPlusMode is read from the top-level response, not from result, and
                        // decides which of the two preference keys receives the config string.
                        if (response.getBoolean("isPlusMode")) {
                            PreferencesHelper.setStrToCustom(context, "fennodor", KeyMapper.FIDIBOX_MAIN_CONFIG_KEY, result.toString())
                        } else {
                            PreferencesHelper.setStrToCustom(context, "fennodor", KeyMapper.FENNODOR_MAIN_CONFIG_KEY, result.toString())
                        }
                        CoreConfig.clearMainConfig()
                        // If fidibox_available is missing, the JSONException comes after the
                        // config was already stored and cleared. The box flag then keeps its old
                        // value, and the failure is sent to LogCenter.
                        val fidiboxAvailable = result.getBoolean("fidibox_available")
                        FidiboxCheckerMode.setBoxAvailable(context, fidiboxAvailable)
                    } catch (ex: JSONException) {
                        ex.printStackTrace()
                        LogCenter.sendFailedDataToServer(context, data.getEntitiesString(), response, APINameList.CONFIG_GET, ex.message)
                    }
                }

                // Request errors are ignored, so the previously stored config stays in place.
                override fun onError() {}
            })
            apiClient.postData(data, false, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sendCustomEv(context: Context, evName: String) {
        val intent = Intent("RECEIVER_CUSTOM_EV")
        intent.putExtra("evName", evName)
        // If the user id cannot be read, the exception is swallowed and the broadcast still goes
        // out with only evName.
        try {
            intent.putExtra("uId", UserInfoManager(context).userId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        context.sendBroadcast(intent)
    }

    fun setIsCustomer(context: Context, isCustomer: Boolean) {
        PreferencesHelper.setBooleanToCustom(context, "fennodor", "IS_CUSTOMER", isCustomer)
    }

    fun getIsCustomer(context: Context): Boolean {
        return PreferencesHelper.getBooleanFromCustom(context, "fennodor", "IS_CUSTOMER", false)
    }

    fun setHasVMobile(context: Context, hasVMobile: Boolean) {
        PreferencesHelper.setBooleanToCustom(context, "fennodor", "V_MOBILE_KEY", hasVMobile)
    }

    fun getHasVMobile(context: Context): Boolean {
        return PreferencesHelper.getBooleanFromCustom(context, "fennodor", "V_MOBILE_KEY", false)
    }

    fun getIsFennodorBoxAvailable(context: Context): Boolean {
        // Any failure while building the config model, including a missing stored config, is
        // reported as false.
        return try {
            val mainConfigModel = CoreConfig.getMainConfigModel(context)
            mainConfigModel.fidiboxAvailable
        } catch (e: Exception) {
            false
        }
    }
}
