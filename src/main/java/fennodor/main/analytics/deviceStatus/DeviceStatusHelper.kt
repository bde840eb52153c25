/*
 * Collects a snapshot of device and app state and packages it as an APIEntity body for
 * DeviceStatusApi. Each getter queries the platform on every access, so deviceStatus reflects the
 * moment it is read. Sizes are whole mebibytes, from integer division by 1,048,576.
 */
package fennodor.main.analytics.deviceStatus

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import android.util.Base64
import fennodor.com.apicoremodule.api.APIEntity
import java.io.ByteArrayOutputStream
import java.io.UnsupportedEncodingException
import java.net.NetworkInterface
import java.util.Collections

class DeviceStatusHelper(val context: Context) {



    /**
     * Returns 0 if this app's own package cannot be found, and otherwise returns the legacy int
     * versionCode.
     */
    fun getAppVersionCode(): Int {
        val pInfo: PackageInfo
        try {
            pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return 0
        }

        return pInfo.versionCode
    }

    fun getAppVersionName(): String {
        val pInfo: PackageInfo
        try {
            pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return ""
        }

        return pInfo.versionName
    }


    fun getManufacturer(): String {
        return try {
            android.os.Build.MANUFACTURER
        } catch (e: UnsupportedEncodingException) {
            ""
        }
    }

    /**
     * This ANDROID_ID value is what deviceStatus sends under the serial key.
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun getModel(): String {
        return try {
            Build.MODEL
        } catch (e: UnsupportedEncodingException) {
            ""
        }
    }

    /**
     * returns seconds
     */
    val uptimeSeconds: Long
        get() = SystemClock.uptimeMillis() / 1000


    /**
     * availMem is in bytes, so 1,610,612,736 bytes gives 1536, and any remainder below 1 MiB is
     * dropped.
     */
    val freeRam: Long
        get() {
            val mi = ActivityManager.MemoryInfo()
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.getMemoryInfo(mi)
            return mi.availMem / 1_048_576L
        }


    val deviceStatus: APIEntity
        get() {
            val deviceInfo = APIEntity()
            // APIEntity() already holds the session entry, and these eleven keys are added to it.
            // If a getter throws, the keys added so far are kept and the partial entity is still
            // returned.
            try {

                deviceInfo.addParam("serial", getAndroidId())
                deviceInfo.addParam("model", getModel())
                deviceInfo.addParam("brand", getManufacturer())
                // uptimeMillis stops during deep sleep, so this can be well below the time since
                // boot; for example, 3,725,400 ms becomes 3725.
                deviceInfo.addParam("upTime", uptimeSeconds)
                deviceInfo.addParam("appVerName", getAppVersionName())
                deviceInfo.addParam("appVerCode", getAppVersionCode())
                deviceInfo.addParam("isWifi", isWifiConnected)
                deviceInfo.addParam("freeStorage", freeStorage)
                deviceInfo.addParam("freeRam", freeRam)
                deviceInfo.addParam("isVPN", isVPNActive)
                deviceInfo.addParam( "screenSize", screenSize)


            } catch (e: Exception) {
                e.printStackTrace()
            }

            val returnParams = deviceInfo.entitiesString.toString()
            return deviceInfo
        }

    internal val screenShot: String
        get() {
            // The context must be an Activity, or these casts throw ClassCastException.
            val screenView = (context as Activity).window.decorView
            screenView.isDrawingCacheEnabled = true
            screenView.buildDrawingCache()

            val bitmap = screenView.drawingCache

            val rect = Rect()
            (context as Activity).window.decorView.getWindowVisibleDisplayFrame(rect)
            val statusBarHeight = rect.top

            val width = (context as Activity).windowManager.defaultDisplay.width
            val height = (context as Activity).windowManager.defaultDisplay.height

            // Cuts off the top rect.top rows, so a 1080x2340 display with a top of 63 gives a
            // 1080x2277 crop. That crop is then scaled to 384x216 without filtering and returned
            // as Base64 PNG text with line breaks.
            val resizedbitmap = Bitmap.createBitmap(bitmap, 0, statusBarHeight, width, height - statusBarHeight)
            val newBitmap = Bitmap.createScaledBitmap(resizedbitmap, 384, 216, false)
            screenView.destroyDrawingCache()

            val baos = ByteArrayOutputStream()
            newBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val b = baos.toByteArray()

            return Base64.encodeToString(b, Base64.DEFAULT)
        }

    /**
     * API 18 and later use the long getters, while older releases widen the int values before
     * multiplying. For example, 4096-byte blocks times 262,144 free blocks gives 1,073,741,824
     * bytes, or 1024.
     */
    val freeStorage: Long
        get() {
            val path = Environment.getExternalStorageDirectory().path
            val stat = StatFs(path)
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                (stat.blockSizeLong * stat.availableBlocksLong) / 1_048_576
            } else {
                val blockSize = stat.blockSize.toLong()
                val availableBlocks = stat.availableBlocks.toLong()
                (blockSize * availableBlocks) / 1_048_576
            }
        }

    /**
     * Formatted like "1080 * 2340", using the metrics for the current orientation.
     */
    private val screenSize: String
        get() {
            val metrics = context.resources.displayMetrics
            val widthPixels = Integer.toString(metrics.widthPixels)
            val heightPixels = Integer.toString(metrics.heightPixels)
            return widthPixels + " * " + heightPixels
        }


    /**
     * True only when an interface that is up is named exactly tun0, so tunnels under other names
     * report false. An exception leaves the names gathered so far in the list.
     */
    val isVPNActive: Boolean
        get() {
            val priorityList1 = ArrayList<String>()
            try {
                val networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
                for (ni in networkInterfaces) {
                    if (ni.isUp) priorityList1.add(ni.name) else continue
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            return priorityList1.contains("tun0")
        }

    /**
     * With no active network, activeNetworkInfo is null and the assignment to the non-null
     * NetworkInfo throws. The catch turns this into false, as it does any other failure.
     */
    val isWifiConnected: Boolean
        get() = try {
            val conManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network: NetworkInfo

            network = conManager.activeNetworkInfo

            network.type == ConnectivityManager.TYPE_WIFI
        } catch (e: Exception) {
            false
        }


    companion object {

    }


}
