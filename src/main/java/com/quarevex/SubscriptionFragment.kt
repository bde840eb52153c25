/*
 * Shows a subscription page that a flex component wrapper builds, picking the page template from
 * the user's subscription state and showing an offline view when there is no network.
 * onCreateViewBase binds the views, marks the wrapper's parent active and starts the first load.
 * Every reload passes through cancelAndReset, so the wrapper is reset before new content is added.
 * A broadcast receiver, registered in onResume and unregistered in onPause, reloads the page when
 * a deactivation notification arrives. A subscription change clears all cache, reloads the page
 * and rebuilds the badge, the sticky purchase button and the status header.
 */
package com.quarevex

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.welnonex.MainActivity
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentPagesTemplateMapper
import com.melsaVik.componentFlexViews.componentFlexCore.FlexComponentWrapperView
import com.enums.FlexLoadingMode
import com.fennodor.helpers.PersianClass
import com.fennodor.helpers.StaticMethods
import com.fennodor.helpers.UserInfoManager
import com.fennodor.models.ActionHandleModel
import com.fennodor.superClasses.BaseFragment
import com.soldaria.R
import com.google.android.material.appbar.AppBarLayout
import com.dorririx.FragmentCentralManger
import com.dorririx.OfflineView
import com.dorririx.ProductConverter
import com.ixritix.LocalBooksRepository
import fennodor.bookModule.model.HoldBook
import fennodor.bookModule.repositories.BasketRepository
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.fidiboxmodule.FidiboxKeyMapper
import fennodor.testapp.com.subscriptionmodule.SubscriptionConfig
import fennodor.testapp.com.subscriptionmodule.helpers.SubPlanDescriptionTooltip
import fennodor.testapp.com.subscriptionmodule.interfaces.PlanLimitationViewCallback
import fennodor.testapp.com.subscriptionmodule.models.PlanTooltip
import fennodor.testapp.com.subscriptionmodule.views.StickySubButton
import fennodor.testapp.com.subscriptionmodule.views.SubStatusView

/**
 * Implements PlanLimitationViewCallback because the SubStatusView header gets this fragment as its
 * limitationCallback, which routes its library, purchase and tooltip events back here.
 */
class SubscriptionFragment : BaseFragment(), PlanLimitationViewCallback {
    private var flexWrapperView: FlexComponentWrapperView? = null
    /**
     * Set only through newInstance(actionHandleModel). When its input is non-null, that input's
     * string is the cache key and is passed to the wrapper as page input; otherwise the page id is
     * the cache key.
     */
    private var action: ActionHandleModel? = null
    private var stickySubButton: StickySubButton? = null
    private var apiClient: APIClient? = null
    private var profileBadge: ImageView? = null
    private var appBar: AppBarLayout? = null

    override fun getScreenNameForAnalytics(): String {
        return ""
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_sub_page
    }

    override fun onLibraryCardClicked() {
        (activity as MainActivity).showSubLibrary()
    }

    override fun onPlanPurchaseClicked() {
        (activity as MainActivity).showSubPurchasePage()
    }
    /**
     * With a network, only the cache entry keyed by the action input's string is cleaned (an empty
     * string when there is no action), then the page reloads. Without one, the offline view
     * replaces the content.
     */
    override fun onSwipeRefresh() {
        if (StaticMethods.isNetworkAvailable(requireContext(), false)) {
            flexWrapperView?.cleanCache(action?.input?.toString() ?: "")
            cancelAndLoad()
        } else
            showOfflineView()
    }

    override fun configViewModel() {
    }
    override fun showTooltip(tooltip: PlanTooltip) {
        showPlanTooltip(tooltip)
    }

    private fun setParentActive(active: Boolean) {
        flexWrapperView?.parentIsActive = active
    }

