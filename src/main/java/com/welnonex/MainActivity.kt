/*
 * Hosts the app's main screen: a pager of top-level pages whose child fragment managers hold one
 * back stack per tab, a bottom navigation bar kept in step with the visible fragment, and a
 * sliding panel that holds the audio player. onCreate injects dependencies, builds the view model
 * and views, registers the long-lived broadcast receivers and routes the launch intent after a
 * short delay. onResume and onPause register and drop the remaining receivers and audio observers
 * as a pair. Intent extras and deep-link paths choose a page or fragment. Broadcasts from other
 * components drive loading indicators, library sync, box-mode timers and logout. currentPageIndex
 * and fragmentStackCount are shared by navigation and back handling, which both read and write
 * them.
 */
package com.welnonex

import android.app.Activity
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.App
import com.adapter.MainPagerAdapter
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.briteTec.fragments.FragmentMainAudioBook
import com.briteTec.fragments.FragmentMediaPlayList
import com.briteTec.fragments.SoundPlayerFragment
import com.briteTec.manager.AudioNotificationManager
import com.briteTec.manager.AudioPlayerService
import com.briteTec.manager.AudioPreference
import com.briteTec.manager.MediaController
import com.briteTec.manager.PlayerSleepControlService
import com.briteTec.slidinguppanelhelper.SlidingUpPanelLayout
import com.melsaVik.componentFlexViews.DividerComponent
import com.torveNex.NSVPager
import com.di.components.MainActivityDiComponent
import com.enums.HomeMode
import com.fennodor.AnalyticEventName
import com.fennodor.CoreAnalyticsHandler
import com.fennodor.CoreConfig
import com.fennodor.FidiboxCheckerMode
import com.fennodor.helpers.AttributeHelper
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.KeyMapper
import com.fennodor.helpers.PersianClass
import com.fennodor.helpers.PreferencesHelper
import com.fennodor.helpers.StaticMethods
import com.fennodor.helpers.UserInfoManager
import com.fennodor.models.ActionHandleModel
import com.fennodor.superClasses.ActivityTheme
import com.fennodor.superClasses.BaseDialogFragment
import com.fennodor.superClasses.BaseFragment
import com.fennodor.superClasses.SuperMessageView
import com.fennodor.superDialog.DialogBuilder
import com.fennodor.superDialog.SDialogType
import com.fennodor.superDialog.SuperDialogButtonModel
import com.quarevex.DashboardFragment
import com.quarevex.FavoritesFragment
import com.quarevex.GeneralLibraryFragment
import com.quarevex.HomeFragment
import com.quarevex.LibraryFragment
import com.quarevex.MyFennodorFragment
import com.quarevex.ProductOverviewFragment
import com.quarevex.ProfileFragment
import com.quarevex.SearchFragment
import com.quarevex.SearchPageParentFragment
import com.quarevex.SpecialPageFragment
import com.quarevex.SubLibraryFragment
import com.quarevex.SubPurchaseFragment
import com.quarevex.SubSuccessPaymentFragment
import com.quarevex.SubscriptionBasketFragment
import com.quarevex.SubscriptionFragment
import com.soldaria.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.dorririx.AppReviewRepository
import com.dorririx.BottomNavBarIdRepo
import com.dorririx.ConfigClass
import com.dorririx.DownloadAutoAppService
import com.dorririx.FragmentCentralManger
import com.dorririx.UpdateHelper
import com.model.CallToActionHandler
import com.model.StartupPopup
import com.ixritix.MediaContentRepository
import com.rentavan.ChangePasswordReceiver
import com.spyhunter99.supertooltips.ToolTip
import com.spyhunter99.supertooltips.ToolTipManager
import com.melleRio.MainActivityViewModel

import fennodor.bookModule.LibrarySync
import fennodor.bookModule.dashboardBookList.AddBookToListDialog
import fennodor.bookModule.dashboardBookList.CreateBookListDialog
import fennodor.bookModule.dashboardBookList.EditBookListDialog
import fennodor.bookModule.databases.BooksSQLiteHelper
import fennodor.bookModule.enums.UserCustomListActionType
import fennodor.bookModule.helper.FavoritesHelper
import fennodor.bookModule.helper.ProductHelper
import fennodor.bookModule.interfaces.DashboardBookListDialogsInterface
import fennodor.bookModule.interfaces.DashboardBookListInterface
import fennodor.bookModule.interfaces.LibrarySyncInterface
import fennodor.bookModule.model.BookPassword
import fennodor.bookModule.model.HoldBook
import fennodor.bookModule.model.MediaTrack
import fennodor.bookModule.model.UserCustomListActionModel
import fennodor.bookModule.repositories.BasketRepository
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIHelper
import fennodor.com.apicoremodule.api.StartupHelper
import fennodor.com.fidiboxmodule.FidiboxConfig
import fennodor.com.fidiboxmodule.FidiboxKeyMapper
import fennodor.com.fidiboxmodule.QRBroadcastService
import fennodor.payment.fennodorHelper.PaymentHelper
import fennodor.testapp.com.subscriptionmodule.SubscriptionConfig

import java.io.File
import java.io.UnsupportedEncodingException

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

/**
 * The activity is its own listener for audio notifications, bottom-navigation selection and
 * reselection, library sync results, pager page changes and custom-list dialog results, so each of
 * those callbacks is overridden further down.
 */
class MainActivity : ActivityTheme(), AudioNotificationManager.NotificationCenterDelegate, BottomNavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemReselectedListener, LibrarySyncInterface, ViewPager.OnPageChangeListener, DashboardBookListDialogsInterface {

    /**
     * The three injected fields are filled by inject(this) at the top of onCreate, before
     * super.onCreate, so they are ready for everything onCreate calls and throw
     * UninitializedPropertyAccessException if read earlier.
     */
    @Inject
    lateinit var mediaContentRepository: MediaContentRepository

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fragmentCentralManger: FragmentCentralManger

    /**
     * Stays null until initViewModel runs in onCreate; every use goes through ?., so a call made
     * before then does nothing and never reports an error.
     */
    private var viewModel: MainActivityViewModel? = null

    /**
     * Created in onCreate with this activity as its listener; its results come back through
     * setSyncLoading, syncBooksDone and syncBooksFailed.
     */
    var librarySyncHelper: LibrarySync? = null

    lateinit var mainActivityDiComponent: MainActivityDiComponent

    internal var productHelper: ProductHelper? = null

    /**
     * Read from FidiboxCheckerMode in onCreate, set to true by handleBoxActivation, and set to
     * false by stopBoxMode or by a "done_message" timer popup.
     */
    private var isBoxMode: Boolean = false

    private var pagerAdapter: MainPagerAdapter? = null
    /**
     * A second listener that the sync callbacks forward to; while it is null those forwards are
     * skipped and only this activity reacts.
     */
    var librarySyncInterface: LibrarySyncInterface? = null
    private var loadingIcon: ImageView? = null
    private var mainPager: NSVPager? = null
    private var tooltipVisible: Boolean = false
    private var mainCoordinator: CoordinatorLayout? = null
    /**
     * Index of the pager page whose child fragment manager holds the active stack; the show*
     * methods set it before selectPage, and onPageScrolled and onPageSelected overwrite it on
     * every pager change.
     */
    private var currentPageIndex: Int = 0
    /**
     * Counts pushes made by addFragment minus pops made by onBackPressed; when it reaches 0, back
     * finishes the activity. Switching pages does not reset it, so it spans all tabs.
     */
    private var fragmentStackCount: Int = 0
    /**
     * Set by a successful result for request 27777, passed to the next fetchAllUserBooksFromServer
     * in onResume, and cleared only when syncBooksDone runs.
     */
    private var needsForceSync: Boolean = false
    var refreshWaiting: ProgressBar? = null
    /**
     * Measured from the bottom bar after the first layout in initViews; used as the pager's bottom
     * padding whenever the media panel is hidden.
     */
    var heightBottomBar: Int = 0
    /**
     * Updated from the pager's window-insets listener in initViews; it is 0 until the first insets
     * arrive.
     */
    var systemWindowInsetTop: Int = 0
        private set
    var divider: DividerComponent? = null
    var appReviewRepository: AppReviewRepository? = null

    lateinit var slidingUpPanelLayout: SlidingUpPanelLayout

    lateinit var mainBottomBarNav: BottomNavigationView

    lateinit var progressLoading: ProgressBar
    lateinit var progressLoadingC: ProgressBar

    internal var badgeBobble: RelativeLayout? = null
    internal var contentBadgeBobble: TextView? = null
    private var audioPlayerContainer: FrameLayout? = null

