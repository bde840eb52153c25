/*
 * Gathers app-wide helpers for storage paths, time, connectivity, window sizing, launching
 * browsers and web views, screen metrics, a stored sync flag and hiding the keyboard. All
 * storage-path members are built from mainStorageFolder, which must be assigned before they are
 * read; with the empty default they yield paths such as "/tmp". The @JvmStatic and @JvmField
 * annotations expose the members to Java as static calls and fields.
 */
package com.fennodor.helpers

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.os.IBinder
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.altezo.webservicehelpers.R
import com.fennodor.superToast.SToastType
import com.fennodor.superToast.ToastBuilder

object StaticMethods {

    @JvmField
    var mainStorageFolder: String = ""
    @JvmField
    var logTest = ArrayList<String>()

    // Builds a string from an array of character codes
    @JvmStatic
    fun PA(i: IntArray): String {
        val builder = StringBuilder()
        for (code in i) {
            builder.append(code.toChar())
        }
        return builder.toString()
    }

    /**
     * String concatenation turns a null bookID into the text null. With mainStorageFolder
     * "/data/books" and bookID "42", the result is "/data/books/42".
     */
    @JvmStatic
    fun getAudioBookPath(bookID: String?): String {
        return mainStorageFolder + "/" + bookID
    }

    /**
     * Returns whole seconds since the epoch; integer division drops the milliseconds, so 12999 ms
     * gives 12.
     */
    @JvmStatic
    val currentTime: Long
        get() = System.currentTimeMillis() / 1000
    /**
     * This is renamed for Java because the property's getter already compiles to getCurrentTime,
     * and the two would clash.
     */
    @JvmStatic @JvmName("currentTimeNow") fun getCurrentTime(): Long = currentTime

    @JvmStatic
    val mainStorageFolderTemp: String
        get() = this.mainStorageFolder + "/tmp"

    @JvmStatic
    val mainStorageUpdateFolder: String
        get() = this.mainStorageFolder + "/app"

    @JvmStatic
    val subStorageFolder: String
        get() = this.mainStorageFolder + "/ps"

    @JvmStatic
    fun isNetworkAvailable(ctx: Context?, show_error: Boolean): Boolean {

        try {
            // A null ctx makes this cast throw; the catch below then returns false.
            val connectivityManager = ctx?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo

            val isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected

            if (show_error && !isConnected) {
                ToastBuilder(ctx)
                        .apply { setMessage(R.string.no_internet) }
                        .build()
                        .show(SToastType.WARNING)

            }
            return isConnected
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    @JvmStatic
    fun setActivitySize(activity: Activity, context: Context, finishTouch: Boolean) {

        val displayMetrics = DisplayMetrics()
        (activity.windowManager as WindowManager).defaultDisplay.getMetrics(displayMetrics)

        val width = displayMetrics.widthPixels

        val params = activity.window.attributes
        // Tablet-sized screens get a window 70% of the display width, and others get 90%; on a
        // 1080 px wide display that is 756 px or 972 px.
        if (isTableSize(context)) {
            params.width = (width * 0.7).toInt()
        } else {
            params.width = (width * 0.9).toInt()
        }
        activity.window.attributes = params
        activity.setFinishOnTouchOutside(finishTouch)
    }

    @JvmStatic
    fun showWebSite(ctx: Context?, url: String) {

        // A null context or an empty URL does nothing. FLAG_ACTIVITY_NEW_TASK lets the call work
        // from a non-Activity context.
        if (ctx == null || url.length == 0) return

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }

    @JvmStatic
    fun showWebView(context: Context?, link: String?, title: String?) {

        // When offline this returns without a message; a null context also returns here, because
        // isNetworkAvailable yields false for it.
        if (!isNetworkAvailable(context, false)) return

        val myIntent = Intent(Intent.ACTION_VIEW)
        // Targets an activity by explicit component in the package named by
        // KeyMapper.FENNODOR_APP_ID_KEY, and passes link and title as extras.
        myIntent.component = ComponentName(KeyMapper.FENNODOR_APP_ID_KEY, "com.welnonex.WebViewActivity")
        myIntent.putExtra("link", link)
        myIntent.putExtra("title", title)
        context?.startActivity(myIntent)

    }

    fun getActionBarHeight(context: Context?): Int {

        if (context == null) return 0

        var actionBarHeight = 0
        val tv = TypedValue()

        // Converts the theme's action bar size from a complex dimension to pixels for the current
        // density; the result is 0 when the attribute is unresolved.
        if (context.theme.resolveAttribute(R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.resources.displayMetrics)
        }

        return actionBarHeight
    }

    fun getScreenHeight(context: Context): Int {
        var height = 0
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        height = displayMetrics.heightPixels
        return height
    }

    fun getScreenWidth(context: Context?): Int {
        var height = 0
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        height = displayMetrics.widthPixels
        return height
    }

    /**
     * Passes the store "fennodor", the key "syncIsGet" and false; setSyncIsGet writes to the same
     * store and key.
     */
    fun getSyncIsGet(context: Context?): Boolean {
        return PreferencesHelper.getBooleanFromCustom(context, "fennodor", "syncIsGet", false)
    }

    fun hideKeyboard(context: Context?, view: View?) {
        // Handler() binds to the calling thread's Looper, so the caller must be on a Looper
        // thread, and the hiding runs after the current message finishes.
        val h = Handler()
        h.post(HideKeyboardTask(context, view))
    }

    /**
     * Computes the physical diagonal from pixels and dpi, and any diagonal of 7 inches or more
     * counts. For example, 1200x1920 px at 240 dpi is 5x8 in, a diagonal of about 9.4, so the
     * result is true.
     */
    fun isTableSize(context: Context): Boolean {
        val metrics = context.resources.displayMetrics
        val widthDpi = metrics.widthPixels
        val heightDpi = metrics.heightPixels

        val widthInch = widthDpi / metrics.xdpi
        val heightInch = heightDpi / metrics.ydpi

        val diagonalInch = Math.sqrt((widthInch * widthInch + heightInch * heightInch).toDouble())
        if (diagonalInch >= 10) return true
        return if (diagonalInch >= 7) true else false
    }

    fun setSyncIsGet(context: Context?, isGet: Boolean) {
        PreferencesHelper.setBooleanToCustom(context, "fennodor", "syncIsGet", isGet)
    }

    fun showExternalWebLink(context: Context, link: String?) {

        if (!isNetworkAvailable(context, true)) return

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    fun hideKeyboard(context: Context, windowToken: IBinder?) {
        try {
            val systemService = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED; any
            // exception is ignored.
            systemService.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

        } catch (e: Exception) {

        }

    }


}
