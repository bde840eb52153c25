/*
 * Runs the sign-in flow: one container swaps among login, mobile, account-link, email-link,
 * profile-completion and device-revoke fragments, and a Google sign-in client produces ID tokens.
 * A Google token goes either to a caller-supplied callback or to the server's Google login
 * endpoint, whose JSON reply loginSuccess parses into a LoginResponse and routes to the revoke
 * screen or to doLogin. doLogin stores account, credit and subscription state, sends analytics
 * events, sets RESULT_OK and then opens a follow-up screen or finishes. onCreate must run first:
 * it builds the Google client that signIn and resetGoogleClient use, and it picks the first view
 * mode from intent extras.
 */
package com.welnonex

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.appsee.Appsee
import com.fennodor.AnalyticEventName
import com.fennodor.CoreAnalyticsHandler
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.UserInfoManager
import com.fennodor.superClasses.ActivityTheme
import com.quarevex.CompleteProfileInfoFragment
import com.quarevex.EmailLinkFragment
import com.quarevex.EmailLinkWithPhoneFragment
import com.quarevex.LoginFragment
import com.quarevex.LoginWithMobileFragment
import com.quarevex.RevokeDeviceFragment
import com.soldaria.R
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorririx.ConfigClass
import com.model.LoginResponse
import com.rentavan.ChangePasswordReceiver
import fennodor.bookModule.SubscriptionExitHelper
import fennodor.bookModule.dashboardBookList.DashboardBookListDBHelper
import fennodor.bookModule.dashboardBookList.DashboardBookListItemDBHelper
import fennodor.bookModule.databases.BooksSQLiteHelper
import fennodor.bookModule.helper.FavoritesHelper
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.SuperInterfaceListener
import fennodor.testapp.com.subscriptionmodule.SubscriptionConfig
import org.json.JSONObject

class LoginActivity : ActivityTheme(), GoogleApiClient.OnConnectionFailedListener {

    lateinit var back: ImageView
    var userIsLogin: UserIsLogin? = null
    /**
     * Set by fetchDataFromGoogle and cleared by handleSignInResult, so it is non-null only between
     * those two calls.
     */
    var callbackGoogleData: CallbackGoogleData? = null
    private lateinit var mGoogleApiClient: GoogleApiClient
    private var userInfoManager: UserInfoManager? = null
    /**
     * Comes from the "isOptional" extra; it shows the "later" button and is passed to the mobile
     * fragment in mobileRegister mode.
     */
    private var optional = false
    lateinit var later: TextView
    /**
     * Starts as loginView; onCreate may switch it from intent extras before the first screen is
     * shown.
     */
    var viewMode = ViewMode.loginView

    /**
     * Stays empty unless the "myEmail" extra is present; showEmailLink hands it to
     * EmailLinkFragment.
     */
    internal var myEmailValue:String = ""

    enum class Mode {
        login, register
    }

    enum class ViewMode {
        loginView, mobileRegister, linkAccount, emailLink
    }

    fun handleSignInResult(result: GoogleSignInResult?) {
        // A callback serves the one sign-in it was set for; a later Google sign-in goes to the
        // server.
        val callback = callbackGoogleData
        callbackGoogleData = null
        // A null result and an unsuccessful one, such as a cancelled chooser, both end in the same
        // failure toast.
        if (result != null && result.isSuccess) {
            val acct = result.signInAccount
            // The ID token can still be null here; the callback receives it as is, while
            // sendTokenToServer ignores a null one.
            val tokenId = acct!!.idToken
            if (callback != null)
                callback.callBackData(tokenId)
            else
                sendTokenToServer(tokenId)
        } else {
            showFailToast(R.string.generalFailMessage)
        }
    }