    /**
     * Shows the circular indicator, but only while a network is available, so an offline request
     * for loading leaves the screen unchanged.
     */
    private var showLoadingCirReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (StaticMethods.isNetworkAvailable(this@MainActivity, false) == true) {
                showLoading("cir")
            }
        }
    }

    /**
     * Same network check as the circular receiver, but it turns on the horizontal bar through
     * showLoading("hor").
     */
    internal var showLoading: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (StaticMethods.isNetworkAvailable(this@MainActivity, false) == true) {
                showLoading("hor")
            }
        }
    }

    /**
     * Hides both indicators with no network check, so a hide request always takes effect.
     */
    internal var hideLoading: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            hideLoading()
        }
    }

    private var restartWithLibraryReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing "showLib" extra counts as true, so the restarted activity opens on the
            // library page unless the sender asks otherwise.
            val showLib = intent.getBooleanExtra("showLib", true)
            restartActivity(showLib)
        }
    }

    private var activateNotifyReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing "ShowMsg" extra counts as true, so the activation popup is shown by
            // default.
            val showNotify = intent.getBooleanExtra("ShowMsg", true)
            handleBoxActivation(context, showNotify)
        }
    }

    private var sessionCallbackReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // The startup error dialog appears only when the success extra is present and false; a
        // null intent or a missing extra is ignored.
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null) {
                if (intent.hasExtra(KeyMapper.IS_SUCCESS_KEY)) {
                    if (intent.hasExtra(KeyMapper.IS_SUCCESS_KEY)) {
                        if (!intent.getBooleanExtra(KeyMapper.IS_SUCCESS_KEY, true)) {
                            showStartupErrorMessage()
                        }
                    }
                }
            }
        }
    }

    private var updateDownloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Downloads that finish while the activity is not running are handled instead by the
            // delayed check posted in onCreate.
            if (activityIsRunning) {
                handleDownloadedUpdate()
            }
        }
    }

    private var internetReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Runs when connectivity returns. Reading delivery state is synced first. The playing
        // track's book is then looked up, and its position is synced from the server only if the
        // book exists, is not a sample, no sync has been fetched yet this session, and the user is
        // logged in.
        override fun onReceive(ctx: Context, intent: Intent) {
            if (!StaticMethods.isNetworkAvailable(this@MainActivity, false)) return
            productHelper?.readingDataHandler?.syncDeliveryStateOfReadingBooks(activityIsRunning)
            val holdBook = getHoldBookFromTrack(MediaController.getInstance().playingSongDetail)
            if (holdBook != null && !holdBook.isSample(this@MainActivity) && !StaticMethods.getSyncIsGet(applicationContext) && UserInfoManager.userIsLogin(applicationContext))
                this@MainActivity.mediaContentRepository.syncPositionByServer(holdBook)
        }
    }

    private var notificationUpdateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The unread count is refreshed only while online; an offline broadcast is dropped and
            // not retried.
            if (StaticMethods.isNetworkAvailable(this@MainActivity, false) == true)
                getNotification()
        }
    }

    private var deactivateNotifyReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // stopBoxMode ends with a restart of this activity, so the receiver's own instance
            // finishes right after this call.
            stopBoxMode(context)
        }
    }

    // Every API answer reports the server's box mode; while it is on, its time left (seconds) is kept.
    private var boxServerStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getBooleanExtra("BOX_SERVER_STATE_KEY", false))
                // The extra is multiplied by 1000 before it is stored, so 90 becomes 90000. When
                // the state extra is false, nothing is written and the earlier timeout stays.
                FidiboxConfig.setBoxModeTimeOut(context, intent.getIntExtra("BOX_TIME_OUT_KEY", 0) * 1000)
        }
    }

    // Forced logout: ChangePasswordReceiver runs with this activity, which its dialog needs.
    private var forceLogoutReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            ChangePasswordReceiver().onReceive(this@MainActivity, intent)
        }
    }

    private var forceSyncReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            librarySyncHelper?.fetchAllUserBooksFromServer(false)
        }
    }

    private var countdownFinishReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // An intent with no extras yields an empty mode string, which startTimerPopup passes
            // on without its "done_message" handling.
            val popup: String = if (intent.extras != null) intent.getStringExtra("popupMode")!! else ""
            startTimerPopup(this@MainActivity, popup)
        }
    }

    /**
     * For "done_message" it first ends box mode here: the box book password is cleared, isBoxMode
     * drops and an open product overview finishes its QR handling. Every mode then launches the
     * timer popup in the app package named by KeyMapper.FENNODOR_APP_ID_KEY, through an explicit
     * component and request code 99. The context is cast to Activity, so a non-activity context
     * throws, and the exception is caught and printed with no popup shown.
     */
    fun startTimerPopup(context: Context?, popupMode: String) {
        try {
            if (popupMode == "done_message") {
                FidiboxConfig.setBoxBookPassword(context, false, "", "")
                isBoxMode = false
                val childF = getCurrentChildFragment()
                if (childF is ProductOverviewFragment) {
                    childF.finishQRHandler()
                }
            }
            val intent = Intent(Intent.ACTION_VIEW)
            intent.component = ComponentName(KeyMapper.FENNODOR_APP_ID_KEY, "fennodor.com.fidiboxmodule.FidiboxPopupForTimerActivity")
            intent.putExtra("popupMode", popupMode)
            (context as Activity).startActivityForResult(intent, 99)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The timeout is read as stored by boxServerStateReceiver, in milliseconds, and handed to the
     * QR service. The service is started only if it is not already running, so a countdown in
     * progress is not restarted by a repeated activation.
     */
    fun handleBoxActivation(context: Context, showNotify: Boolean) {
        try {
            isBoxMode = true
            val duration = FidiboxConfig.getBoxModeTimeOut(context)
            if (!isServiceRunning(QRBroadcastService::class.java)) {
                startQrService(duration)
            }
            if (showNotify) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.component = ComponentName(KeyMapper.FENNODOR_APP_ID_KEY, "fennodor.com.fidiboxmodule.FidiboxPopupForActivateActivity")
                startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Playback is stopped only when the repository is not in playlist state and a track is loaded.
     * The restart comes last because it finishes this instance, and it opens the home page, not
     * the library.
     */
    fun stopBoxMode(context: Context) {
        isBoxMode = false
        if (isServiceRunning(QRBroadcastService::class.java)) {
            stopService(Intent(applicationContext, QRBroadcastService::class.java))
        }
        if (!this.mediaContentRepository.isPlayListState()) {
            if (MediaController.getInstance().playingSongDetail != null)
                MediaController.getInstance().cleanupPlayer(true, true)
        }
        restartActivity(false)
    }

    /**
     * Only validates the link; it returns whether an id could be taken from the path and never
     * navigates. substring(11) and substring(8) skip "/publisher/" and "/author/". For example,
     * "/publisher/42/books" gives "42/books", and the split keeps "42".
     */
    fun handlePublisherDeepLink(): Boolean {
        val data = intent?.data
        if (data != null && data.scheme != null) {
            val path = data.path

            if (path!!.startsWith("/publisher")) {
                var publisherId = path.substring(11)
                if (publisherId.contains("/")) {
                    publisherId = publisherId.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                }
                return publisherId.isNotEmpty()
            }
            if (path.startsWith("/author")) {
                var authorId = path.substring(8)
                if (authorId.contains("/")) {
                    authorId = authorId.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                }
                return authorId.isNotEmpty()
            }
            return false
        } else {
            return false
        }
    }

    /**
     * Two path shapes are accepted. "/book/view/<id>" takes everything after its 11 characters
     * unchanged. "/book/<id>-<slug>" keeps the text before the first hyphen, so
     * "/book/123-some-title" gives "123". Only this deep-link handler navigates itself, replacing
     * the current fragment with the product overview.
     */
    fun handleBookDeepLink(): Boolean {
        var bookId = ""
        val data = intent?.data
        if (data != null && data.scheme != null) {
            val path = data.path

            if (path!!.startsWith("/book/view")) {
                bookId = path.substring(11)
            } else if (path.startsWith("/book/")) {
                bookId = path.substring("/book/".length)
                if (bookId.contains("-")) {
                    bookId = bookId.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                }
            }
            if (bookId.isNotEmpty()) {
                fragmentCentralManger.replaceFragment(ProductOverviewFragment.newInstance(bookId, false))
                return true
            } else
                return false
        } else {
            return false
        }
    }

    /**
     * substring(15) skips "/list/category/", and anything after a further slash is dropped, so
     * "/list/category/7/books" gives "7". It returns whether an id was found but opens nothing.
     */
    fun handleListCategoryDeepLink(): Boolean {
        val data = intent?.data
        if (data != null && data.scheme != null) {
            var categoryId = ""
            val path = data.path!!

            if (path.startsWith("/list/category")) {
                categoryId = path.substring(15)
                if (categoryId.contains("/")) {
                    categoryId = categoryId.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                }
            }
            return categoryId.isNotEmpty()
        } else {
            return false
        }
    }

    /**
     * The "/action/" prefix is removed and the rest is Base64-decoded with flag 0 (DEFAULT) into a
     * JSON action for handleCallToAction. Bad Base64 raises IllegalArgumentException and bad JSON
     * raises JSONException; both return false so the next handler in handleIntent can try. The
     * other prefixes map straight to pages, and the credit-increase path opens the basket as well.
     */
    fun handleActionDeepLink(): Boolean {
        val data = intent?.data
        if (data != null && data.scheme != null) {
            val deepLinkPath = data.path
                    ?: return false
            if (deepLinkPath.startsWith("/action")) {
                return try {
                    val decodedPath = String(Base64.decode(deepLinkPath.replace("/action/", ""), 0))
                    handleCallToAction(JSONObject(decodedPath))
                    true
                } catch (ignore: JSONException) {
                    ignore.printStackTrace()
                    false
                } catch (ignore: UnsupportedEncodingException) {
                    ignore.printStackTrace()
                    false
                } catch (ignore: IllegalArgumentException) {
                    ignore.printStackTrace()
                    false
                }
            }
            if (deepLinkPath.startsWith("/basket")) {
                showBasket()
                return true
            }
            if (deepLinkPath.startsWith("/library")) {
                showLibraryPage(false)
                return true
            }
            if (deepLinkPath.startsWith("/account/increase-credit")) {
                showBasket()
                return true
            }
            if (deepLinkPath.startsWith("/vitrin")) {
                showHome(false)
                return true
            }
            return false
        } else {
            return false
        }
    }

    fun fetchDynamicLink() {
        // The listeners take this activity as scope, so the Tasks API drops them when the activity
        // stops; both callbacks are empty and the result is not used here.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(this.intent)
                .addOnSuccessListener(this) { }
                .addOnFailureListener(this) { }
    }

    /**
     * The extra chosen here is read back by handleIntent in the new instance, which opens the
     * library or home page. overridePendingTransition(0, 0) after finish suppresses the closing
     * animation, and fade_in is applied to the new instance.
     */
    fun restartActivity(showLib: Boolean) {
        val restart = Intent(this, MainActivity::class.java)
        if (showLib) {
            restart.putExtra("showDashboardLibrary", "showDashboardLibrary")
        } else {
            restart.putExtra("showVitrin", "showVitrin")
        }
        this.finish()
        overridePendingTransition(0, 0)
        startActivity(restart)
        overridePendingTransition(R.anim.fade_in, 0)
    }

    fun showStartupErrorMessage() {
        val dialog = SuperMessageView(this, R.string.error_while_fetching_IAP, true, null)
        dialog.showDialog()
        // The callback is set after showDialog, and a retry resends the startup request with the
        // retry source, whose result comes back through sessionCallbackReceiver.
        dialog.actionCallback = object : SuperMessageView.ActionCallback {
            override fun onRetryClick() {
                StartupHelper.sendStartupRequest(this@MainActivity, StartupHelper.CallingSourceSelector.retry)
            }
        }
    }

    /**
     * Called once from initViews; the player fragment lives in fragmentAudioPlayer, the container
     * that showMediaFrame and hideMediaFrame reveal and hide.
     */
    fun attachAudioPlayerFragment() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragmentAudioPlayer, FragmentMainAudioBook.newInstance())
        fragmentTransaction.commit()
    }

    /**
     * Shows the unread count in Persian digits as a tooltip on the profile toolbar action, and
     * does nothing once the activity is no longer running.
     */
    fun showNotifBadge(notifCount: String) {
        if (!activityIsRunning) return

        val m = ToolTipManager(this)
        val inflater = this.getLayoutInflater()
        val view = inflater.inflate(R.layout.layout_of_notif_badge, null)
        val number = view.findViewById<TextView>(R.id.notifContent)

        number.text = PersianClass.farsiNumbers(notifCount)
        number.typeface = FontHelper.mainFont(this)

        val toolTip = ToolTip()
                .withContentView(view)
                .withColor(ContextCompat.getColor(this, R.color.rred))
                .withAnimationType(ToolTip.AnimationType.FROM_MASTER_VIEW).withDelay(700).withShadow()
        m.showToolTip(toolTip, findViewById(R.id.profileActionToolbar))

        val handler = Handler()
        // The runnable toggles tooltipVisible. Its first run sets the flag and reposts itself
        // 10000 ms later, and the second run closes the tooltip and clears the flag, so a badge
        // stays for about ten seconds. If the flag is already true from a badge still showing, the
        // first run closes at once.
        runOnUiThread(object : Runnable {
            override fun run() {
                if (!tooltipVisible) {
                    tooltipVisible = true
                    handler.postDelayed(this, 10000L)
                } else {
                    m.closeActiveTooltip()
                    handler.removeCallbacks(this)
                    tooltipVisible = false
                }
            }
        })
        // Tapping the badge closes it early and opens the profile; the delayed closing run later
        // finds the flag set and only resets it.
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                m.closeActiveTooltip()
                showProfile()
            }
        })
    }

    /**
     * The argument is a menu item id from BottomNavBarIdRepo, not a position. The tint list is
     * rebuilt on every call so that the checked color follows the selection: warm grey when
     * unchecked, plusColor when the subscription item is checked, and blue_v6 for any other
     * checked item.
     */
    fun selectBottomNavItem(itemIndex: Int) {
        val navItem = mainBottomBarNav.menu.findItem(itemIndex)
        navItem.isChecked = true
        val isSubPlan = itemIndex == BottomNavBarIdRepo.subId()
        val navIconState = ColorStateList(
                arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)),
                intArrayOf(ContextCompat.getColor(this, R.color.warm_grey),
                        ContextCompat.getColor(this, if (isSubPlan) R.color.plusColor else R.color.blue_v6)))
        mainBottomBarNav.itemIconTintList = navIconState
        mainBottomBarNav.itemTextColor = navIconState
    }

    /**
     * The duration goes in the "plusTime" extra in the unit FidiboxConfig stores, milliseconds,
     * and the service is started from the application context.
     */
    fun startQrService(duration: Int) {
        val startService = Intent(applicationContext, QRBroadcastService::class.java)
        startService.putExtra("plusTime", duration)
        applicationContext.startService(startService)
    }

    fun showChangeLogDialog() {
        if (!activityIsRunning) return

        val changeLog = getString(R.string.changeLog)
        val dialog = DialogBuilder(this)
        with(dialog) {
            setMessage(changeLog)
            // A single closing button with an empty action and no separate cancel button; tapping
            // it only dismisses the dialog.
            setButton(SuperDialogButtonModel("بستن", onClicked = { }))
            setWithoutCancelBtn(true)
        }
        dialog.build().show(SDialogType.INFO)
    }

    fun showAudioLoadError() {
        if (activityIsRunning) {
            showFailToast(resources.getString(R.string.showErrorOnAudioLoadingError))
        }
    }

    fun showBottomBar() {
        mainBottomBarNav.visibility = View.VISIBLE
    }

    fun hideBottomBar() {
        mainBottomBarNav.visibility = View.GONE
    }

    /**
     * The padding is posted so that panelHeight is read after layout. initViews has already added
     * the bottom bar height to panelHeight, so the pager content clears both the collapsed player
     * and the bar.
     */
    fun showMediaFrame() {
        audioPlayerContainer?.visibility = View.VISIBLE
        mainPager?.post {
            mainPager?.setPadding(0, 0, 0, slidingUpPanelLayout.panelHeight)
        }
    }

    /**
     * Restores the bar-height padding used when no player is shown, and
     * startAnimationForFragment(0.0f) moves the bar back to its resting position in case a panel
     * slide left it moved.
     */
    fun hideMediaFrame() {
        slidingUpPanelLayout.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
        audioPlayerContainer?.visibility = View.GONE
        mainPager?.post {
            mainPager?.setPadding(0, 0, 0, heightBottomBar)
        }
        startAnimationForFragment(0.0f)
    }

    /**
     * Both extras default to true, so without them a logged-in user stays here and a logged-out
     * user always gets the optional login screen. A logged-in user whose "hasVMobile" is false is
     * sent to mobile login, which is optional only when "isCustomer" is true.
     */
    fun checkLoginRedirect() {
        val hasMobile: Boolean = intent.getBooleanExtra("hasVMobile", true)
        val isCustomer: Boolean = intent.getBooleanExtra("isCustomer", true)

        val loginIntent = Intent(this, LoginActivity::class.java)
        if (UserInfoManager.userIsLogin(applicationContext)) {
            if (!hasMobile) {
                loginIntent.putExtra("mobileLoginMode", true)
                loginIntent.putExtra("isOptional", isCustomer)
                startActivityForResult(loginIntent, KeyMapper.LOGIN_REQ_CODE)
            }
        } else {
            loginIntent.putExtra("isOptional", true)
            startActivityForResult(loginIntent, KeyMapper.LOGIN_REQ_CODE)
        }
    }

    /**
     * Skipped in box mode, offline, when the config holds no popup, or when the activity is no
     * longer running. The positive button runs the popup's call-to-action. The negative button
     * only dismisses and takes the theme's primary text color.
     */
    fun showStartupPopup(context: Context) {
        if (FidiboxCheckerMode.getIsBoxMode(this)) return

        if (StaticMethods.isNetworkAvailable(context, false)) {
            val popup: StartupPopup? = ConfigClass.popup
            if (popup != null) {
                if (activityIsRunning) {
                    val dialog = DialogBuilder(this)
                    with(dialog) {
                        setMessage(popup.message)
                        setButton(SuperDialogButtonModel(popup.positiveButton, onClicked = {
                            CallToActionHandler(popup.action).doClick(this@MainActivity)
                        }))
                        setButton(SuperDialogButtonModel(popup.negativeButton,
                                color = AttributeHelper.get(this@MainActivity, android.R.attr.textColorPrimary)))
                        setWithoutCancelBtn(true)
                    }
                    dialog.build().show(SDialogType.INFO)
                }
            }
        }
    }

    /**
     * Runs only when no audio player exists yet and the launch came with "fromIntro". On first use
     * the change log replaces the startup popup and the flag is cleared, so later launches show
     * the popup. Notifications are fetched 1.5 s later in both cases.
     */
    fun showFirstUseOrPopup() {
        if (isFirstLaunchWithoutAudio()) {
            if (ConfigClass.isFirstUse) {
                showChangeLogDialog()
                ConfigClass.isFirstUse = false
            } else {
                showStartupPopup(this)
            }
            Handler().postDelayed({ this@MainActivity.getNotification() }, 1500L)
        }
    }

    /**
     * Pushes a fragment onto the child stack of the current page. With no adapter it returns
     * before counting; otherwise fragmentStackCount rises before the transaction, and
     * onBackPressed lowers it again. Any exception is printed.
     */
    fun addFragment(baseFragment: BaseFragment?, view: View?) {
        if (pagerAdapter == null) return
        try {
            updateBottomNavForFragment(baseFragment)
            fragmentStackCount++
            val fragment = pagerAdapter?.getItem(currentPageIndex)
            fragment?.childFragmentManager?.let {
                StaticMethods.hideKeyboard(applicationContext, window.decorView.windowToken)
                val fragmentTransaction = it.beginTransaction()
                fragmentTransaction.add(R.id.child_fragment_container, baseFragment!!)
                fragmentTransaction.addToBackStack(null)
                // commitAllowingStateLoss lets a push made after state saving go through, and the
                // commit only runs later, so the child manager's lists below still describe the
                // stack as it was before this push.
                fragmentTransaction.commitAllowingStateLoss()
                if (it.backStackEntryCount > 0) {
                    val currentFragmentManager = pagerAdapter?.getItem(currentPageIndex)?.childFragmentManager ?: return
                    // The entry at backStackEntryCount - 1 of the fragment list is taken as the
                    // fragment being covered; it is marked hidden through setHide and hidden.
                    val oldTopFragment = currentFragmentManager.fragments[currentFragmentManager.backStackEntryCount - 1] as BaseFragment
                    oldTopFragment.setHide()
                    fragmentTransaction.hide(oldTopFragment)
                }
                System.gc()
                baseFragment.setActive(true)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Play and pause are checked on their own and passed to the media browser's transport
     * controls. The remaining ids form one chain: a finished sample track offers the full book
     * while online; a close, load error or finished book tears down playback; and
     * READING_BOOKS_UPDATE_KEY is broadcast so the reading lists refresh.
     */
    override fun didReceivedNotification(id: Int, mediaTrack: MediaTrack?) {
        if (id == AudioNotificationManager.audioPlay) {
            viewModel?.mediaBrowserHelper?.transportControls?.play()
        }
        if (id == AudioNotificationManager.audioPause) {
            viewModel?.mediaBrowserHelper?.transportControls?.pause()
        }
        if (id == AudioNotificationManager.audioTrackFinished) {
            if (mediaTrack != null && mediaTrack.isSample && StaticMethods.isNetworkAvailable(this, activityIsRunning))
                showCompleteBookDialog(mediaTrack.bookId, mediaTrack.bookName)
        } else if (id == AudioNotificationManager.audioClose) {
            cleanupAudioPlayback()
            sendBroadcast(Intent("READING_BOOKS_UPDATE_KEY"))
        } else if (id == AudioNotificationManager.audioTrackNonExist) {
            showFailToast(resources.getString(R.string.file_not_donwloaded))

        } else if (id == AudioNotificationManager.onAudioLoadError) {
            showAudioLoadError()
            AudioPlayerService.stopSoundService()
        } else if (id == AudioNotificationManager.audioBookFinished) {
            AudioPlayerService.stopSoundService()
            showInfoToast(getString(R.string.audioBookIsFinish))
            sendBroadcast(Intent("READING_BOOKS_UPDATE_KEY"))
        }
    }

    /**
     * The book name fills the format string resource. Only a yes button is added, and it puts the
     * book in the basket with the current running state.
     */
    fun showCompleteBookDialog(bookId: String, bookName: String) {
        val msg = String.format(getString(R.string.get_full_vs_of_audio_book), bookName)
        val dialog = DialogBuilder(this)
        with(dialog) {
            setMessage(msg)
            setButton(SuperDialogButtonModel(titleRes = R.string.yes, onClicked = {
                ProductOverviewFragment.addToBasket(this@MainActivity, bookId, this@MainActivity.activityIsRunning)
            }))
        }
        dialog.build().show(SDialogType.INFO)
    }

    fun addProductToCustomList(bookId: String) {
        viewModel?.addProductToCustomList(bookId)
    }

    fun changeViewForAudio(needHide: Boolean) {
        if (needHide)
            hideBottomBar()
        else
            showBottomBar()
    }

    /**
     * Creating passes the book id, which may be null, through the same id field that editing uses
     * for a list id; handleUserCustomListAction decides which dialog to open.
     */
    fun createNewUserCustomList(bookId: String?) {
        handleUserCustomListAction(UserCustomListActionModel(bookId, UserCustomListActionType.CreateNew))
    }

    fun handleCallToAction(jsonModel: JSONObject) {
        CallToActionHandler(ActionHandleModel(jsonModel)).doClick(this@MainActivity)
    }

    fun deleteItemFromList(bookId: String, listId: String, listener: DashboardBookListInterface?) {
        viewModel?.deleteItemFromList(bookId, listId, listener)
    }

    fun doChangeTheme() {
        restartActivity(false)
    }

    fun hasFromIntroExtra(): Boolean {
        return intent != null && intent.hasExtra("fromIntro")
    }

    fun editUserCustomList(listId: String) {
        handleUserCustomListAction(UserCustomListActionModel(listId, UserCustomListActionType.EditExisted))
    }

    /**
     * Moves the bar up by its height times the offset, the opposite way to
     * startAnimationForFragment. With height 56 and offset 0.5 it shifts by -28, where the other
     * method shifts by +28.
     */
    fun endAnimationForFragment(slideOffset: Float) {
        mainBottomBarNav.setTranslationY(-mainBottomBarNav.height * slideOffset)
    }

    /**
     * Pops the top child of the current page at once, without lowering fragmentStackCount, and
     * then asks the special page to refresh.
     */
    fun finishCatSelectPage() {
        pagerAdapter?.let { adapter ->
            adapter.getItem(currentPageIndex)?.childFragmentManager?.popBackStackImmediate()
        }
        sendRefreshSpecialPage()
    }

    /**
     * Same first-launch condition as showFirstUseOrPopup; the update check waits 1 s and checks
     * again that the activity is still running before it starts.
     */
    fun checkForUpdate() {
        if (isFirstLaunchWithoutAudio()) {
            Handler().postDelayed({
                if (activityIsRunning) {
                    UpdateHelper(this).handleUpdate()
                }
            }, 1000)
        }
    }

    fun getCurrentSubscriptionPlan() {
        viewModel?.getCurrentSubscriptionPlan()
    }

    /**
     * Opens a new database helper on each call; a null track passes a null id to the lookup.
     */
    fun getHoldBookFromTrack(mediaTrack: MediaTrack?): HoldBook? {
        val booksDB = BooksSQLiteHelper(this)
        return booksDB.getBookWithID(mediaTrack?.bookId)
    }

    /**
     * Request 27777 with OK marks a forced sync for the next onResume and broadcasts login. An OK
     * from the increase-cash screen opens the basket. A book-study result runs its "actionHandler"
     * JSON only when "ActivateResult" is true, and a malformed JSON is printed and ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 27777 && resultCode == RESULT_OK) {
            needsForceSync = true
            sendBroadcast(Intent(KeyMapper.USER_LOGIN_RECEIVER_KEY))
        }
        if (requestCode == increaseCashCode && resultCode == Activity.RESULT_OK) {
            showBasket()
        }

        if ((requestCode == REQ_CODE_BOOK_STUDY) && resultCode == Activity.RESULT_OK) {
            data ?: return
            val isActivate = data.getBooleanExtra("ActivateResult", false)
            if (isActivate && data.getStringExtra("actionHandler") != null) {
                try {
                    val json = JSONObject(data.getStringExtra("actionHandler"))
                    CallToActionHandler(json).doClick(this@MainActivity)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * An empty count string shows no badge, but the red-point flag is updated from the second
     * value in every case.
     */
    fun getNotification() {
        viewModel?.getNotification { notifCount, notif ->
            if (notifCount.isNotEmpty()) {
                showNotifBadge(notifCount)
            }
            setVisibilityNotifyRedPoint(notif)
        }
    }

    /**
     * Installs a downloaded newer version if one is waiting; otherwise deletes the old update
     * files. It is called from the update receiver and from the 5 s check in onCreate.
     */
    fun handleDownloadedUpdate() {
        if (DownloadAutoAppService.isNewVersionForInstall(this))
            DownloadAutoAppService.pushNewVersionForInstall(this)
        else
            DownloadAutoAppService.deleteAllOldUpdate(this)
    }

    fun hideLoading() {
        progressLoading.visibility = View.GONE
        progressLoadingC.visibility = View.GONE
    }

    /**
     * Checks run in a fixed order: an expanded player panel first, then an empty stack, then a
     * page that handles back itself, then a pop of the child stack, and last a fall back to the
     * home page or a finish. The keyboard is hidden before any of them.
     */
    override fun onBackPressed() {
        StaticMethods.hideKeyboard(this, window.decorView.windowToken)
        if (slidingUpPanelLayout.panelState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            val playerFragment: FragmentMediaPlayList?
            val playerFragmentId = R.id.mainFragmentAudioBook
            getHoldBookFromTrack(MediaController.getInstance().playingSongDetail)
            // The playlist fragment is looked up only in playlist state; otherwise it is null and
            // the panel just collapses.
            playerFragment = if (mediaContentRepository.isPlayListState())
                supportFragmentManager.findFragmentById(playerFragmentId) as FragmentMediaPlayList?
            else
                null
            if (MediaController.getInstance().isPlayingAudio) {
                if (mediaContentRepository.isPlayListState() && playerFragment != null && MediaController.getInstance().playingSongDetail != null) {
                    val track = MediaController.getInstance().playingSongDetail
                    // When the playlist shown is for the book now playing, back swaps in the
                    // player fragment and keeps the panel expanded instead of collapsing it.
                    if (track?.bookId == playerFragment.bookId) {
                        FragmentMainAudioBook.setFragment(this, SoundPlayerFragment.newInstance(MediaController.getInstance().playingSongDetail!!), true)
                        return
                    }
                }
            }
            slidingUpPanelLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            return
        }
        // With nothing pushed on any tab, back leaves the activity, whatever page is showing.
        if (fragmentStackCount == 0) {
            this@MainActivity.finish()
            return
        }

        // The search page consumes back on its own, and the counter is left unchanged.
        if (pagerAdapter?.getItem(currentPageIndex)?.isHandleBySearchPage() == true) {
            return
        }
        // The counter drops before the pop is attempted, and it stays lowered even when
        // backForChild returns false and the code goes on to the page change or finish below.
        fragmentStackCount--
        if (pagerAdapter?.getItem(currentPageIndex)?.backForChild() == true) {

            // After a pop, the fragment now on top receives setActive(false) and the bottom bar is
            // re-tinted for its class.
            val activeFragment = getCurrentChildFragment() as BaseFragment?
            activeFragment?.let {
                it.setActive(false)
                updateBottomNavForFragment(it)
            }
            return
        }
        // When the current page has nothing left to pop, a page other than the first returns to
        // home; on the first page back finishes.
        if (currentPageIndex != 0) {
            showHome(false)
        } else {
            finish()
        }
    }

    /**
     * Injection must come before super.onCreate, and initViewModel before initViews. The box and
     * subscription book passwords are cleared on every start. The four receivers registered here
     * are the ones onDestroy unregisters, not onPause.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (application as App).appComponent.mainActivityComponent().create(this).also {
            mainActivityDiComponent = it
        }.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        PreferencesHelper.getMainPreferences(this)

        initViewModel()
        initViews()

        // Stored in the companion object, so the key is shared by every instance and survives
        // restarts within the process.
        deviceKey = BookPassword(this).newKey
        appReviewRepository = AppReviewRepository(this).apply {
            initReviews()
        }

        StaticMethods.setSyncIsGet(applicationContext, false)

        librarySyncHelper = LibrarySync(this)
        librarySyncHelper?.librarySyncInterface = this

        FidiboxConfig.setBoxBookPassword(applicationContext, false, "", "")
        SubscriptionConfig.setSubscriptionBookPassword(applicationContext, false, "", "")

        registerReceiver(activateNotifyReceiver, IntentFilter(FidiboxKeyMapper.PLUS_ACTIVATE_NOTIFY))
        registerReceiver(restartWithLibraryReceiver, IntentFilter(FidiboxKeyMapper.App_RESTART_FOR_ACTIVATE))
        registerReceiver(deactivateNotifyReceiver, IntentFilter(FidiboxKeyMapper.PLUS_DEACTIVATE_NOTIFY))
        registerReceiver(boxServerStateReceiver, IntentFilter("BOX_SERVER_STATE_LISTENER_KEY"))


        productHelper = ProductHelper(this)

        // Catches an update that finished downloading while no receiver was registered; it waits 5
        // s and runs only if the activity is still running.
        Handler().postDelayed({
            if (activityIsRunning) {
                handleDownloadedUpdate()
            }
        }, 5000)

        Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))

        StaticMethods.setSyncIsGet(applicationContext, false)

        isBoxMode = FidiboxCheckerMode.getIsBoxMode(this)

        // Offline in box mode, the QR service is started with the stored timeout, and a running
        // service is stopped and started again so that it picks up the stored value. A timeout of
        // 0 or less starts nothing.
        if (!StaticMethods.isNetworkAvailable(this, false) && isBoxMode) {
            val timeOut: Int = FidiboxConfig.getBoxModeTimeOut(this.applicationContext)
            if (timeOut > 0) {
                if (!isServiceRunning(QRBroadcastService::class.java)) {
                    startQrService(timeOut)
                } else {
                    stopService(Intent(applicationContext, QRBroadcastService::class.java))
                    startQrService(timeOut)
                }
            }
        }

        // The home page is selected first, and the intent is handled 500 ms later, so any page or
        // fragment named by the intent replaces the home page.
        showHome(false)
        checkLoginRedirect()
        checkMainFolderExists()
        Handler().postDelayed({ handleIntentOnStart() }, 500)
        observeBookCount()
        ConfigClass.getMainConfigFromServer(this)
        showFirstUseOrPopup()
        checkForUpdate()
        fetchDynamicLink()
    }

    /**
     * Unregisters the receivers registered in onCreate and empties process-wide session, cache and
     * config state, so the next instance fetches them again.
     */
    override fun onDestroy() {
        unregisterReceiver(deactivateNotifyReceiver)
        unregisterReceiver(activateNotifyReceiver)
        unregisterReceiver(restartWithLibraryReceiver)
        unregisterReceiver(boxServerStateReceiver)
        APIHelper.onlineSession = ""
        MediaContentRepository.fragmentState = MediaContentRepository.FragmentState.None
        ConfigClass.bookCache.clear()
        ConfigClass.UPDATE = null
        ConfigClass.popup = null

        APIClient.failEntities.clear()
        APIClient.failUrl.clear()
        APIClient.failClients.clear()
        APIClient.cacheMap.clear()
        CoreConfig.clearMainConfig()

        super.onDestroy()
    }

    /**
     * Only the book cache is dropped under memory pressure; the other caches are kept.
     */
    override fun onLowMemory() {
        ConfigClass.bookCache.clear()
        super.onLowMemory()
    }


    /**
     * Reselecting a tab reruns navigation with reselected set, which resets that page's child
     * stack through selectPage; then a review prompt may be shown.
     */
    override fun onNavigationItemReselected(item: MenuItem) {
        onBottomNavSelected(item, true)
        appReviewRepository?.askForReview()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return onBottomNavSelected(item, false)
    }

    /**
     * setIntent comes first because the deep-link helpers read the activity's intent property, not
     * the argument.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent, true)
    }

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Called on every scroll step, so currentPageIndex follows the page under the finger. A page
     * without a child gets its root fragment pushed through addFragment, which also raises
     * fragmentStackCount. Any exception is printed.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        currentPageIndex = position
        try {
            if (!pagerAdapter!!.getItem(position).isAddedChild()) {
                addFragment(pagerAdapter?.getFragment(position), null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The bar is re-tinted for the page's own fragment, not for whatever child is on top of it.
     */
    override fun onPageSelected(position: Int) {
        currentPageIndex = position
        updateBottomNavForFragment(pagerAdapter?.getFragment(position))
    }

    /**
     * manageReceiver(false) undoes exactly what onResume registered; unregistering a receiver that
     * is not registered throws IllegalArgumentException, so the two calls must stay paired.
     */
    override fun onPause() {
        hideLoading()
        super.onPause()
        manageReceiver(false)
    }

    /**
     * The basket loads only for a logged-in user. The library fetch uses needsForceSync, then
     * purchase validation and reading data run, and player extras in the current intent are acted
     * on last.
     */
    override fun onResume() {
        super.onResume()
        manageReceiver(true)
        if (UserInfoManager.userIsLogin(this)) {
            loadBasketData()
        }
        librarySyncHelper?.fetchAllUserBooksFromServer(needsForceSync)
        fetchPurchaseValidation()
        productHelper?.readingDataHandler?.syncDeliveryStateOfReadingBooks(activityIsRunning)
        productHelper?.readingDataHandler?.runSendDataReadingToServerTask(this)
        handleAudioPlayerIntent()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A fixed string entry is written before super, so the saved bundle is never empty.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE")
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
    }

    fun loadBasketData() {
        // Fetches basket data with no callback; the result is used only by what BasketRepository
        // does itself.
        BasketRepository(this).getBasketData(null)
    }

    fun observeBookCount() {
        // The count string is written to preferences each time the view model delivers it.
        viewModel?.getBookCount {
            PreferencesHelper.setStringPreferences(this, KeyMapper.FENNODOR_BOOK_COUNT_KEY, it)
        }
    }

    /**
     * With a player extra but no audio player and no playlist, the sound service is stopped.
     * Without any player extra, a live track and player in an empty repository state get the
     * collapsed player; otherwise a missing track or player stops the service.
     */
    fun handleAudioPlayerIntent() {
        if (intent != null && MediaController.getInstance().audioPlayer == null && intent.hasExtra(KeyMapper.SHOW_PLAYER_KEY)) {
            if (!mediaContentRepository.isPlayListState()) {
                AudioPlayerService.stopSoundService()
            }
        }
        if (intent != null && !intent.hasExtra(KeyMapper.SHOW_PLAYER_LIST_KEY) && !intent.hasExtra(KeyMapper.SHOW_PLAYER_KEY)) {
            val playingTrack = MediaController.getInstance().playingSongDetail
            if (playingTrack != null && MediaController.getInstance().audioPlayer != null && mediaContentRepository.isEmptyState()) {
                setAudioPlayerFragment(false)
                return
            }
            if (playingTrack == null || MediaController.getInstance().audioPlayer == null) {
                AudioPlayerService.stopSoundService()
            }
        }
    }

    fun fetchPurchaseValidation() {
        // Skipped once the activity is no longer running, so results never reach a finished
        // screen.
        if (!activityIsRunning) return
        viewModel?.getPurchaseValidation()
    }

    /**
     * Both branches must list the same seven audio ids and the same ten receivers; adding one to
     * only one branch leaves it registered after pause or makes the unregister throw.
     */
    fun manageReceiver(register: Boolean) {
        if (register) {
            AudioNotificationManager.getInstance().addObserver(this, AudioNotificationManager.audioBookFinished)
            AudioNotificationManager.getInstance().addObserver(this, AudioNotificationManager.audioTrackFinished)
            AudioNotificationManager.getInstance().addObserver(this, AudioNotificationManager.audioClose)
            AudioNotificationManager.getInstance().addObserver(this, AudioNotificationManager.audioTrackNonExist)
            AudioNotificationManager.getInstance().addObserver(this, AudioNotificationManager.onAudioLoadError)
            AudioNotificationManager.getInstance().addObserver(this, AudioNotificationManager.audioPause)
            AudioNotificationManager.getInstance().addObserver(this, AudioNotificationManager.audioPlay)

            registerReceiver(internetReceiver, IntentFilter("INTERNET_FENNODOR"))
            registerReceiver(showLoading, IntentFilter("SHOW_LOADING_HOR"))
            registerReceiver(showLoadingCirReceiver, IntentFilter("SHOW_LOADING_CIR"))
            registerReceiver(hideLoading, IntentFilter("HIDE_LOADING"))
            registerReceiver(updateDownloadReceiver, IntentFilter(DownloadAutoAppService.FINISHED_UPDATE_DOWNLOAD_KEY))
            registerReceiver(forceSyncReceiver, IntentFilter("FORCE_SYNC_FROM_PUSH"))
            registerReceiver(forceLogoutReceiver, IntentFilter(KeyMapper.FORCE_LOGOUT_KEY))
            registerReceiver(notificationUpdateReceiver, IntentFilter(KeyMapper.NOTIFICATION_UPDATE_KEY))
            registerReceiver(sessionCallbackReceiver, IntentFilter(KeyMapper.SESSION_CALLBACK_RECEIVER))
            registerReceiver(countdownFinishReceiver, IntentFilter("plus.countdown_finish"))

        } else {
            AudioNotificationManager.getInstance().removeObserver(this, AudioNotificationManager.audioBookFinished)
            AudioNotificationManager.getInstance().removeObserver(this, AudioNotificationManager.audioTrackFinished)
            AudioNotificationManager.getInstance().removeObserver(this, AudioNotificationManager.audioClose)
            AudioNotificationManager.getInstance().removeObserver(this, AudioNotificationManager.audioTrackNonExist)
            AudioNotificationManager.getInstance().removeObserver(this, AudioNotificationManager.onAudioLoadError)
            AudioNotificationManager.getInstance().removeObserver(this, AudioNotificationManager.audioPause)
            AudioNotificationManager.getInstance().removeObserver(this, AudioNotificationManager.audioPlay)

            unregisterReceiver(internetReceiver)
            unregisterReceiver(showLoading)
            unregisterReceiver(showLoadingCirReceiver)
            unregisterReceiver(hideLoading)
            unregisterReceiver(notificationUpdateReceiver)
            unregisterReceiver(forceSyncReceiver)
            unregisterReceiver(forceLogoutReceiver)
            unregisterReceiver(updateDownloadReceiver)
            unregisterReceiver(countdownFinishReceiver)
            unregisterReceiver(sessionCallbackReceiver)
        }
    }

    fun openMedia(currentBook: HoldBook?, mediaTrack: MediaTrack?) {
        // The media frame opens only for sound-format books; the repository opens the media for
        // any book, including null.
        if (currentBook != null && currentBook.isSoundFormat) {
            showMediaFrame()
        }
        mediaContentRepository.openMedia(currentBook, mediaTrack)
    }

    /**
     * Returns the top child of the current page, using backStackEntryCount - 1 as the index into
     * the fragment list. Any exception, such as a missing adapter or an empty stack that gives
     * index -1, yields null.
     */
    fun getCurrentChildFragment(): Fragment? {
        return try {
            val currentFragment = pagerAdapter?.getItem(currentPageIndex)
            currentFragment!!.childFragmentManager.fragments[currentFragment.childFragmentManager.backStackEntryCount - 1]
        } catch (e: Exception) {
            null
        }
    }

    override fun setSyncLoading(busyForSync: Boolean) {
        librarySyncInterface?.setSyncLoading(busyForSync)
    }

    /**
     * Returns at once when the activity is no longer running, which also skips the broadcasts.
     * Otherwise custom lists sync, the favorite count is stored, the force flag is cleared, and
     * completion and reading-list updates are broadcast.
     */
    override fun syncBooksDone(booksFavCount: Int, withMessage: Boolean) {
        if (!activityIsRunning) return
        librarySyncInterface?.syncBooksDone(booksFavCount, withMessage)
        syncCustomUserBooks()
        FavoritesHelper.setFavCount(this, booksFavCount)
        if (needsForceSync) {
            needsForceSync = false
        }
        sendBroadcast(Intent(KeyMapper.SYNC_IS_COMPLETED_KEY))

        if (withMessage) showSuccessToast("همگام سازی کامل شد")

        sendBroadcast(Intent("READING_BOOKS_UPDATE_KEY"))
    }

    /**
     * The forward runs even after the activity stops; the dialog appears only when the activity is
     * running and withMessage is true, and its retry forces a full fetch.
     */
    override fun syncBooksFailed(withMessage: Boolean) {
        librarySyncInterface?.syncBooksFailed(withMessage)

        if (!activityIsRunning) return
        if (withMessage) {
            val dialog = SuperMessageView(this, R.string.sync_is_failed, false, R.drawable.ic_sync_white)
            dialog.actionCallback = object : SuperMessageView.ActionCallback {
                override fun onRetryClick() {
                    librarySyncHelper?.fetchAllUserBooksFromServer(true)
                }
            }
            dialog.showDialog()
        }
    }

    /**
     * Pops the back stack once for each subscription payment fragment found; each pop removes
     * whichever entry is on top at that moment. Three such fragments give three pops. The current
     * plan is then fetched again.
     */
    fun removeSubPaymentPages() {
        val childFragmentManager = pagerAdapter?.getItem(currentPageIndex)?.childFragmentManager
        val fragments = childFragmentManager?.fragments
        if (fragments != null) {
            for (fragment in fragments) {
                if (fragment is SubscriptionBasketFragment || fragment is SubPurchaseFragment || fragment is SubSuccessPaymentFragment) {
                    childFragmentManager?.popBackStackImmediate()
                }
            }
            getCurrentSubscriptionPlan()
        }
    }

    /**
     * Dispatches toolbar taps by view id. A sync tap forces the fetch, and back goes through
     * onBackPressed so it follows the same order of checks.
     */
    fun onActionBarNavClick(view: View) {
        when (view.getId()) {
            R.id.syncLibraryActionToolbar -> {
                librarySyncHelper?.fetchAllUserBooksFromServer(true)
            }
            R.id.profileActionToolbar -> {
                showProfile()
            }
            R.id.basketNavBtn -> {
                CoreAnalyticsHandler.sendEventToAnalytics(this, AnalyticEventName.BasketFromToolbar.name)
                showBasket()
            }
            R.id.backToolbar -> {
                onBackPressed()
            }
            R.id.searchBarHomeToolbar -> {
                showSearch()
            }
        }
    }

    /**
     * Returns true for the five known ids so the bar marks the item selected, and false for any
     * other id, which leaves the selection as it was.
     */
    fun onBottomNavSelected(item: MenuItem, reselected: Boolean): Boolean {
        return when (item.itemId) {
            BottomNavBarIdRepo.homeId() -> {
                showHome(reselected)
                true
            }
            BottomNavBarIdRepo.specialId() -> {
                showSpecialPage(reselected)
                true
            }
            BottomNavBarIdRepo.subId() -> {
                showSubPage(reselected)
                true
            }
            BottomNavBarIdRepo.searchId() -> {
                showSearchCatPage(reselected)
                true
            }
            BottomNavBarIdRepo.libraryId() -> {
                showLibraryPage(reselected)
                true
            }
            else -> {
                false
            }
        }
    }

    fun sendRefreshSpecialPage() {
        sendBroadcast(Intent(KeyMapper.SPECIAL_PAGE_REFRESH_KEY))
    }

    /**
     * Shows the frame, then sets the player state on the fragment hosted in fragmentAudioPlayer;
     * expandedMode true opens the full player.
     */
    fun setAudioPlayerFragment(expandedMode: Boolean) {
        showMediaFrame()
        val audioBookFrag = supportFragmentManager.findFragmentById(R.id.fragmentAudioPlayer) as FragmentMainAudioBook?
        audioBookFrag?.setPlayerState(expandedMode)
    }

    fun setFitSystemWindows(isActive: Boolean) {
        mainCoordinator?.setFitsSystemWindows(isActive)
    }

    fun setPlayListFragment(book: HoldBook) {
        showMediaFrame()
        val audioBookFrag = supportFragmentManager.findFragmentById(R.id.fragmentAudioPlayer) as FragmentMainAudioBook?
        audioBookFrag?.setPlayListState(book)
    }


    /**
     * Only sets the view model's flag; whatever observes hasNotifyPoint shows or hides the red
     * point.
     */
    fun setVisibilityNotifyRedPoint(visibility: Boolean) {
        viewModel?.hasNotifyPoint?.value = visibility
    }

    /**
     * Opens the library page with its stack reset and casts its first child to MyFennodorFragment;
     * any other first child throws ClassCastException here.
     */
    fun showAllInLibrary() {
        showLibraryPage(true)
        (pagerAdapter?.getItem(currentPageIndex)?.getFirstChild() as MyFennodorFragment).changeTabView(MyFennodorFragment.MyFennodorTabs.All)
    }

    /**
     * selectPage(true) always resets the basket page's child stack, so the basket opens at its
     * root.
     */
    fun showBasket() {
        currentPageIndex = BottomNavBarIdRepo.basketIndex()
        selectPage(true)
        CoreAnalyticsHandler.sendEventToAnalytics(this, AnalyticEventName.BasketOpen.name)

    }

    override fun userListTaskFailed() {

    }

    /**
     * Each action type sends its own analytics event, then the custom lists are synced, which can
     * broadcast a UI update.
     */
    override fun userListTaskIsDone(jsonObject: JSONObject?, actionType: UserCustomListActionType) {
        when (actionType) {
            UserCustomListActionType.CreateNew -> {
                CoreAnalyticsHandler.sendEventToAnalytics(this, AnalyticEventName.CreateCustomBookList.name)
            }
            UserCustomListActionType.EditExisted -> {
                CoreAnalyticsHandler.sendEventToAnalytics(this, AnalyticEventName.EditCustomBookList.name)
            }
            UserCustomListActionType.AddToExist -> {
                CoreAnalyticsHandler.sendEventToAnalytics(this, AnalyticEventName.AddToCustomList.name)
            }
        }
        syncCustomUserBooks()
    }

    fun initViews() {
        val mainAppBar = findViewById<AppBarLayout>(R.id.mainAppBar)
        mainPager = findViewById(R.id.mainPager)
        pagerAdapter = MainPagerAdapter(supportFragmentManager)
        // A limit of 7 keeps every top-level page and its child stack alive while another tab is
        // showing.
        mainPager?.setOffscreenPageLimit(7)
        mainPager?.adapter = pagerAdapter
        mainPager?.currentItem = currentPageIndex
        mainPager?.addOnPageChangeListener(this)
        mainCoordinator = findViewById(R.id.mainCoordinator)

        slidingUpPanelLayout = findViewById(R.id.sliding_layout)

        progressLoading = findViewById(R.id.progressLoading)
        progressLoadingC = findViewById(R.id.progressLoadingC)

        audioPlayerContainer = findViewById(R.id.fragmentAudioPlayer)
        mainBottomBarNav = findViewById(R.id.mainBottomBarNav)
        mainBottomBarNav.setOnNavigationItemSelectedListener(this)
        mainBottomBarNav.setOnNavigationItemReselectedListener(this)
        divider = findViewById(R.id.mainDivider)

        mainPager?.let {
            // Records the top inset and consumes the system insets, so views below the pager do
            // not receive them.
            ViewCompat.setOnApplyWindowInsetsListener(it) { _, insets ->
                systemWindowInsetTop = insets.systemWindowInsetTop
                insets.consumeSystemWindowInsets()
            }
        }
        slidingUpPanelLayout.post {
            // The bar's height is only known after layout, so padding and panel height are set in
            // a post. panelHeight grows by the bar height once per initViews call.
            heightBottomBar = mainBottomBarNav.measuredHeight
            mainPager?.setPadding(0, 0, 0, heightBottomBar)
            slidingUpPanelLayout.panelHeight = slidingUpPanelLayout.panelHeight + heightBottomBar
        }
        attachAudioPlayerFragment()
    }

    /**
     * True only when no audio player exists and the intent carries "fromIntro".
     */
    fun isFirstLaunchWithoutAudio(): Boolean {
        return MediaController.getInstance().audioPlayer == null && hasFromIntroExtra()
    }

    fun isServiceRunning(serviceClass: Class<*>): Boolean {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Matches by class name; since API 26 getRunningServices reports only the caller's own
        // services, which still covers the app's own QR service.
        for (service in activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    fun handleIntentOnStart() {
        handleIntent(intent, true)
    }

    /**
     * A JSON "action" extra wins and returns; a malformed one falls through to the other checks.
     * Player extras act after 300 ms, and fromOutOfApp returns before the home page is selected. A
     * "comment_id" of "0" counts as no comment. With no known extra, the deep links are tried in
     * order: book, action, publisher, category.
     */
    fun handleIntent(launchIntent: Intent?, fromOutOfApp: Boolean) {
        if (launchIntent == null) return
        if (launchIntent.hasExtra("action")) {
            try {
                handleCallToAction(JSONObject(launchIntent.getStringExtra("action")!!))
                return
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (launchIntent.hasExtra(KeyMapper.SHOW_PLAYER_KEY)) {
            Handler().postDelayed({
                // Expands the player when it is in player state and not already expanded, and
                // always when it is not in player state.
                if (slidingUpPanelLayout.panelState != SlidingUpPanelLayout.PanelState.EXPANDED && mediaContentRepository.isPlayerState()) {
                    setAudioPlayerFragment(true)
                } else if (!mediaContentRepository.isPlayerState()) {
                    setAudioPlayerFragment(true)
                }
            }, 300)
            if (fromOutOfApp) return
            showHome(false)
        } else if (launchIntent.hasExtra(KeyMapper.SHOW_PLAYER_LIST_KEY)) {
            Handler().postDelayed({
                setPlayListFragment(BooksSQLiteHelper(this).getBookWithID(launchIntent.getStringExtra(KeyMapper.SHOW_PLAYER_LIST_KEY)))
            }, 300)
            if (fromOutOfApp) return
            showHome(false)
        } else if (launchIntent.hasExtra(KeyMapper.SHOW_PLAYER_FROM_HOME_KEY)) {
            Handler().postDelayed({
                openMedia(BooksSQLiteHelper(this).getBookWithID(launchIntent.getStringExtra(KeyMapper.SHOW_PLAYER_FROM_HOME_KEY)), null)
                // Removes the extra from the activity's current intent so that a later handling
                // does not open the book again.
                intent.removeExtra(KeyMapper.SHOW_PLAYER_FROM_HOME_KEY)
            }, 300)
            if (fromOutOfApp) return
            showHome(false)
        }
        if (launchIntent.hasExtra("book_id") && launchIntent.hasExtra("comment_id") && launchIntent.getStringExtra("comment_id") != "0") {
            fragmentCentralManger.replaceFragment(ProductOverviewFragment.newInstance(launchIntent.getStringExtra("book_id")!!, false, launchIntent.getStringExtra("comment_id")!!))
        } else if (launchIntent.hasExtra("book_id")) {
            fragmentCentralManger.replaceFragment(ProductOverviewFragment.newInstance(launchIntent.getStringExtra("book_id")!!, false))
        } else if (launchIntent.hasExtra("proCredit")) {
            showIncreaseCash(PaymentHelper.PaymentCallSrc.PROFILE, launchIntent.getStringExtra("proCredit") ?: "")
        } else if (launchIntent.hasExtra("showVitrin")) {
            showHome(false)
        } else if (launchIntent.hasExtra("showDashboardLibrary")) {
            showLibraryPage(false)
        } else if (launchIntent.hasExtra("profile")) {
            showProfile()
        } else if (launchIntent.hasExtra("showBasket")) {
            showBasket()
        } else {
            if (handleBookDeepLink()) return
            if (handleActionDeepLink()) return
            if (handlePublisherDeepLink()) return
            handleListCategoryDeepLink()
        }
    }

    fun selectPage(isReselect: Boolean) {
        // A reselect resets the page's child fragments first; the page then changes without a
        // smooth scroll.
        if (isReselect) {
            pagerAdapter?.getItem(currentPageIndex)?.mangeChildFragment()
        }
        mainPager?.setCurrentItem(currentPageIndex, false)
    }

    fun syncCustomUserBooks() {
        // UI listeners are notified through NEED_UPDATE_UI_KEY only when the sync reports a
        // change.
        viewModel?.syncCustomUserBooks {
            if (it) {
                sendBroadcast(Intent(KeyMapper.NEED_UPDATE_UI_KEY))
            }
        }
    }

    /**
     * The dialog tag is the action type's name. Edit and add are skipped when the id is null. The
     * add dialog's callback opens the create dialog for the chosen product.
     */
    fun handleUserCustomListAction(actionModel: UserCustomListActionModel) {
        val actionType = actionModel.actionType

        when (actionType) {
            UserCustomListActionType.CreateNew -> {
                showFragmentDialog(CreateBookListDialog(actionModel.id, this), actionType.name)
            }
            UserCustomListActionType.EditExisted -> {
                actionModel.id?.let {
                    showFragmentDialog(EditBookListDialog(it, this), actionType.name)
                }
            }
            UserCustomListActionType.AddToExist -> {
                val bookId = actionModel.id
                bookId?.let {
                    showFragmentDialog(
                            AddBookToListDialog(it, this) { productId ->
                                createNewUserCustomList(productId)
                            }, actionType.name)
                }
            }
        }
    }

    /**
     * Compares exact class names, so subclasses of these fragments select nothing. An unknown
     * fragment leaves the selection unchanged, but loading is hidden in every non-null case.
     */
    fun updateBottomNavForFragment(fragment: Fragment?) {
        fragment ?: return
        hideLoading()
        val fragmentClassName = fragment.javaClass.name
        if (fragmentClassName == MyFennodorFragment::class.java.name ||
                fragmentClassName == FavoritesFragment::class.java.name ||
                fragmentClassName == LibraryFragment::class.java.name ||
                fragmentClassName == GeneralLibraryFragment::class.java.name ||
                fragmentClassName == DashboardFragment::class.java.name) {
            selectBottomNavItem(BottomNavBarIdRepo.libraryId())
        } else if (fragmentClassName == SubscriptionFragment::class.java.name)
            selectBottomNavItem(BottomNavBarIdRepo.subId())
        else if (fragmentClassName == HomeFragment::class.java.name)
            selectBottomNavItem(BottomNavBarIdRepo.homeId())
        else if (fragmentClassName == SearchPageParentFragment::class.java.name)
            selectBottomNavItem(BottomNavBarIdRepo.searchId())
        else if (fragmentClassName == SearchFragment::class.java.name)
            selectBottomNavItem(BottomNavBarIdRepo.searchId())
        else if (fragmentClassName == SpecialPageFragment::class.java.name)
            selectBottomNavItem(BottomNavBarIdRepo.specialId())
    }

    private fun initViewModel() {
        // The observer is bound to this activity's lifecycle, so custom-list actions arrive only
        // while it is started.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MainActivityViewModel::class.java)
        viewModel?.userCustomListAction?.observe(this, Observer {
            handleUserCustomListAction(it)
        })
    }

    /**
     * Hides the player frame, stops the sleep-timer service, resets the fragment state and writes
     * a speed of "0" for an empty key.
     */
    fun cleanupAudioPlayback() {
        hideMediaFrame()
        stopService(Intent(this@MainActivity, PlayerSleepControlService::class.java))
        MediaContentRepository.fragmentState = MediaContentRepository.FragmentState.None
        AudioPreference.setSpeed(applicationContext, "", "0")
    }

    fun showFragmentDialog(fragment: BaseDialogFragment?, tag: String) {
        fragment?.show(supportFragmentManager, tag)
    }

    fun showHome(isSame: Boolean) {
        currentPageIndex = BottomNavBarIdRepo.homeIndex()
        selectPage(isSame)
        CoreAnalyticsHandler.sendEventToAnalytics(this, AnalyticEventName.HomePageOpen.name)
    }

    /**
     * JvmOverloads creates the one-argument overload for Java callers. The result comes back with
     * increaseCashCode, and an OK result opens the basket.
     */
    @JvmOverloads
    fun showIncreaseCash(paymentCallSrc: PaymentHelper.PaymentCallSrc, proCredit: String = "") {
        startActivityForResult(Intent(this@MainActivity, IncreaseCashActivity::class.java).putExtra("INCREASE_CASH_SRC_KEY", paymentCallSrc.name).putExtra("proCredit", proCredit), increaseCashCode)
    }

    fun showLibraryPage(isSame: Boolean) {
        currentPageIndex = BottomNavBarIdRepo.libraryIndex()
        selectPage(isSame)
        CoreAnalyticsHandler.sendEventToAnalytics(this, AnalyticEventName.LibraryPageOpen.name)
    }

    /**
     * "hor" shows the horizontal bar and swaps the refresh icon only when both views are set; any
     * other type shows the circular indicator.
     */
    fun showLoading(type: String) {
        if (type == "hor") {
            progressLoading.visibility = View.VISIBLE
            if (loadingIcon != null && refreshWaiting != null) {
                loadingIcon!!.visibility = View.INVISIBLE
                refreshWaiting!!.visibility = View.VISIBLE
            }
        } else {
            progressLoadingC.visibility = View.VISIBLE
        }
    }

    fun showLogin() {
        val loginIntent = Intent(this, LoginActivity::class.java)
        loginIntent.putExtra("isOptional", true)
        startActivityForResult(loginIntent, KeyMapper.LOGIN_REQ_CODE)
    }

    fun showProfile() {
        fragmentCentralManger.replaceFragment(ProfileFragment.newInstance())
        CoreAnalyticsHandler.sendEventToAnalytics(this, AnalyticEventName.ProfilePageOpen.name)
    }

    fun showSearch() {
        fragmentCentralManger.replaceFragment(SearchFragment.newInstance(false))
    }

    fun showSearchCatPage(isSame: Boolean){
        currentPageIndex = BottomNavBarIdRepo.searchIndex()
        selectPage(isSame)
        CoreAnalyticsHandler.sendEventToAnalytics(this, AnalyticEventName.SearchAndCategory.name)
    }

    fun showSpecialPage(isSame: Boolean) {
        currentPageIndex = BottomNavBarIdRepo.specialIndex()
        selectPage(isSame)
        CoreAnalyticsHandler.sendEventToAnalytics(this, AnalyticEventName.SpecialPageOpen.name)
    }

    /**
     * A logged-out user is sent to login and the fragment is not opened; showSubPurchasePage
     * follows the same rule.
     */
    fun showSubLibrary() {
        if (UserInfoManager.userIsLogin(this)) {
            fragmentCentralManger.replaceFragment(SubLibraryFragment.newInstance())
        } else {
            LoginActivity.showLogin(this)
        }
    }

    fun showSubPage(isSame: Boolean) {
        currentPageIndex = BottomNavBarIdRepo.subPageIndex()
        selectPage(isSame)
        CoreAnalyticsHandler.sendEventToAnalytics(this, AnalyticEventName.PlusPageOpen.name)
    }

    fun showSubPurchasePage() {
        if (UserInfoManager.userIsLogin(this)) {
            fragmentCentralManger.replaceFragment(SubPurchaseFragment.newInstance())
        } else {
            LoginActivity.showLogin(this)
        }
    }

    /**
     * Slides the bar down by its height times the offset; the pager's translation is set to 0 for
     * every offset.
     */
    fun startAnimationForFragment(slideOffset: Float) {
        mainBottomBarNav.setTranslationY(mainBottomBarNav.height * slideOffset)
        mainPager?.translationY = 0 * slideOffset
    }

    /**
     * REQ_CODE_BOOK_STUDY is the code onActivityResult checks for activation results; deviceKey
     * and increaseCashCode are process-wide and shared across instances.
     */
    companion object {

        const val REQ_CODE_WIFI = 222
        const val REQ_CODE_FIRST_HELP = 333
        const val REQ_CODE_QR = 777
        const val REQ_CODE_BOOK_STUDY = 110

        var deviceKey = ""
        internal var increaseCashCode = 55556

        /**
         * mkdirs also creates missing parent folders, and its result is not checked, so a folder
         * that cannot be created goes unreported.
         */
        fun checkMainFolderExists() {
            val updatePath = File(StaticMethods.mainStorageUpdateFolder)
            if (!updatePath.exists())
                updatePath.mkdirs()
            val path = File(StaticMethods.mainStorageFolder)
            if (!path.exists())
                path.mkdirs()
            val tempPath = File(StaticMethods.mainStorageFolderTemp)
            if (!tempPath.exists())
                tempPath.mkdirs()
            val subPath = File(StaticMethods.subStorageFolder)
            if (!subPath.exists())
                subPath.mkdirs()
        }

        /**
         * Broadcasts the logout key; any registered receiver reacts, and this class registers none
         * for it.
         */
        fun sendUserLogout(context: Context) {
            val userLgoutIntent = Intent(KeyMapper.USER_LOGOUT_RECEIVER_KEY)
            context.sendBroadcast(userLgoutIntent)
        }

        fun showHomesCategoryPage(context: Context, action: ActionHandleModel, homeMode: HomeMode) {
        }
    }
}
