/*
 * Builds the profile tab: it binds the account, credit, subscription, notification, theme and help
 * views and switches them between a logged-in and a logged-out layout. Data arrives through
 * ProfileViewModel LiveData observers set up in configViewModel, which store the profile and plan
 * fields and call refreshUserInfo to redraw the text views. onResume registers a login broadcast
 * receiver, reloads notifications and subscription status and picks the layout for the login
 * state; onPause unregisters the receiver, so the two calls must stay paired. Most taps go through
 * one SafeClickListener that checks network access and then dispatches on the view id. The host is
 * cast to MainActivity in several places, so the fragment fails with a ClassCastException in any
 * other activity.
 */
package com.quarevex

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvoNex.itemsCore.ItemOverFlowModel
import com.belvoNex.itemsCore.NightModeMenuCreator
import com.belvoNex.menuView.core.SuperBottomSheetListView
import com.welnonex.LoginActivity
import com.welnonex.MainActivity
import com.adapter.AdapterForNotification
import com.adapter.AdapterForSocialList
import com.fennodor.AnalyticEventName
import com.fennodor.CoreAnalyticsHandler
import com.fennodor.CoreConfig
import com.fennodor.FidiboxCheckerMode
import com.fennodor.helpers.AttributeHelper
import com.fennodor.helpers.DeviceInfoManager
import com.fennodor.helpers.KeyMapper
import com.fennodor.helpers.PersianClass
import com.fennodor.helpers.StaticMethods
import com.fennodor.helpers.UserInfoManager
import com.fennodor.superClasses.BaseFragment
import com.fennodor.superClasses.SafeClickListener
import com.fennodor.superDialog.DialogBuilder
import com.fennodor.superDialog.SDialogType
import com.fennodor.superDialog.SuperDialogButtonModel
import com.fennodor.theme.AppThemeHandler
import com.fennodor.theme.NightThemeMode
import com.soldaria.R
import com.github.ybq.android.spinkit.SpinKitView
import com.dorririx.ConfigClass
import com.dorririx.FragmentCentralManger
import com.dorririx.UserLogoutHelper
import com.model.NotificationModel
import com.model.UserProfile
import com.melleRio.ProfileViewModel
import fennodor.bookModule.repositories.BasketRepository
import fennodor.com.fidiboxmodule.QRActivity
import fennodor.payment.fennodorHelper.PaymentConfig
import fennodor.payment.fennodorHelper.PaymentHelper
import fennodor.testapp.com.subscriptionmodule.SubscriptionConfig
import org.json.JSONException
import org.json.JSONObject

class ProfileFragment : BaseFragment() {
    override fun getFragmentLayout() = R.layout.fragment_profile
    override fun getScreenNameForAnalytics() = ""

    /**
     * Shows the profile's appName, not an email; refreshUserInfo writes an empty string when
     * appName is the literal text "null".
     */
    internal var emailText: TextView? = null
    private var signOutButton: TextView? = null

    private var remainDaysText: TextView? = null

    private var creditText: TextView? = null
    /**
     * These lateinit views are bound in onCreateViewBase; touching them earlier, for example
     * through showLoggedOutState, throws UninitializedPropertyAccessException.
     */
    private lateinit var increaseCashButton: RelativeLayout
    private lateinit var plusStatusButton: RelativeLayout
    private lateinit var mobileText: TextView

    private var nameText: TextView? = null

    private lateinit var mobileFrame: LinearLayout

    private var centralManager: FragmentCentralManger? = null

    private var mergeText: TextView? = null
    private var loginFrame: View? = null

    private var increaseCashCard: LinearLayout? = null
    private var giftCard: LinearLayout? = null

    /**
     * Set by the subPlanData observer only when the plan reports a subscription and the user is
     * logged in; a null planName becomes empty.
     */
    private var planName = ""
    /**
     * Filled from basket data, where a null discount flag counts as enabled. The observer turns a
     * null code into an empty string, but loadCreditDetails stores the code as received, so
     * discountCode can still be null.
     */
    private var discountEnabled = true
    private var discountCode: String? = ""

    private var waitingSpinner: SpinKitView? = null

    private var notificationFrame: RelativeLayout? = null
    private var notificationCard: LinearLayout? = null
    private var boxContainer: RelativeLayout? = null