    fun doLogin(response: LoginResponse, message: String?) {

        // A failed login leaves the stored favourites, credit, cache and subscription state as
        // they were, and shows its message.
        if (response.result) {
            // A missing favourites list is stored as a count of 0.
            FavoritesHelper.setFavCount(applicationContext, response.favBooks?.size ?: 0)
            UserInfoManager.userCredit = response.userCredit.toString()

            // Empties the API client's response cache, so nothing cached before this sign-in is
            // reused.
            APIClient.cacheMap.clear()

            // Only an explicit true marks the user as subscribed.
            SubscriptionConfig.setHasSubscription(applicationContext, response.subscription.hasSubscription == true)
            SubscriptionConfig.setCurrentPlan(applicationContext, response.subscription.subPlan)

            // Reads back the flag just stored, so the subscription book file is deleted only for
            // users the server reports as subscribed.
            if (SubscriptionConfig.isUserHasSub(applicationContext)) {
                SubscriptionExitHelper.deleteSubscriptionBookFile(applicationContext)
            }


            val userId = response.userId

            userInfoManager?.userId = userId.toInt()
            CoreAnalyticsHandler.sendEventToAnalytics(this@LoginActivity, AnalyticEventName.UserSingIn.name)
            // The sign-in event is tracked on every successful login; the sign-up event below is
            // added only when the server flags a new user.
            val adjustEvent = AdjustEvent("ADJUST_SIGN_IN_EVENT_TOKEN")
            Adjust.trackEvent(adjustEvent)

            userInfoManager?.saveToken(response.userDeviceToken)

            if (response.newUser) {
                CoreAnalyticsHandler.sendEventToAnalytics(this@LoginActivity, AnalyticEventName.UserSignUp.name)
                //signup event
                val adjustEvent = AdjustEvent("ADJUST_SIGN_UP_EVENT_TOKEN")
                Adjust.trackEvent(adjustEvent)
            }

            // A failure in this analytics call is caught so it cannot stop the rest of the login.
            try {
                Appsee.setUserId(userId)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            showSuccessToast(R.string.login_welcome)

            ChangePasswordReceiver.changeDialogIsShown = false
            ConfigClass.callRefreshFCMToken(applicationContext)
            val showMobileLogin = response.showLoginMobile
            val isCustomer = response.isCustomer

            initDatabases()

            // The OK result is set before any follow-up screen, so the caller sees success even if
            // the user leaves from that screen.
            setResult(Activity.RESULT_OK, Intent())

            // Checked in priority order: mobile login, then profile completion, then merged
            // account, else finish. For example, showLoginMobile false and showPasswordAndInfo
            // true opens profile completion even when mergeWasSuccess is true.
            if (showMobileLogin)
                showLoginWithMobile(false, isCustomer)
            else if (response.showPasswordAndInfo)
                showCompleteProfile()
            else if (response.mergeWasSuccess)
                // Both the merged mobile and email must be non-null here, or the !! throws.
                showEmailLinkWithPhone(response.userInfo.mobile!!, response.userInfo.email!!)
            else
                finish()


        } else if (message != null)
            // A failed response with a null message shows nothing.
            showError(message)
    }

    fun showViewMode(viewMode: ViewMode) {
        this.viewMode = viewMode
        // Each mode maps to one fragment; mobileRegister passes the activity's optional flag to
        // the mobile fragment.
        when (viewMode) {
            ViewMode.loginView -> setFragment(LoginFragment.newInstance(true))
            ViewMode.linkAccount -> this@LoginActivity.showLinkAccount()
            ViewMode.mobileRegister -> showLoginWithMobile(false, optional)
            ViewMode.emailLink -> showEmailLink()
        }
    }

    /**
     * Constructs each database helper and keeps no reference to it.
     */
    fun initDatabases() {
        BooksSQLiteHelper(this)
        DashboardBookListDBHelper(this)
        DashboardBookListItemDBHelper(this)
    }

    fun fetchDataFromGoogle(callbackGoogleData: CallbackGoogleData) {
        // Stored before signIn so that handleSignInResult hands the token to this callback instead
        // of the server.
        this.callbackGoogleData = callbackGoogleData
        signIn()
    }

    fun showError(error: String) {
        showFailToast(error)

    }

    companion object {
        var loginInterface: UserIsLogin? = null
        /**
         * Request code that onActivityResult matches to recognise the Google sign-in result.
         */
        val RC_SIGN_IN: Int = 9001
        fun showLogin(activity: Activity) {
            // The caller receives request code 27777 in its own onActivityResult, with RESULT_OK
            // after a successful login.
            activity.startActivityForResult(Intent(activity, LoginActivity::class.java), 27777)
        }

        fun showLogin(activity: Activity, mobileLoginView: Boolean) {
            val i = Intent(activity, LoginActivity::class.java)
            // A true value makes onCreate open mobileRegister, unless an "emailLinkMode" extra is
            // also present.
            i.putExtra("mobileLoginMode", mobileLoginView)
            activity.startActivityForResult(i, 27777)
        }
    }

    fun showCompleteProfile() {
        setFragment(CompleteProfileInfoFragment.newInstance())
    }

    fun showEmailLink() {
        setFragment(EmailLinkFragment.newInstance(myEmailValue))
    }

    fun showLinkAccount() {
        setFragment(LoginFragment.newInstance(false))
    }

    fun showEmailLinkWithPhone(mergedPhone: String, mergedEmail: String) {
        setFragment(EmailLinkWithPhoneFragment.newInstance(mergedPhone, mergedEmail))
    }

    fun showLoginWithMobile(isLogonMode: Boolean, optional: Boolean) {
        setFragment(LoginWithMobileFragment.newInstance(isLogonMode, optional))
    }

    /**
     * Missing "output" or "message" keys throw a JSONException that the catch below absorbs, so
     * nothing further happens. The raw userInfo JSON is stored before the whole output is parsed
     * with Gson.
     */
    fun loginSuccess(result: JSONObject) {
        try {
            val json: JSONObject
            var message: String? = null
            json = result.getJSONObject("output")
            message = result.getString("message")

            if (result.getJSONObject("output").has("userInfo")) {
                val userInfoJSON = result.getJSONObject("output")
                        .getJSONObject("userInfo").toString()
                UserInfoManager.setUserInfo(applicationContext, userInfoJSON)
            }
            val response = Gson().fromJson<LoginResponse>(json.toString(), object : TypeToken<LoginResponse>() {

            }.type)

            // A device-limit status skips doLogin entirely, so no account state is stored; the
            // user goes to the revoke screen instead.
            if (response.status == "DEVICE_LIMITED_ERROR")
                showRevokeDevice(response)
            else
                doLogin(response, message)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun showRevokeDevice(response: LoginResponse) {
        setFragment(RevokeDeviceFragment.newInstance(response))
    }

    fun resetGoogleClient() {
        // Only a connected client is reset; it signs out to drop the chosen account and then
        // reconnects, so the next sign-in intent offers the account chooser again.
        if (mGoogleApiClient.isConnected) {
            Auth.GoogleSignInApi.signOut(mGoogleApiClient)
            mGoogleApiClient.disconnect()
            mGoogleApiClient.connect()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes get only the default handling from super.
        if (requestCode == RC_SIGN_IN) {
            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
            handleSignInResult(result)
        }
    }

    override fun onBackPressed() {

        // Back handling depends on the fragment currently shown in the container, checked before
        // the back stack is considered.
        val f = supportFragmentManager.findFragmentById(R.id.loginActivityContainer)
        if (f != null && f is LoginWithMobileFragment) {
            // On the code-entry step, back returns to the phone-number step; in register mode it
            // also flips the view and stops, while login mode falls through to the back-stack
            // handling.
            if (f.loginViewMode == LoginWithMobileFragment.MobileLoginViewMode.activateCode) {
                f.loginViewMode = LoginWithMobileFragment.MobileLoginViewMode.phoneNumber
                f.countDownTimer?.cancel()
                if (!f.isLoginMode) {
                    f.viewFlipper?.displayedChild = 0
                    return
                }

            }
        }

        if (f != null && f is RevokeDeviceFragment) {
            showViewMode(ViewMode.loginView)
            return
        }
        // The login screen closes the activity whatever the back stack holds.
        if (f != null && f is LoginFragment) {
            finish()
            return
        }

        val count = supportFragmentManager.backStackEntryCount
        // Each screen is added to the back stack, so one entry means the first screen. For
        // example, mobileRegister followed by emailLink gives 2 entries, and back pops to the
        // mobile screen.
        if (count > 1)
            supportFragmentManager.popBackStack()
        else if (count == 1)
            finish()
        else
            super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (supportActionBar != null)
            supportActionBar!!.hide()
        setContentView(R.layout.activity_login)

        // Read before the toolbar views are set up because it decides whether "later" is visible.
        optional = intent.getBooleanExtra("isOptional", false)
        userInfoManager = UserInfoManager(this)

        //get the toolbar views
        back = findViewById(R.id.backToolbar)
        later = findViewById(R.id.later)

        later.typeface = FontHelper.mainFont(applicationContext)
        if (optional)
            later.visibility = View.VISIBLE
        else
            later.visibility = View.INVISIBLE

        //setup listeners for toolbar views
        later.setOnClickListener { finish() }
        back.setOnClickListener { onBackPressed() }
        // The email-link check runs second, so it overrides mobile mode when both extras are
        // present.
        if (intent != null && intent.hasExtra("mobileLoginMode") && intent.getBooleanExtra("mobileLoginMode", false))
            viewMode = ViewMode.mobileRegister

        if (intent != null && intent.hasExtra("emailLinkMode"))
            viewMode = ViewMode.emailLink

        if(intent != null && intent.hasExtra("myEmail"))
            myEmailValue  = intent.getStringExtra("myEmail")!!

        // Called before the Google client exists; this is safe because setFragment only posts the
        // transaction, which runs after onCreate returns.
        showViewMode(viewMode)

        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestServerAuthCode("GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestIdToken("GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build()
        // enableAutoManage ties the client's connection to this activity's lifecycle and sends
        // connection failures to onConnectionFailed.
        mGoogleApiClient = GoogleApiClient.Builder(this)
                .enableAutoManage(this@LoginActivity, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build()

    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard from whichever view has focus when the activity pauses.
        val view = this.currentFocus
        if (view != null) {
            val imm = this
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {

    }

    interface CallbackGoogleData {
        /**
         * The token may be null when Google returns no ID token.
         */
        fun callBackData(token: String?)
    }

    interface UserIsLogin {
        fun userIsLogin()
    }

    /**
     * A null token returns without any request or message. Otherwise the token is posted as
     * "id_token", and a successful reply goes to loginSuccess.
     */
    fun sendTokenToServer(tokenId: String?) {
        if (tokenId == null)
            return
        try {
            val entity = APIEntity()
            entity.addParam("id_token", tokenId)
            val client = APIClient(applicationContext, "user/login/google", true)
            client.setSuperInterfaceListener(object : SuperInterfaceListener {
                override fun onError() {

                    showFailToast(R.string.loginFailed)
                }

                override fun onSuccessJSONObject(`object`: JSONObject) {
                    try {
                        // a missing "new_user" flag aborts the login
                        val output = `object`.getJSONObject("output")
                        output.getBoolean("new_user")
                        loginSuccess(`object`)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

            })
            client.postData(entity, false, false)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setFragment(fragment: Fragment) {
        // The transaction is posted to this thread's looper, so it runs after the current call
        // returns rather than inside it.
        val handler = Handler()

        handler.post {
            try {
                // If the activity is no longer running when the post runs, the fragment is dropped
                // and the screen stays as it was.
                if (activityIsRunning) {
                    val fragmentManager = supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    transaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.enter_rev, R.anim.exit_re)


                    transaction.replace(R.id.loginActivityContainer, fragment)
                    // Every screen is added to the back stack, which is what the count checks in
                    // onBackPressed rely on.
                    transaction.addToBackStack(null)
                    // Allows the commit even after state has been saved, where a plain commit
                    // would throw.
                    transaction.commitAllowingStateLoss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun signIn() {
        // Resets first so the chooser is shown; the result comes back through onActivityResult
        // with RC_SIGN_IN.
        resetGoogleClient()
        val signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient)
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }
}
