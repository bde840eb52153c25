/*
 * Builds the home screen: a strip of server-provided tabs, a flex content area for the selected
 * tab, an optional reading-books header, a Fidibox countdown box and a basket counter. Tabs are
 * requested through HomeViewModel.getTabsDataFromServer, and the tabResult observer either builds
 * the tab strip or shows a retry error view. Selecting a tab stores its ActionHandleModel in
 * actionModel and calls setupFlexData, so actionModel always names the page shown and keys its
 * cache. Three broadcast receivers are registered in onResume and unregistered in onPause, and
 * connectivity is checked on resume, on swipe refresh and on retry to choose between reloading and
 * an offline view or dialog.
 */
package com.quarevex

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.belvoNex.itemsCore.CMenuItem
import com.belvoNex.itemsCore.CMenuItemAction
import com.belvoNex.itemsCore.RecentProductsMenuItemsCreator
import com.belvoNex.menuView.productList.ProductListActionMenuDialog
import com.welnonex.MainActivity
import com.melsaVik.componentFlexViews.DividerComponent
import com.melsaVik.componentFlexViews.ReadingBooksComponent
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentPagesTemplateMapper
import com.melsaVik.componentFlexViews.componentFlexCore.ErrorViewComponent
import com.melsaVik.componentFlexViews.componentFlexCore.FlexComponentWrapperView
import com.enums.FlexLoadingMode
import com.fennodor.CoreAnalyticsHandler
import com.fennodor.FidiboxCheckerMode
import com.fennodor.helpers.registerNotExportedReceiver
import com.fennodor.helpers.AttributeHelper
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PersianClass
import com.fennodor.interfaces.VMResource
import com.fennodor.interfaces.VMStatus
import com.fennodor.models.ActionHandleModel
import com.fennodor.superClasses.BaseFragment
import com.fennodor.superClasses.SuperMessageView
import com.soldaria.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.dorririx.ActionInputExtractor
import com.dorririx.ContentUsingRepository
import com.dorririx.FidiboxTimer
import com.dorririx.OfflineView
import com.interfaces.ProductListItemClickCallback
import com.model.HomeTab
import com.melleRio.HomeViewModel

import fennodor.bookModule.helper.ProductHelper
import fennodor.bookModule.model.HoldBook
import fennodor.bookModule.repositories.BasketRepository
import fennodor.com.fidiboxmodule.FidiboxConfig
import fennodor.com.fidiboxmodule.FidiboxKeyMapper
import fennodor.com.fidiboxmodule.QRActivity
import fennodor.testapp.com.subscriptionmodule.SubscriptionConfig

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Implements ProductListItemClickCallback so the reading-books list can report row and menu clicks
 * back here.
 */
class HomeFragment : BaseFragment(), ProductListItemClickCallback {
    /**
     * Injected in onAttach; it must be set before configViewModel builds the view model, since a
     * lateinit read before then throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Page input for the flex content and for the tab request; set by newInstance or by selecting
     * a tab, and null until one of them does.
     */
    private var actionModel: ActionHandleModel? = null

    private lateinit var fidiboxContainer: FrameLayout
    private lateinit var errorContainer: FrameLayout
    private lateinit var offlineContainer: FrameLayout
    private lateinit var tabLayout: TabLayout

    /**
     * Replaced each time a Fidibox layout is inflated, so the countdown receiver writes into the
     * most recently inflated copy.
     */
    private var fidiboxTimeView: TextView? = null
    private var flexWrapperView: FlexComponentWrapperView? = null
    private var readingBooksComponent: ReadingBooksComponent? = null

    private var appBarLayout: AppBarLayout? = null
    private lateinit var tabDivider: FrameLayout

    private var homeViewModel: HomeViewModel? = null
    private var profileBadge: ImageView? = null

    /* Receivers */

    private val plusRefreshReceiver = object : BroadcastReceiver() {
        // Runs the same path as a Fidibox retry: clear containers and request the tabs again when
        // online.
        override fun onReceive(context: Context, intent: Intent) {
            resetAndReload()
        }
    }