    /**
     * Null until the userInfo LiveData or the edit-profile callback delivers a profile;
     * openEditProfile dereferences it with !!, so editing before the first load throws.
     */
    private var userProfile: UserProfile? = null

    private var viewModel: ProfileViewModel? = null

    private val notificationList = ArrayList<NotificationModel>()

    /**
     * Must run once the view exists, because viewLifecycleOwner throws before then. The ViewModel
     * is scoped to this fragment, and each observer detaches when the fragment's view is
     * destroyed.
     */
    override fun configViewModel() {
        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)

        viewModel?.userInfo?.observe(viewLifecycleOwner) { profile ->
            setUserProfile(profile)
        }

        viewModel?.error?.observe(viewLifecycleOwner) { error ->
            showFailToast(error)
        }

        viewModel?.success?.observe(viewLifecycleOwner) { message ->
            showSuccessToast(message)
        }

        // A plan without a subscription, or any plan while logged out, is not kept in memory; its
        // link and main texts are saved to the subscription preferences under the keys that
        // onCreateViewBase reads.
        viewModel?.subPlanData?.observe(viewLifecycleOwner) { plan ->
            plan?.let {
                if (it.hasSubscription == true && UserInfoManager.userIsLogin(context)) {
                    planName = it.planName ?: ""
                } else {
                    viewModel?.setDataToSubPref("link_text", it.linkText)
                    viewModel?.setDataToSubPref("main_text", it.mainText)
                }
            }
        }

        viewModel?.notificationList?.observe(viewLifecycleOwner) { notifications ->
            showNotifications(notifications)
            // The spinner stays visible until either a notification list arrives or
            // loadNotifications reports a failure.
            waitingSpinner?.visibility = View.GONE
        }