    /**
     * Registration here pairs with unregistration in onPause, so the receiver is registered only
     * while the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        manageReceiver(true)
    }

    override fun onPause() {
        // Unregisters before super.onPause, keeping each unregister matched to the register from
        // the preceding onResume.
        manageReceiver(false)
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Marks the wrapper's parent inactive once the view is gone. This is the counterpart of
        // the setParentActive(true) call in onCreateViewBase.
        setParentActive(false)
    }

    /**
     * Fires for intents matching FidiboxKeyMapper.PLUS_DEACTIVATE_NOTIFY and reloads the page from
     * scratch.
     */
    private val refreshPlusVitrin: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            reloadContent()
        }
    }
    /**
     * Shared by the broadcast receiver and the offline view's retry button. It resets first, then
     * checks the network again, so a retry while still offline shows the offline view once more.
     */
    private fun reloadContent() {
        cancelAndReset()
        loadOfflineOrError()
    }

    override fun onUserSubscriptionChanged() {
        super.onUserSubscriptionChanged()
        clearCacheAndReload()
        refreshSubscriptionViews()
    }

    /**
     * Builds the tooltip bound to the view lifecycle owner and shows it below the anchor view
     * carried in the PlanTooltip.
     */
    private fun showPlanTooltip(planTooltip: PlanTooltip) {
        SubPlanDescriptionTooltip(planTooltip.title, planTooltip.text)
            .create(requireContext(), viewLifecycleOwner)
            .showAlignBottom(planTooltip.anchorView)
    }

    override fun reselectedThis() {
        flexWrapperView?.scrollToTop()
        // Expands the app bar with animation so the header is visible again after scrolling to the
        // top.
        appBar?.setExpanded(true, true)
    }
    fun manageReceiver(`is`: Boolean) {
        if (`is`) {
            context?.registerReceiver(
                refreshPlusVitrin,
                IntentFilter(FidiboxKeyMapper.PLUS_DEACTIVATE_NOTIFY)
            )
        } else {
            context?.unregisterReceiver(refreshPlusVitrin)
        }
    }

    private fun getSubscriptionBooks(): ArrayList<HoldBook> {
        // A new repository is built on each call; requireContext throws if the fragment is
        // detached.
        val localBooksRepository = LocalBooksRepository(requireContext())
        return localBooksRepository.getAllMySubscriptionBooks(0)
    }

    private fun clearCacheAndReload() {
        flexWrapperView?.cleanAllCache()
        cancelAndLoad()
    }

    private fun loadOfflineOrError() {
        if (StaticMethods.isNetworkAvailable(requireContext(), false)) {
            loadPage()
        } else {
            showOfflineView()
        }
    }

    /**
     * Resets before adding the offline view, so it appears as the only scrollable header rather
     * than on top of stale content.
     */
    private fun showOfflineView() {
        cancelAndReset()
        flexWrapperView?.apply {
            addScrollableHeader(OfflineView(requireContext(), object : OfflineView.OnRefreshClickInterface {
                override fun clicked() {
                    reloadContent()
                }
            }))
        }
    }

    private fun cancelAndReset() {
        apiClient?.cancelRequest()
        flexWrapperView?.resetView()
    }

    private fun cancelAndLoad() {
        cancelAndReset()
        loadPage()
    }

    /**
     * Example: a user who is in a subscription gets the active page, and an expired user gets the
     * expire page. First-time users and everyone else both get the new-user page.
     */
    private fun loadPage() {
        val pageId = when {
            SubscriptionConfig.userIsInSub(requireContext()) -> ComponentPagesTemplateMapper.SUBSCRIPTION_ACTIVE_KEY_PAGE

            SubscriptionConfig.userIsExpire(requireContext()) -> ComponentPagesTemplateMapper.SUBSCRIPTION_EXPIRE_KEY_PAGE

            SubscriptionConfig.userIsFirstTime(requireContext()) -> ComponentPagesTemplateMapper.SUBSCRIPTION_NEW_KEY_PAGE
            else -> ComponentPagesTemplateMapper.SUBSCRIPTION_NEW_KEY_PAGE
        }
        flexWrapperView?.apply {
            // With no action input, pageId doubles as the cache key, so each template caches
            // separately.
            setCacheEnable(if(action?.input == null) pageId else action?.input.toString())
            dataSetup(pageId, action?.input,  actionUrl = null, extraInput = null, FlexLoadingMode.Center)
        }
    }

    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        FragmentCentralManger(requireContext())
        // Views must be bound before setParentActive and loading, because both act on
        // flexWrapperView.
        bindViews(view)
        setParentActive(true)
        loadOfflineOrError()
    }

    private fun bindViews(v: View) {
        appBar = v.findViewById(R.id.mainAppBar)
        stickySubButton = v.findViewById(R.id.stickyPlusButton)
        flexWrapperView = v.findViewById(R.id.flexWrapperView)
        // swipeRefreshView is assigned here although this class does not declare it; the refresh
        // gesture reaches onSwipeRefresh.
        swipeRefreshView = v.findViewById(R.id.swipeRefreshView)
        profileBadge = v.findViewById(R.id.profilePlusBadge)
        // Runs after all lookups so that the badge, sticky button and wrapper exist when their
        // visibility is set.
        refreshSubscriptionViews()
        stickySubButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                (activity as MainActivity).showSubPurchasePage()
            }
        })
        val basketCount = v.findViewById<TextView>(R.id.basketCount)
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed.
        BasketRepository.basketCount.observe(
            viewLifecycleOwner,
            BasketCountObserver(
                basketCount
            )
        )
    }

    /**
     * The badge follows isUserHasSub. First-time users get the sticky purchase button with top
     * padding reserved and no header. Otherwise the button and padding are removed, and logged-in
     * users get a SubStatusView header built from their subscription books.
     */
    private fun refreshSubscriptionViews() {
        if (SubscriptionConfig.isUserHasSub(requireContext()))
            profileBadge?.visibility = View.VISIBLE
        else
            profileBadge?.visibility = View.GONE

        if (SubscriptionConfig.userIsFirstTime(requireContext())) {
            stickySubButton?.visibility = View.VISIBLE
            updatePaddingForButton(true)
            flexWrapperView?.clearViewHeader()
        } else {
            stickySubButton?.visibility = View.GONE
            updatePaddingForButton(false)
            if (UserInfoManager.userIsLogin(requireContext())) {
                flexWrapperView?.addViewHeader(
                    SubStatusView(requireContext()).apply {
                        limitationCallback = this@SubscriptionFragment
                        subProducts = (
                            ProductConverter.getSimpleProductList(
                                getSubscriptionBooks()
                            )
                        )
                        initView(
                            SubscriptionConfig.isUserHasSub(requireContext()),
                            SubscriptionConfig.getCurrentPlan(requireContext())
                        )
                    }
                )
            } else {
                flexWrapperView?.clearViewHeader()
            }
        }
    }

    /**
     * A null or zero count hides the badge. Any other count shows it. The text is set in every
     * case through PersianClass.farsiNumbers.
     */
    class BasketCountObserver(private val basketCount: TextView) : Observer<Int> {
        override fun onChanged(t: Int?) {
            if (t != null && t!=0) {
                basketCount.visibility = View.VISIBLE
            }
            else
                basketCount.visibility = View.GONE
            basketCount.text = PersianClass.farsiNumbers(t)
        }
    }

    /**
     * Waits for the next global layout so measuredHeight is real, then removes the listener so it
     * runs once. Example: a button measuring 56 px gives the wrapper 56 px of top padding when
     * shown, and 0 when hidden. Each call adds its own listener.
     */
    private fun updatePaddingForButton(`is`: Boolean) {
        stickySubButton?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                stickySubButton?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                val height = stickySubButton?.measuredHeight ?: 0
                val padding = stickySubButton?.paddingTop ?: 0
                flexWrapperView?.apply {
                    setPadding(
                        paddingLeft,
                        if (`is`) height else 0,
                        paddingRight,
                        paddingBottom
                    )
                }
            }
        })
    }

    companion object {
        fun newInstance(): SubscriptionFragment {
            return SubscriptionFragment()
        }

        /**
         * Stores the action before the fragment is attached; loadPage later reads its input.
         */
        fun newInstance(actionHandleModel: ActionHandleModel?): SubscriptionFragment {
            val fragment =
                SubscriptionFragment()
            fragment.action = actionHandleModel
            return fragment
        }
    }

}
