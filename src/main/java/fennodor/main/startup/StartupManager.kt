/*
 * Sends the app start request and spreads its response over app-wide settings. getStartUpContent
 * builds an APIEntity from device, user, version and payment data, adds either migration
 * credentials or the cached session, registers a listener, and posts it unless the companion flag
 * isStartupCalling shows a call is already running. On success the response is parsed into
 * StartupModel and its output updates the session, token, update and alert info, pay type, box
 * mode, subscription, basket count and popup, then a broadcast reports the outcome. The flag is
 * cleared when the request finishes, whether it fails or succeeds.
 */
package fennodor.main.startup

import android.content.Context
import android.content.Intent

import com.fennodor.FidiboxCheckerMode
import com.fennodor.helpers.DeviceInfoManager
import com.fennodor.helpers.KeyMapper
import com.fennodor.helpers.PreferencesHelper
import com.fennodor.helpers.StaticMethods
import com.fennodor.helpers.UserInfoManager
import com.fennodor.interfaces.SessionInterface
import com.google.gson.Gson
import com.dorririx.ConfigClass
import com.dorririx.DownloadAutoAppService

import fennodor.bookModule.repositories.BasketRepository
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.APIHelper
import fennodor.com.apicoremodule.api.SuperInterfaceListener
import fennodor.com.fidiboxmodule.FidiboxConfig
import fennodor.main.push.FCMHelper
import fennodor.payment.fennodorHelper.PaymentConfig
import fennodor.testapp.com.subscriptionmodule.SubscriptionConfig

import org.json.JSONObject

// مدیریت درخواست شروع برنامه و ذخیره نتایج آن
class StartupManager(private val context: Context) {
    // instance های مشترک مورد استفاده در پارامترها
    private val deviceInfoManager = DeviceInfoManager(context)
    private val userInfoManager = UserInfoManager(context)

    companion object {
        // متغیر استاتیک برای جلوگیری از فراخوانی همزمان
        var isStartupCalling = false

        // نمونه‌ی یکتای کلاس
        private var sharedInstance: StartupManager? = null

        // Locking on the class object stops two threads from each creating an instance. Only the
        // first context passed is ever kept, and later calls return the same instance whatever
        // context they pass.
        fun getInstance(context: Context): StartupManager {
            synchronized(StartupManager::class.java) {
                if (sharedInstance == null) {
                    sharedInstance = StartupManager(context)
                }
                return sharedInstance!!
            }
        }
    }

    // روش‌های کمکی
    /**
     * دریافت جلسه فعلی کش شده
     */
    fun getCachedSession(): String {
        // Reads the same custom preferences file and key that cacheSession writes.
        return PreferencesHelper.getStrFromCustom(context, "fennodor", "cached_session_id")
    }

    /**
     * ذخیره جلسه در کش
     */
    fun cacheSession(session: String) {
        // Sets the in-memory session for APIHelper and also stores it, so the current process and
        // later launches both use it.
        APIHelper.onlineSession = session
        PreferencesHelper.setStrToCustom(context, "fennodor", "cached_session_id", session)
    }

    /**
     * ارسال پخش‌وار برای خروج جبری کاربر
     */
    fun sendForceLogoutBroadcast() {
        // Sends the action alone, with no extras.
        context.sendBroadcast(Intent(KeyMapper.FORCE_LOGOUT_KEY))
    }

    /**
     * ارسال پخش‌وار برای پاسخ جلسه
     */
    fun sendSessionCallback(isSuccess: Boolean) {
        // Receivers read the result under IS_SUCCESS_KEY.
        context.sendBroadcast(Intent(KeyMapper.SESSION_CALLBACK_RECEIVER)
            .putExtra(KeyMapper.IS_SUCCESS_KEY, isSuccess))
    }