        viewModel?.basketData?.observe(viewLifecycleOwner) { basket ->
            discountEnabled = basket.discount ?: true
            discountCode = basket.discountCode ?: ""
        }
    }

    private fun showAboutDialog() {
        try {
            StaticMethods.showWebView(
                    context,
                    "https://books.example/staticpages/about?view=inapp",
                    "نسخه‌ی ${PersianClass.farsiNumbers(ConfigClass.getAppVersion(requireContext()))}"
            )
        } catch (e: PackageManager.NameNotFoundException) { e.printStackTrace() }
    }

    /**
     * Each call removes the previous list view and inflates a new RecyclerView, so repeated loads
     * never stack lists. The adapter receives the given list directly, and the layout manager's
     * third argument reverses the item order along the row.
     */
    private fun showNotifications(newNotifications: ArrayList<NotificationModel>) {
        notificationList.clear()
        notificationFrame?.removeAllViews()
        val recyclerView = LayoutInflater.from(context)
                .inflate(R.layout.layout_of_h_recycle_view, null) as RecyclerView
        recyclerView.adapter = AdapterForNotification(requireContext(), newNotifications)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, true)
        recyclerView.isNestedScrollingEnabled = false
        // The list view is added even when there are no notifications; only the card and frame
        // visibility below differ between the empty and non-empty cases.
        notificationFrame!!.addView(recyclerView)
        if (newNotifications.size > 0) {
            notificationCard?.visibility = View.VISIBLE
            notificationFrame?.visibility = View.VISIBLE
        } else {
            notificationFrame?.visibility = View.GONE
            notificationCard?.visibility = View.GONE
        }
    }


    /**
     * Redraws credit, name, appName and mobile from the in-memory profile and fetches nothing, so
     * new data must be stored before this is called.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshUserInfo() {
        val credit = UserInfoManager.userCredit
        creditText?.let {
            val credText = String.format("اعتبار خرید: %s", PersianClass.getPriceFormat(credit))
            it.text = credText
        }

        emailText?.let {
            // Treats the literal text "null" the same as no value.
            val email: String? = if (userProfile?.appName == "null")
                ""
            else
                userProfile?.appName
            it.text = String.format("%s", email ?: "")
        }

        // Traced: fullName "null" gives "" and shows the notSetName string. A null profile gives
        // null, which passes the != "" test and sets empty text, so the placeholder appears only
        // for "null" or an exact empty name.
        val name: String? = if (userProfile?.fullName == "null")
            ""
        else
            userProfile?.fullName
        if (name != "") {
            nameText?.text = name
        } else {
            nameText?.text = getString(R.string.notSetName)
        }

        val mobile = userProfile?.mobile
        // An absent mobile right-aligns an empty field. The click handler uses that empty text to
        // open login at the mobile step. A set number is shown left-aligned with Persian digits.
        if (mobile == "" || mobile == "null" || mobile == null) {
            mobileText.gravity = Gravity.RIGHT
            mobileText.text = ""
        } else {
            mobileText.gravity = Gravity.LEFT
            mobileText.text = PersianClass.farsiNumbers(userProfile?.mobile)
        }

        // Only hides the row, and only when the email is empty. A null email leaves the row
        // unchanged, and no other code in this class makes mobileFrame visible again.
        if (userProfile?.email?.isEmpty() == true)
            mobileFrame.visibility = View.GONE
    }

    /**
     * Uses !! on views bound in onCreateViewBase, so it may only run after the view is created.
     * The credit, email and remaining-days texts keep their previous values.
     */
    fun showLoggedOutState() {
        showView(loginFrame!!)
        hideView(increaseCashCard!!)
        hideView(increaseCashButton)
        hideView(plusStatusButton)
        nameText?.text = ""
        hideView(giftCard!!)
        hideView(notificationFrame!!)
        hideView(signOutButton!!)
    }

    /**
     * Redraws from the cached profile first, then starts the basket and user-info loads. Cached
     * basket data calls refreshUserInfo again when it arrives.
     */
    fun showLoggedInState() {
        refreshUserInfo()
        loadCreditDetails()
        loadUserInfo()
        hideView(loginFrame!!)
        showView(giftCard!!)
        showView(signOutButton!!)
        showView(increaseCashCard!!)
        showView(increaseCashButton)
        showView(plusStatusButton)
    }

    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        // Tints the spinner's drawable with a fixed color in multiply mode.
        waitingSpinner = view.findViewById(R.id.waiting)
        waitingSpinner!!.indeterminateDrawable.setColorFilter(
                -0xfd4a2f,
                PorterDuff.Mode.MULTIPLY
        )
        // Used by openEditProfile to swap in the edit screen.
        centralManager = FragmentCentralManger(requireActivity())
        emailText = view.findViewById(R.id.myEmail)
        val loginButton = view.findViewById<Button>(R.id.loginBtn)
        remainDaysText = view.findViewById(R.id.plusRemainDays)
        creditText = view.findViewById(R.id.myCredit)
        increaseCashButton = view.findViewById(R.id.increaseCashBtn)
        plusStatusButton = view.findViewById(R.id.plusStatusFrame)

        val title = view.findViewById<TextView>(R.id.titleOfFragment)
        title.text = getString(R.string.profileTabTitle)

        val mainLayoutContainer = view.findViewById<NestedScrollView>(R.id.mainScrollView)
        nameText = view.findViewById(R.id.myName)
        mobileFrame = view.findViewById(R.id.mobileFrame)
        val editProfileButton = view.findViewById<RelativeLayout>(R.id.editInfo)
        val rateBtn = view.findViewById<TextView>(R.id.action_rate_fennodor)
        val editProfileImageButton = view.findViewById<TextView>(R.id.editImg)
        val aboutButton = view.findViewById<TextView>(R.id.action_about_fennodor)
        val contactUsButton = view.findViewById<TextView>(R.id.action_contact_us)

        val questionButton = view.findViewById<TextView>(R.id.action_question)
        val helpButton = view.findViewById<TextView>(R.id.action_help)
        signOutButton = view.findViewById(R.id.signOutBtn)
        val shareButton = view.findViewById<TextView>(R.id.action_share_fennodor)
        val giftCodeButton = view.findViewById<TextView>(R.id.action_gift_code)
        val themeLabel = view.findViewById<TextView>(R.id.themeMenuLabel)
        mobileText = view.findViewById(R.id.myMobile)
        mergeText = view.findViewById(R.id.mergeText)
        loginFrame = view.findViewById(R.id.loginFrame)

        giftCard = view.findViewById(R.id.giftCard)
        increaseCashCard = view.findViewById(R.id.increaseCashCard)
        boxContainer = view.findViewById(R.id.fidiboxContainer)
        val logoutCard = view.findViewById<LinearLayout>(R.id.logoutCard)

        notificationFrame = view.findViewById(R.id.notificationFrame)

        notificationCard = view.findViewById(R.id.notificationCard)
        val sendWhatsApp = view.findViewById<Button>(R.id.sendAppRate)
        val themeFrame = view.findViewById<RelativeLayout>(R.id.themeFrame)

        // The box entry is shown only when FidiboxCheckerMode reports it available; clicking it
        // launches QRActivity.
        if (FidiboxCheckerMode.getBoxAvailable(context))
            boxContainer?.visibility = View.VISIBLE
        else
            boxContainer?.visibility = View.GONE

        // All these views share clickListener, which dispatches on the view id, so a new button
        // needs both a listener here and a matching branch in its when.
        loginButton.setOnClickListener(clickListener)
        increaseCashButton.setOnClickListener(clickListener)
        plusStatusButton.setOnClickListener(clickListener)

        sendWhatsApp.setOnClickListener(clickListener)

        mobileText.setOnClickListener(clickListener)
        editProfileButton.setOnClickListener(clickListener)
        rateBtn!!.setOnClickListener(clickListener)

        aboutButton.setOnClickListener(clickListener)
        contactUsButton.setOnClickListener(clickListener)
        helpButton.setOnClickListener(clickListener)
        questionButton.setOnClickListener(clickListener)
        shareButton.setOnClickListener(clickListener)
        boxContainer?.setOnClickListener(clickListener)
        giftCodeButton.setOnClickListener(clickListener)
        signOutButton?.setOnClickListener(clickListener)
        themeFrame.setOnClickListener(clickListener)

        // Long press opens the contact page with debug info
        contactUsButton.setOnLongClickListener {
            openContactUs(true)
            true
        }

        val recyclerView = view.findViewById<RecyclerView>(R.id.recycleList)
        val versionTitle = view.findViewById<TextView>(R.id.title)
        val versionText = view.findViewById<TextView>(R.id.vsBtn)
        val recyclerViewDes = view.findViewById<TextView>(R.id.subTitle)
        val desText = view.findViewById<TextView>(R.id.text)
        val boxText = view.findViewById<TextView>(R.id.fidiboxText)

        // The version format string is filled with the app version, with its digits converted to
        // Persian.
        var version = resources.getString(R.string.appVerFormat)
        version = String.format(version, PersianClass.farsiNumbers(ConfigClass.getAppVersion(requireContext())))

        versionText.text = version

        desText.setOnClickListener { rateApp() }
        // Reads the stored subscription texts, using the string resources as defaults when the
        // subPlanData observer has saved nothing yet.
        viewModel?.getDataFromSubPref(
                "link_text",
                getString(R.string.default_subscription_title)
        )
        viewModel?.getDataFromSubPref(
                "main_text",
                getString(R.string.default_subscription_desc)
        )

        // Social links come from the main config and are laid out left to right without reversal.
        val socialsItems = CoreConfig.getMainConfigModel(requireActivity()).socials
        val mAdapter = AdapterForSocialList(activity, socialsItems)
        val l = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        l.reverseLayout = false
        recyclerView.layoutManager = l
        recyclerView.adapter = mAdapter
        mAdapter.notifyDataSetChanged()

        (context as MainActivity).setVisibilityNotifyRedPoint(false)

        // The same text refresh runs again from onUserSubscriptionChanged.
        updateSubscriptionText()

        AppThemeHandler.setRipple(requireActivity(), plusStatusButton)
        AppThemeHandler.setRipple(requireActivity(), increaseCashButton)
        AppThemeHandler.setRipple(requireActivity(), themeFrame)


    }

    /**
     * Every branch runs only when the network check passes, including local actions such as the
     * theme menu and login. Ids without a branch are ignored.
     */
    private val clickListener = SafeClickListener {
        if (StaticMethods.isNetworkAvailable(activity, true)) {
            when (it.id) {
                R.id.action_rate_fennodor -> rateApp()
                R.id.action_about_fennodor -> showAboutDialog()
                R.id.action_contact_us -> openContactUs(false)
                R.id.action_help -> openHelp()
                // Only an empty mobile field opens login, and it opens at the mobile step.
                R.id.myMobile -> {
                    if (mobileText.text == "")
                        openLogin(true)
                }

                R.id.sendAppRate -> sendWhatsAppMessage()

                // Redraws before opening the editor; openEditProfile still needs userProfile to be
                // non-null.
                R.id.editInfo -> {
                    refreshUserInfo()
                    openEditProfile()
                }

                // A logged-out user is sent to login. Otherwise the user token is appended with
                // "&token=" to the gift-card path, and any exception while building or showing the
                // page is only printed.
                R.id.action_gift_code -> {
                    if (!UserInfoManager.userIsLogin(context)) {
                        LoginActivity.showLogin(requireActivity())
                    } else {
                        try {
                            var path = KeyMapper.SET_GIFT_CARD_URL_KEY
                            path += ("&token=" + UserInfoManager.getToken(context))
                            StaticMethods.showWebView(context, path, "کارت هدیه")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }

                R.id.action_share_fennodor -> {
                    shareApp(requireContext())
                    CoreAnalyticsHandler.sendEventToAnalytics(
                            context, AnalyticEventName.ShareAppFromProfile.name
                    )
                }

                // Sign-out waits for library sync: while a sync is running, the user gets a toast
                // instead of the dialog.
                R.id.signOutBtn -> {
                    val syncHelper = (context as MainActivity?)!!.librarySyncHelper
                    if (syncHelper!!.isSyncRunning()) {
                        showInfoToast(getString(R.string.waitForSync))
                        return@SafeClickListener
                    }
                    showLogoutDialog()
                }

                R.id.increaseCashBtn -> (context as MainActivity?)!!.showIncreaseCash(
                        PaymentHelper.PaymentCallSrc.PROFILE
                )

                R.id.themeFrame -> {
                    openThemeMenu()
                }

                // Goes through the activity's fragmentCentralManger rather than this fragment's
                // centralManager.
                R.id.plusStatusFrame -> (activity as MainActivity).fragmentCentralManger.replaceFragment(
                    SubHistoryFragment.newInstance())

                // The QR screen is started from the activity, so its result goes to the activity's
                // onActivityResult, not to this fragment.
                R.id.fidiboxContainer -> {
                    val intent = Intent(activity, QRActivity::class.java)
                    requireActivity().startActivityForResult(intent, 777)
                }

                R.id.loginBtn -> openLogin(false)
            }

        }
    }

    /**
     * The menu gets the stored theme as its current value. A selection acts only for the Light,
     * Night and Default modes, and only when the mode's name differs from the stored one. For
     * example, with "Night" stored, picking Night does nothing, while picking Light saves Light
     * and asks MainActivity to apply it.
     */
    private fun openThemeMenu() {
        val menuCreator = NightModeMenuCreator()
        val defTheme = AppThemeHandler.getThemeFromPref(requireContext())

        val action: (item: ItemOverFlowModel, position: Int) -> Unit = { item, position ->
            val action = item.action
            if (action == NightThemeMode.Light || action == NightThemeMode.Night || action == NightThemeMode.Default) {
                if ((item.action as NightThemeMode).name != AppThemeHandler.getThemeFromPref(
                        requireContext()
                    )
                ) {
                    AppThemeHandler.setThemeToPref(requireContext(), item.action as NightThemeMode)

                    (activity as MainActivity).doChangeTheme()
                }
            }
        }
        val menu = SuperBottomSheetListView(menuCreator, defTheme, action)
        menu.show(childFragmentManager, ProfileFragment::class.java.simpleName)
    }

    /**
     * Builds a prefilled message from the startup device info followed by a Persian note and a
     * separator line, puts it into the link's text parameter as is, and opens the link with
     * ACTION_VIEW.
     */
    private fun sendWhatsAppMessage() {
        val deviceInfoManager = DeviceInfoManager(activity)
        val tmpText = "${deviceInfoManager.getInfoForStartup()}" +
                "\nاین قسمت را پاک نکنید \n -------------\n"
        val uri = Uri.parse("https://api.whatsapp.com/send?phone=+980000000000&text=$tmpText")

        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    /**
     * Checks the stores in order. The first store whose app is installed and whose build check
     * passes gets an ACTION_EDIT intent bound to its package. If neither matches, the store web
     * page opens through showWebSite instead.
     */
    private fun rateApp() {
        if (PaymentConfig.isBazaarInstalled(requireContext()) && PaymentConfig.isCafeBazaar()) {
            val intent = Intent(Intent.ACTION_EDIT)
            intent.data = Uri.parse("bazaar://details?id=${KeyMapper.FENNODOR_APP_ID_KEY}")
            intent.setPackage("com.farsitel.bazaar")
            startActivity(intent)
        } else if (PaymentConfig.isMyketInstalled(activity) && PaymentConfig.isMyket()) {
            val intent = Intent(Intent.ACTION_EDIT)
            intent.data = Uri.parse("myket://details?id=${KeyMapper.FENNODOR_APP_ID_KEY}")
            intent.setPackage("ir.mservices.market")
            startActivity(intent)
        } else
            StaticMethods.showWebSite(
                context,
                "https://play.google.com/Home/apps/details?id=${KeyMapper.FENNODOR_APP_ID_KEY}"
            )
    }

    private fun openHelp() {
        StaticMethods.showWebView(context, "https://books.example/app/help_android?view=inapp", "راهنما")
    }

    /**
     * The user token is always part of the URL; the long-click path also appends the debug
     * parameter.
     */
    private fun openContactUs(loadDeviceDetails: Boolean) {
        val token = UserInfoManager.getToken(activity)
        val deviceDetailsParams = if (loadDeviceDetails) "&debug=true" else ""
        val path =
            "https://books.example/app/contact?view=inapp&token=${token}${deviceDetailsParams}"
        StaticMethods.showWebView(context, path, "تماس با نمونه")
    }

    private fun loadCreditDetails() {
        val basketRepository = BasketRepository(requireActivity())
        // Only cached basket data is applied, and a null discount counts as enabled. Any other
        // result shows the general failure toast.
        basketRepository.getBasketData { basketModel, fromCache ->
            if (fromCache) {
                basketModel?.let {
                    discountEnabled = it.discount ?: true
                    discountCode = it.discountCode
                    refreshUserInfo()
                }
            } else {
                showFailToast(R.string.generalFailMessage)
            }
        }
    }


    /**
     * Pairs with the registration in onResume. Dropping the register call would make this
     * unregister throw IllegalArgumentException, and dropping this call would leave the receiver
     * registered.
     */
    override fun onPause() {
        super.onPause()
        activity?.unregisterReceiver(userChangeReceiver)
    }

    /**
     * The state switch runs on every resume, so returning from login or other screens redraws the
     * layout with the current login status.
     */
    override fun onResume() {
        super.onResume()
        activity?.registerReceiver(
                userChangeReceiver,
                IntentFilter(KeyMapper.USER_LOGIN_RECEIVER_KEY)
        )
        loadNotifications()

        loadSubscriptionStatus()

        if (UserInfoManager.userIsLogin(context))
            showLoggedInState()
        else
            showLoggedOutState()
    }

    /**
     * Refreshes the remaining-days label when the base class reports a subscription change.
     */
    override fun onUserSubscriptionChanged() {
        super.onUserSubscriptionChanged()
        updateSubscriptionText()
    }

    /**
     * Fires on the login broadcast only while the fragment is resumed. It switches to the
     * logged-in layout and reloads notifications, but it does not reload the subscription status.
     */
    private val userChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            showLoggedInState()
            loadNotifications()
        }
    }

    /**
     * Does nothing when centralManager is unset. The callback stores the edited profile and
     * redraws once editing finishes.
     */
    private fun openEditProfile() {
        if (centralManager != null)
            centralManager!!.replaceFragment(
                    EditProfileFragment.newInstance(
                            userProfile!!,
                            object : EditProfileFragment.EditProfileCallback {
                                override fun editProfileIsDone(userInfo: UserProfile) {
                                    setUserProfile(userInfo)
                                }
                            })
            )
    }

    /**
     * openWithMobileFrame is true only when the call comes from the empty mobile field.
     */
    private fun openLogin(openWithMobileFrame: Boolean) {
        LoginActivity.showLogin(requireActivity(), openWithMobileFrame)
    }

    /**
     * Logout starts only after the exit button is pressed. The callback is stored on
     * UserLogoutHelper rather than on this fragment, so it checks fragmentIsAlive in case the
     * response arrives after the fragment is gone.
     */
    private fun showLogoutDialog() {
        val builder = DialogBuilder(context)
        with(builder) {
            setTitle(R.string.logout)
            setMessage(R.string.logout_will_clear_data)
            setButton(SuperDialogButtonModel(titleRes = R.string.exit) {
                UserLogoutHelper.logoutApp(context)
                UserLogoutHelper.logOutCallback = object : UserLogoutHelper.UserLogoutCallback {
                    override fun onSuccess(response: JSONObject) {
                        try {
                            if (!fragmentIsAlive) {
                                return
                            }
                            // Only output.result equal to true changes the UI; false leaves the
                            // logged-in layout in place. A missing key throws a JSONException that
                            // is only printed. On success, the logout broadcast lets other
                            // receivers react.
                            if (response.getJSONObject("output").getBoolean("result")) {
                                showLoggedOutState()
                                loadNotifications()
                                loadSubscriptionStatus()
                                activity?.sendBroadcast(Intent(KeyMapper.USER_LOGOUT_RECEIVER_KEY))
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
        }
        builder.build().show(SDialogType.WARNING)
    }

    /**
     * On success, the host's notification dot follows showNotifIcon; on failure, the spinner, card
     * and frame are hidden. Both paths check fragmentIsAlive because the callback can arrive after
     * the view is gone.
     */
    private fun loadNotifications() {
        viewModel?.getNotificationList { success, showNotifIcon ->
            if (success) {
                if (fragmentIsAlive)
                    (context as MainActivity).setVisibilityNotifyRedPoint(showNotifIcon)
            } else {
                if (fragmentIsAlive) {
                    waitingSpinner?.visibility = View.GONE
                    notificationCard?.visibility = View.GONE
                    notificationFrame?.visibility = View.GONE
                }
            }
        }
    }

    private fun loadSubscriptionStatus() {
        viewModel?.getSubscriptionStatus()
    }

    private fun loadUserInfo() {
        viewModel?.getUserInfo_2()
    }

    /**
     * Every new profile, whether from LiveData or from the edit callback, is stored here and
     * redrawn at once.
     */
    private fun setUserProfile(userInfo: UserProfile?) {
        userProfile = userInfo
        refreshUserInfo()
    }

    /**
     * Checks first-time, expired and in-subscription in that order, and the first match wins; if
     * none matches, the label keeps its previous state. An expired subscription gets red text. An
     * active one formats remainingDays, which is null when there is no current plan, converts the
     * digits to Persian and uses the theme's secondary text color.
     */
    private fun updateSubscriptionText() {
        if (SubscriptionConfig.userIsFirstTime(requireContext())) {
            remainDaysText?.visibility = View.GONE
        } else if (SubscriptionConfig.userIsExpire(requireContext())) {
            remainDaysText?.text = getString(R.string.subIsFinished)
            remainDaysText?.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.red_v6
                )
            )
        } else if (SubscriptionConfig.userIsInSub(requireContext())) {
            remainDaysText?.let {
                it.text = PersianClass.farsiNumbers(
                    String.format(
                        getString(R.string.subDayRemainFormat),
                        SubscriptionConfig.getCurrentPlan(requireContext())?.remainingDays
                    )
                )
            }

            remainDaysText?.let {
                it.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), AttributeHelper.get(requireActivity(), android.R.attr.textColorSecondary)
                    )
                )
            }

        }
    }

    companion object {
        /**
         * Sends a fixed Persian subject and a message made of the share string plus the invite
         * link through a system chooser.
         */
        private fun shareApp(context: Context) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "دعوت از دوستان")
            var shareMessage = String.format(
                    "%s\n%s",
                    context.resources.getString(R.string.shareFennodor),
                    "https://books.example/invite"
            )
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            context.startActivity(
                    Intent.createChooser(
                            shareIntent,
                            context.resources.getString(R.string.share_fennodor_with_friends)
                    )
            )
        }

        /**
         * GONE removes the view from the layout, so it takes no space.
         */
        private fun hideView(view: View) {
            view.visibility = View.GONE
        }

        private fun showView(view: View) {
            view.visibility = View.VISIBLE
        }

        /**
         * Creates the fragment with an empty argument bundle; nothing in this class reads the
         * arguments.
         */
        fun newInstance(): ProfileFragment {
            return ProfileFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