    private val readingBooksReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            refreshReadingBooksSection()
        }
    }

    /**
     * Formats the remaining milliseconds as hours, minutes and seconds, each reduced by the larger
     * units. For 3,725,000 ms: hours 1, minutes 62 - 60 = 2, seconds 3725 - 3720 = 5, giving
     * "01:02:05" before PersianClass.farsiNumbers. Hours are not reduced by days, so 90,000,000 ms
     * shows 25.
     */
    internal var plusBroadcast: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.extras != null) {
                val millisUntilFinished = intent.getLongExtra("countdown", 0)
                fidiboxTimeView!!.text =
                        PersianClass.farsiNumbers(String.format(
                                "%02d:%02d:%02d",
                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))))

                // The Long is narrowed to Int before it is stored, so values above Int.MAX_VALUE
                // wrap.
                FidiboxConfig.setBoxModeTimeOut(context, millisUntilFinished.toInt())
            }
        }
    }

    override fun configViewModel() {
        homeViewModel = ViewModelProvider(
                this,
                viewModelFactory
        ).get(HomeViewModel::class.java)


        // Bound to viewLifecycleOwner, so this must run while a view exists and the observer is
        // dropped with the view. Any status other than SUCCESS adds an error view, and a SUCCESS
        // with null data does nothing.
        homeViewModel?.tabResult?.observe(viewLifecycleOwner, object : Observer<VMResource<List<HomeTab>>> {
            override fun onChanged(it: VMResource<List<HomeTab>>) {
                if (it.status == VMStatus.SUCCESS) {
                    it.data?.let { showTabs(it) }
                } else {
                    errorContainer.addView(ErrorViewComponent(requireActivity()).apply {
                        errorViewCallback =
                                object : ErrorViewComponent.ErrorViewCallback {
                                    override fun onRetryClicked() {
                                        // reloadTabsFromServer clears errorContainer first, so a
                                        // retry removes this error view before the next result can
                                        // add another.
                                        reloadTabsFromServer()
                                    }
                                }
                    })
                }
            }
        })
    }

    /**
     * Also rerun from onUserSubscriptionChanged, so the badge follows subscription changes without
     * rebuilding the view.
     */
    private fun refreshSubscriptionBadge() {
        if (SubscriptionConfig.isUserHasSub(requireContext())) {
            profileBadge?.visibility = View.VISIBLE
        } else {
            profileBadge?.visibility = View.GONE
        }
    }

    /**
     * Used before every content switch so offline, error and flex views from the previous state
     * never stack with the new one.
     */
    private fun clearContainers() {
        offlineContainer.removeAllViews()
        errorContainer.removeAllViews()
        flexWrapperView?.resetView()
    }

    /**
     * Builds a fresh component on each call and stores it, so handleBookMenuAction and
     * showNoInternet always act on the latest one.
     */
    private fun addReadingBooksComponent() {
        readingBooksComponent = ReadingBooksComponent(requireContext(), this).apply {
            initView()
        }
        readingBooksComponent?.let { flexWrapperView?.addViewHeader(it) }
    }

    /* Base Class Overrides */

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_home
    }

    /**
     * A new ProductHelper is created per action. Removing from reading updates the server only
     * when online and the book is not a sample, while AddToRead always sends the server update.
     * Both remove the row at the given position from the header list.
     */
    private fun handleBookMenuAction(book: HoldBook, item: CMenuItem, position: Int) {
        val productHelper = ProductHelper(activity)
        when (item.action) {
            CMenuItemAction.RemoveFromReading -> {
                productHelper.readingDataHandler.setBookStatus(book.bookId, false, false, book.isSample(context))
                if (isOnline() && !book.isSample(context))
                    productHelper.readingDataHandler.setBookStatusToServer(book.bookId, false, false)
                readingBooksComponent?.removeItem(position)
            }
            CMenuItemAction.AddToRead -> {
                productHelper.readingDataHandler.setBookStatus(book.bookId, false, true, book.isSample(context))
                productHelper.readingDataHandler.setBookStatusToServer(book.bookId, false, true)
                readingBooksComponent?.removeItem(position)
            }
            CMenuItemAction.AboutBook -> {
                ContentUsingRepository.showContentOverView(requireContext(),book)
            }
            else -> {}
        }
    }

    /**
     * The tab tag carries its ActionHandleModel; the event name is "HomeTabOn" followed by the
     * pageId input, for example pageId 12 gives "HomeTabOn12". Tabs without a tag send nothing.
     */
    private fun sendTabAnalytics(tab: TabLayout.Tab?) {
        val tabActionModel = (tab?.tag as ActionHandleModel?)
        if (tabActionModel != null) {
            val value = "HomeTabOn" + ActionInputExtractor.getInputItem(tabActionModel, "pageId")
            CoreAnalyticsHandler.sendEventToAnalytics(activity, value)
        }
    }

    /**
     * The reply arrives asynchronously through the tabResult observer set up in configViewModel.
     */
    private fun reloadTabsFromServer() {
        errorContainer.removeAllViews()
        homeViewModel?.getTabsDataFromServer(actionModel)
    }

    private fun setFlexParentActive(isActive: Boolean) {
        flexWrapperView?.parentIsActive = isActive
    }

    /**
     * Shows the reading books header on the last tab or while offline, otherwise clears it
     * */
    private fun refreshReadingBooksSection() {
        // Offline, the header is shown even with no tabs. Online, the last tab position gets the
        // header, which, because populateTabs adds tabs in reverse, holds the first entry of the
        // server list.
        if (hasTabs() || !isOnline()) {
            val selectedTab = tabLayout.selectedTabPosition
            if (selectedTab == tabLayout.tabCount - 1 || !isOnline()) {
                addReadingBooksComponent()
            } else {
                flexWrapperView?.clearViewHeader()
            }
        }
    }

    /**
     * fidiboxContainer and tabDivider must be bound here before setFidiboxVisible and showTabs use
     * them. The Fidibox layout inflated here is never attached; only the copy that addFidiboxView
     * adds to fidiboxContainer appears on screen.
     */
    private fun bindViews(view: View) {
        appBarLayout = view.findViewById(R.id.mainAppBar)
        flexWrapperView = view.findViewById(R.id.flexWrapperView)
        tabLayout = view.findViewById(R.id.homeTab)
        offlineContainer = view.findViewById(R.id.offlineContainer)
        errorContainer = view.findViewById(R.id.errorContainer)
        fidiboxContainer = view.findViewById(R.id.fidiboxContainer)
        tabDivider = view.findViewById(R.id.tabDivider)

        profileBadge = view.findViewById(R.id.profilePlusBadge)
        refreshSubscriptionBadge()

        val fidiboxView = LayoutInflater.from(context).inflate(R.layout.home_fidibox_layout, null, false)
        val fidiboxArea = fidiboxView.findViewById<View>(R.id.fidiboxArea) as RelativeLayout
        fidiboxTimeView = fidiboxView.findViewById(R.id.time)
        fidiboxTimeView!!.typeface = FontHelper.mainFont(context)

        fidiboxArea.setOnClickListener {
            // Started on the activity, so the result with request code 777 goes to the activity's
            // onActivityResult, not to this fragment.
            requireActivity().startActivityForResult(Intent(activity, QRActivity::class.java), 777)
        }

        if (FidiboxCheckerMode.getIsBoxMode(activity))
            setFidiboxVisible(true)
        else
            setFidiboxVisible(false)

        // BasketRepository.basketCount is observed with the view lifecycle, so the counter updates
        // while the view lives and stops with it.
        val basketText = view.findViewById<View>(R.id.basketCount) as TextView
        BasketRepository.basketCount.observe(
                viewLifecycleOwner,
                BasketCountObserver(basketText)
        )

    }

    /**
     * Calls must alternate: unregisterReceiver throws IllegalArgumentException for a receiver that
     * is not registered. onResume registers and onPause unregisters to keep that pairing. With no
     * context, neither branch does anything.
     */
    fun manageReceiver(isRegister: Boolean) {
        if (isRegister) {
            context?.let {
                registerNotExportedReceiver(it, plusRefreshReceiver, IntentFilter(FidiboxKeyMapper.PLUS_DEACTIVATE_NOTIFY))
                registerNotExportedReceiver(it, plusBroadcast, IntentFilter("plus.countdown_timer"))
                registerNotExportedReceiver(it, readingBooksReceiver, IntentFilter("READING_BOOKS_UPDATE_KEY"))
            }
        } else {
            context?.unregisterReceiver(plusRefreshReceiver)
            context?.unregisterReceiver(plusBroadcast)
            context?.unregisterReceiver(readingBooksReceiver)
        }
    }

    /**
     * Clears old content, then refetches tabs if online and stops the swipe indicator.
     */
    private fun resetAndReload() {
        clearContainers()
        finishRefresh()
    }

    /**
     * When the reading list already has items, a dialog is shown so that offline content stays
     * usable; otherwise an OfflineView fills offlineContainer. Both retries either reload or call
     * this method again, which clears containers first so views do not pile up.
     */
    private fun showNoInternet() {
        clearContainers()
        if (readingBooksComponent != null && readingBooksComponent!!.listHasChild()) {
            val message = SuperMessageView(requireActivity(), R.string.no_internet, false, null)
            message.actionCallback = object : SuperMessageView.ActionCallback {
                override fun onRetryClick() {
                    if (isOnline())
                        resetAndReload()
                    else
                        showNoInternet()
                }
            }
            message.showDialog()
        } else
            offlineContainer.addView(
                    OfflineView(requireContext(),
                            object :
                                    OfflineView.OnRefreshClickInterface {
                                override fun clicked() {
                                    if (isOnline())
                                        resetAndReload()
                                    else
                                        showNoInternet()

                                }
                            }))
    }

    /* LifeCycle */

    override fun onAttach(context: Context) {
        // Injection happens here so viewModelFactory is ready before any view setup needs it.
        super.onAttach(context)

        (requireActivity() as MainActivity).mainActivityDiComponent.inject(this)
    }

    /**
     * Views must be bound before finishRefresh, which touches errorContainer; parentIsActive is
     * set true here and false in onDestroyView.
     */
    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        bindViews(view)

        setFlexParentActive(true)
        finishRefresh()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        setFlexParentActive(false)
    }

    /**
     * The chosen menu item is passed to handleBookMenuAction with the row position so that the row
     * can be removed afterwards.
     */
    override fun onMenuClicked(product: HoldBook, position: Int) {
        val menu = RecentProductsMenuItemsCreator().getItems()
        ProductListActionMenuDialog.newInstance(product,
                menu,
                false,
                object : ProductListActionMenuDialog.ItemClickedInterface {
                    override fun onItemClicked(item: CMenuItem) {
                        handleBookMenuAction(product, item, position)
                    }
                }
        )?.show(childFragmentManager, HomeFragment::class.simpleName)
    }

    override fun onPause() {
        manageReceiver(false)
        super.onPause()
    }

    /**
     * Registers receivers, refreshes the reading header for the current tab, and shows the offline
     * UI if there is no connection.
     */
    override fun onResume() {
        super.onResume()
        manageReceiver(true)
        refreshReadingBooksSection()

        if (!isOnline()) {
            showNoInternet()
        }
    }

    override fun onRowClicked(product: HoldBook, position: Int) {
        activity?.let {
            ContentUsingRepository.handleContent(it, product)
        }
    }

    /**
     * Online with tabs: drops the cache entry for the current page and reloads it. Online without
     * tabs: the tab request is repeated instead. Offline: the offline view or dialog is shown.
     */
    override fun onSwipeRefresh() {
        if (isOnline()) {
            if (hasTabs()) {
                // Uses the same key expression as setupFlexData, so only the current page's cache
                // is cleared.
                flexWrapperView?.cleanCache(actionModel?.input?.toString() ?: "")
                reloadContent()
                refreshReadingBooksSection()
            } else {
                clearContainers()
                finishRefresh()
            }
        } else {
            showNoInternet()
        }
    }

    /**
     * Clears the cache for every page, then reloads only the current tab's content; the tab list
     * itself is not requested again.
     */
    override fun onUserAccountChanged(userIsLogin: Boolean) {
        super.onUserAccountChanged(userIsLogin)
        cleanCacheAndReload()
    }

    override fun onUserSubscriptionChanged() {
        super.onUserSubscriptionChanged()
        refreshSubscriptionBadge()
    }

    /**
     * Clears the containers and loads the current tab's content again
     * */
    private fun reloadContent() {
        clearContainers()
        setupFlexData()
    }

    private fun cleanCacheAndReload() {
        flexWrapperView?.cleanAllCache()
        reloadContent()
    }

    /**
     * Enables caching under the current page's input string, then loads the home tab template with
     * actionModel's input in centered loading mode.
     */
    private fun setupFlexData() {
        flexWrapperView?.setCacheEnable(actionModel?.input?.toString() ?: "")
        flexWrapperView?.dataSetup(
                ComponentPagesTemplateMapper.HOME_TAB_KEY_PAGE,
                actionModel?.input,
                null,
                null,
                FlexLoadingMode.Center
        )
    }

    /**
     * Called when the already-active home entry is selected again: scroll content to the top and
     * expand the app bar with animation.
     */
    override fun reselectedThis() {
        flexWrapperView?.scrollToTop()
        appBarLayout?.setExpanded(true, true)
    }

    /* Custom Stuff */

    private fun setFidiboxVisible(visible: Boolean) {
        // Hiding only changes visibility; views added by earlier calls stay in fidiboxContainer.
        if (visible) {
            fidiboxContainer.visibility = View.VISIBLE
            addFidiboxView()
        } else
            fidiboxContainer.visibility = View.GONE
    }

    /**
     * Sets bold font and tabUnSelected size but no color, so the text keeps the colour from
     * layout_of_custom_tab. Used for the selected tab, while applyDefaultTabView also applies
     * textColorSecondary to the tabs that are not selected.
     */
    private fun applyUnselectedTabView(tab: TabLayout.Tab?) {
        tab?.customView = null
        val tabText = LayoutInflater.from(context).inflate(R.layout.layout_of_custom_tab, null) as TextView
        tabText.typeface = FontHelper.getMainBoldFont(context)
        tabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.tabUnSelected))
        tab?.customView = tabText
    }

    private fun applyDefaultTabView(tab: TabLayout.Tab?) {
        tab?.customView = null
        val tabText = LayoutInflater.from(context).inflate(R.layout.layout_of_custom_tab, null) as TextView
        tabText.typeface = FontHelper.getMainBoldFont(context)
        tabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.tabUnSelected))

        tabText.setTextColor(
                ContextCompat.getColor(requireContext(),
                        AttributeHelper.get(requireActivity(), android.R.attr.textColorSecondary)))

        tab?.customView = tabText
    }

    /**
     * Inflates a new Fidibox layout, points fidiboxTimeView at its time field, and attaches it so
     * the countdown receiver updates this visible copy.
     */
    private fun addFidiboxView() {
        val fidiboxView = LayoutInflater.from(context).inflate(R.layout.home_fidibox_layout, null, false)
        val fidiboxArea = fidiboxView.findViewById<View>(R.id.fidiboxArea) as RelativeLayout
        fidiboxTimeView = fidiboxView.findViewById(R.id.time)
        fidiboxTimeView!!.typeface = FontHelper.mainFont(context)

        fidiboxArea.setOnClickListener {
            requireActivity().startActivityForResult(Intent(activity, QRActivity::class.java), 777)
        }

        fidiboxContainer.addView(fidiboxView)
    }

    /**
     * The swipe indicator is stopped even when offline, where no request is made.
     */
    private fun finishRefresh() {
        if (isOnline()) {
            reloadTabsFromServer()
        }
        mainSwipeRefreshView?.isRefreshing = false
    }

    /**
     * The divider is added on every SUCCESS result, including ones where populateTabs returns
     * early because tabs already exist.
     */
    private fun showTabs(list: List<HomeTab>) {
        populateTabs(list)
        tabDivider.addView(DividerComponent(requireContext()))
    }


    /**
     * A null count is not equal to 0, so it leaves the counter visible; only exactly 0 hides it.
     */
    private class BasketCountObserver(private val textView: TextView) : Observer<Int> {
        override fun onChanged(integer: Int?) {
            textView.text = PersianClass.farsiNumbers(integer)
            if (integer != 0) {
                textView.visibility = View.VISIBLE
            } else {
                textView.visibility = View.GONE
            }
        }
    }

    private fun hasTabs(): Boolean {
        return tabLayout.tabCount > 0
    }


    /**
     * An empty list hides the strip; an existing first tab makes later results no-ops, so tabs and
     * the selection listener are added only once.
     */
    private fun populateTabs(tabList: List<HomeTab>) {
        tabLayout.visibility = View.VISIBLE
        if (tabList.isEmpty()) {
            tabLayout.visibility = View.GONE
            return
        }

        if (tabLayout.getTabAt(0) != null)
            return

        // Tabs are added from last to first, so list index i sits at position size - 1 - i; with
        // three tabs, entry 0 is at position 2.
        for (i in tabList.size - 1 downTo 0) {
            val tab = tabList[i]
            val tab2 = tabLayout.newTab().setText(tab.title).setTag(tab.actionHandleModel)
            applyDefaultTabView(tab2)
            tabLayout.addTab(tab2)
        }



        for (i in tabList.indices) {
            val tab = tabList[i]
            // active must be non-null for every entry checked, or the !! throws; the first active
            // entry becomes the selection, and if none is active, no tab content is loaded here.
            if (!tab.active!!) continue
            val tabAt = tabLayout.getTabAt(tabList.size - 1 - i)
            // If the listener below already existed, this selection would run setupFlexData twice;
            // it is added afterwards, so the loop does this initial setup itself.
            tabLayout.selectTab(tabAt, true)
            actionModel = tab.actionHandleModel

            setupFlexData()
            applyUnselectedTabView(tabAt)
            sendTabAnalytics(tabAt)
            break
        }

        refreshReadingBooksSection()

        // Scroll the tab strip to the selected tab
        tabLayout.post { tabLayout.setScrollPosition(tabLayout.selectedTabPosition, 0f, false) }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs without an ActionHandleModel tag are ignored, leaving the previous content
                // and actionModel unchanged.
                val model = tab.tag as ActionHandleModel?
                if (model != null) {
                    clearContainers()
                    actionModel = model
                    setupFlexData()
                    applyUnselectedTabView(tab)
                    sendTabAnalytics(tab)
                    refreshReadingBooksSection()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                applyDefaultTabView(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }


    /**
     * homeFragment must be assigned before clicked runs, or the lateinit access throws.
     */
    class FidiboxHandlingListener : FidiboxTimer.OnFidiboxClickInterface {
        lateinit var homeFragment: HomeFragment

        override fun clicked() {
            homeFragment.resetAndReload()
        }
    }

    companion object {
        /**
         * The model goes straight into the field rather than into arguments, and a null argument
         * leaves actionModel null.
         */
        fun newInstance(actionHandleModel: ActionHandleModel?): HomeFragment {
            val args = HomeFragment()
            if (actionHandleModel != null) {
                args.actionModel = actionHandleModel
            }
            return args
        }

        fun newInstance(): HomeFragment {

            return HomeFragment()
        }
    }

    override fun getScreenNameForAnalytics(): String {
        return ""
    }
}