    // تابع اصلی
    /**
     * دریافت محتوای شروع شده
     */
    fun getStartUpContent(sessionInterface: SessionInterface?, callingSourceSelector: String) {

        // When there is no network, this returns without sending a session callback and without
        // touching isStartupCalling, so listeners get no result.
        if (!StaticMethods.isNetworkAvailable(context, false)) return

        try {
            val entity = APIEntity()
            entity
                .addParam("device", deviceInfoManager.infoForStartup) // اطلاعات برای شروع
                .addParam("user_id", userInfoManager.userId)
                .addParam("app_ver", ConfigClass.getAppVersion(context))
                .addParam("app_ver_code", ConfigClass.getAppVersionCode(context))
                .addParam("calling_source", callingSourceSelector)
                .addParam("PayType", PaymentConfig.payType.name)

            // در اجرای اول، اطلاعات کاربر برای مهاجرت ارسال می‌شود
            val sharePreMigrate = context.getSharedPreferences("migrate", Context.MODE_PRIVATE)
            // A missing flag counts as true, so only an install that never wrote it is a first
            // run. The flag is set to false before the request is posted, and back if it fails.
            val isFirsTime = sharePreMigrate.getBoolean("firsTime", true)

            // On a first run the migration username and password go in place of a session.
            if (isFirsTime) {
                entity.addParam("migrate_username", userInfoManager.userName)
                entity.addParam("migrate_password", userInfoManager.password)

                sharePreMigrate.edit().apply {
                    putBoolean("firsTime", false)
                    apply()
                }
            } else {
                // On later runs the cached session identifies the user.
                entity.addParam("session", getCachedSession())
            }

            val currentApiClient = APIClient(context, "app/start", true)
            currentApiClient.setSuperInterfaceListener(object : SuperInterfaceListener {
                // Clearing the flag here lets the next startup call go ahead after a failure.
                override fun onError() {
                    isStartupCalling = false
                    // A first run that failed sends the migration credentials again next time.
                    if (isFirsTime) sharePreMigrate.edit().putBoolean("firsTime", true).apply()
                    sendSessionCallback(false)
                }

                override fun onSuccessJSONObject(response: JSONObject) {
                    try {
                        val gson = Gson()
                        // Any parsing or processing error below goes to the catch and reports
                        // false, but the FCM sync and the flag reset after the catch still run.
                        val result = gson.fromJson(response.toString(), StartupModel::class.java)
                        val output = result.output

                        // The session is cached before any other field is handled, so it is kept
                        // even if a later step throws.
                        cacheSession(output.session)

                        userInfoManager.saveToken(output.userDeviceToken)
                        // Once the server has answered, the stored migration credentials are
                        // blanked.
                        userInfoManager.userName = ""
                        userInfoManager.password = ""
                        userInfoManager.saveFennodorDeviceId(output.fennodorDeviceId)

                        val appUpdate = output.appUpdate
                        if (appUpdate != null) {
                            // The update data is copied into a new JSONObject through its string
                            // form.
                            ConfigClass.UPDATE = JSONObject(appUpdate.toString())
                        } else {
                            // حذف فایل‌های به‌روزرسانی قدیمی
                            DownloadAutoAppService.deleteAllOldUpdate(context)
                        }

                        // The deleted-books object must hold an "ids" array. If it does not,
                        // getJSONArray throws, which skips the remaining steps and reports false.
                        output.deletedBooks?.let { deletedBooks ->
                            ConfigClass.deleteBook(context, JSONObject(deletedBooks.toString()).getJSONArray("ids"))
                        }

                        val alert = output.alert
                        if (!alert.isNullOrEmpty()) {
                            // An alert that is not empty needs updateUrl; if updateUrl is null,
                            // the !! throws into the catch.
                            ConfigClass.update_url = output.updateUrl!!
                            ConfigClass.update_alert = alert
                        }

                        // تنظیم نوع پرداخت
                        output.payType?.let { payType ->
                            when (payType) {
                                "fennodor" -> PaymentConfig.payType = PaymentConfig.PayType.fennodor
                                "Myket" -> PaymentConfig.payType = PaymentConfig.PayType.Myket
                                "Cafebazaar" -> PaymentConfig.payType = PaymentConfig.PayType.Cafebazaar
                                else -> {}
                            }
                        }

                        // تنظیمات مربوط به حالت جعبه
                        FidiboxConfig.setBoxModeTimeOut(context, (result.boxModeTimeOut ?: 0) * 1000)
                        // The box timeout arrives in seconds and is stored in milliseconds, so 30
                        // becomes 30000 and a missing value becomes 0. A null isBoxMode counts as
                        // false.
                        FidiboxCheckerMode.setIsBoxMode(context, result.isBoxMode == true)

                        SubscriptionConfig.setHasSubscription(context, output.hasSubscription)
                        SubscriptionConfig.setCurrentPlan(context, output.subPlan)

                        BasketRepository.basketCount.value = output.basketSize

                        output.popup?.let {
                            ConfigClass.popup = it
                        }

                        // A null forceLogout is treated as no logout.
                        if (output.forceLogout == true) {
                            sendForceLogoutBroadcast()
                        }

                        // Success is reported only after every step above has finished without
                        // throwing.
                        sendSessionCallback(true)

                    } catch (e: Exception) {
                        e.printStackTrace()
                        sendSessionCallback(false)
                    }

                    // This runs after both a processed response and a caught error.
                    FCMHelper.syncFCMToken()
                    isStartupCalling = false
                }
            })

            // جلوگیری از ارسال درخواست تکراری
            if (isStartupCalling) return
            // The flag is set just before posting, so a second call made before a response arrives
            // returns at the check above.
            isStartupCalling = true
            currentApiClient.postData(entity, false, false)

        } catch (e: Exception) {
            // An error while the request is being built or posted reports false to listeners.
            e.printStackTrace()
            sendSessionCallback(false)
        }
    }
}
