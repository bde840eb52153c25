/*
 * Shows the special page as a flex component list that is loaded through FlexComponentWrapperView,
 * and shows an offline header in its place when there is no network. An optional ActionHandleModel
 * input acts as the cache key and is passed to dataSetup. Without one, the key falls back to
 * SPECIAL_KEY_PAGE. Every reload path first calls clearContent and then either loads the content
 * or shows the offline view. Two broadcast receivers are registered only between onResume and
 * onPause, and they trigger a full refresh or a page reload. The view also keeps a subscription
 * badge and a basket count badge up to date.
 */
package com.quarevex

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.melsaVik.componentFlexViews.componentFlexCore.ComponentPagesTemplateMapper
import com.melsaVik.componentFlexViews.componentFlexCore.FlexComponentWrapperView
import com.enums.FlexLoadingMode
import com.fennodor.FidiboxCheckerMode
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.KeyMapper
import com.fennodor.helpers.PersianClass
import com.fennodor.helpers.StaticMethods
import com.fennodor.models.ActionHandleModel
import com.fennodor.superClasses.BaseFragment
import com.soldaria.R
import com.google.android.material.appbar.AppBarLayout
import com.dorririx.FragmentCentralManger
import com.dorririx.OfflineView

import fennodor.bookModule.repositories.BasketRepository
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.fidiboxmodule.FidiboxKeyMapper
import fennodor.com.fidiboxmodule.QRActivity
import fennodor.testapp.com.subscriptionmodule.SubscriptionConfig

class SpecialPageFragment : BaseFragment() {

    var flexWrapper: FlexComponentWrapperView? = null
    private var action: ActionHandleModel? = null
    private var apiClient: APIClient? = null
    var appBarLayout: AppBarLayout? = null
    lateinit var offlineContainer: FrameLayout
    lateinit var timeView: TextView
    var plusBadge: ImageView? = null

    /**
     * This receiver answers SPECIAL_PAGE_REFRESH_KEY broadcasts by clearing every cache, not just
     * this page's.
     */
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            refreshAll()
        }
    }

    /**
     * This receiver answers PLUS_DEACTIVATE_NOTIFY broadcasts with a plain reload that keeps the
     * cache.
     */
    private val refreshPlusVitrin = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            reloadPage()
        }

    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_special_page
    }

    companion object {
        /**
         * The action is set directly on the instance rather than put in arguments. Its input
         * selects both the cache key and the data passed to dataSetup.
         */
        fun newInstance(action: ActionHandleModel?): SpecialPageFragment {
            val fragment = SpecialPageFragment()
            fragment.action = action
            return fragment
        }

        fun newInstance(): SpecialPageFragment {

            return SpecialPageFragment()
        }
    }

    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        FragmentCentralManger(requireContext())

        bindViews(view)
        // The wrapper has to be marked active before the first load. onDestroyView clears the flag
        // again.
        setFlexParentActive(true)
        onDataRefreshed()
        loadOrShowOffline()
    }

    private fun setFlexParentActive(activeState: Boolean) {
        flexWrapper?.parentIsActive = activeState
    }

    private fun bindViews(view: View) {
        appBarLayout = view.findViewById(R.id.mainAppBar)
        flexWrapper = view.findViewById<FlexComponentWrapperView>(R.id.flexWrapperView)
        swipeRefreshView = view.findViewById(R.id.swipeRefreshView)
        offlineContainer = view.findViewById(R.id.offlineContainer)

        val fidiboxContainer = view.findViewById<FrameLayout>(R.id.fidiboxContainer)

        val titleOfFragment = view.findViewById<TextView>(R.id.titleOfFragment)
        titleOfFragment.text = getString(R.string.specialNavItemLabel)

        //fidibox
        val fidiboxView = LayoutInflater.from(context).inflate(R.layout.home_fidibox_layout, null, false)
        val fidiboxArea = fidiboxView.findViewById<RelativeLayout>(R.id.fidiboxArea)
        timeView = fidiboxView.findViewById<TextView>(R.id.time)
        timeView.typeface = FontHelper.mainFont(context)

        fidiboxArea.setOnClickListener {
            val intent = Intent(this.activity, QRActivity::class.java)
            // Starting the activity through the host activity sends the result with request code
            // 777 to that activity's onActivityResult, not to this fragment.
            this.activity?.startActivityForResult(intent, 777)
        }

        if (FidiboxCheckerMode.getIsBoxMode(this.activity)) {
            setBoxModeVisible(true)
        } else {
            setBoxModeVisible(false)
        }


        plusBadge = view.findViewById(R.id.profilePlusBadge)
        updatePlusBadgeVisibility()

        val basketCount = view.findViewById<TextView>(R.id.basketCount)
        BasketRepository.basketCount.observe(viewLifecycleOwner, BasketCountObserver(basketCount))

    }

    fun setBoxModeVisible(isVisible: Boolean) {
    }

    private fun onDataRefreshed() {
    }


    override fun onResume() {
        super.onResume()
        manageReceiver(true)
    }

    override fun onPause() {
        manageReceiver(false)
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        setFlexParentActive(false)
    }

    /**
     * With a network, only this page's cache key is cleared before reloading. Without one, the
     * offline header replaces the content.
     */
    override fun onSwipeRefresh() {
        if (StaticMethods.isNetworkAvailable(requireContext(), false)) {
            flexWrapper?.cleanCache(action?.input?.toString() ?: ComponentPagesTemplateMapper.SPECIAL_KEY_PAGE)
            resetAndLoad()
            onDataRefreshed()
        } else {
            showOfflineView()
        }
    }

    override fun onUserAccountChanged(userIsLogin: Boolean) {
        super.onUserAccountChanged(userIsLogin)
        refreshAll()
    }

    override fun onUserSubscriptionChanged() {
        super.onUserSubscriptionChanged()
        updatePlusBadgeVisibility()
    }

    private fun updatePlusBadgeVisibility() {
        // The badge is shown exactly when the user has a subscription. onUserSubscriptionChanged
        // calls this again to keep it current.
        if (SubscriptionConfig.isUserHasSub(requireContext())) {
            plusBadge?.visibility = View.VISIBLE
        } else {
            plusBadge?.visibility = View.GONE
        }
    }

    private fun resetAndLoad() {
        clearContent()
        loadContent()
    }

    /**
     * This differs from onSwipeRefresh because it clears every cached page, not just this page's
     * key. An account change or a refresh broadcast triggers it.
     */
    private fun refreshAll() {
        onDataRefreshed()
        flexWrapper?.cleanAllCache()
        resetAndLoad()
    }

    /**
     * Registration and unregistration are paired across onResume and onPause. unregisterReceiver
     * throws for a receiver that is not registered, so this order must be kept.
     */
    private fun manageReceiver(register: Boolean) {
        if (register) {
            context?.registerReceiver(refreshPlusVitrin, IntentFilter(FidiboxKeyMapper.PLUS_DEACTIVATE_NOTIFY))
            context?.registerReceiver(refreshReceiver, IntentFilter(KeyMapper.SPECIAL_PAGE_REFRESH_KEY))
        } else {
            context?.unregisterReceiver(refreshPlusVitrin)
            context?.unregisterReceiver(refreshReceiver)
        }
    }

    private fun loadContent() {
        // Caching has to be enabled for the same key that onSwipeRefresh clears. Otherwise a swipe
        // would not drop this page's stored data.
        flexWrapper?.setCacheEnable(action?.input?.toString() ?: ComponentPagesTemplateMapper.SPECIAL_KEY_PAGE)
        flexWrapper?.dataSetup(ComponentPagesTemplateMapper.SPECIAL_KEY_PAGE, action?.input, null, null, FlexLoadingMode.Center)
    }

    private fun loadOrShowOffline() {
        if (StaticMethods.isNetworkAvailable(requireContext(), false)) {
            loadContent()
        } else {
            showOfflineView()

        }
    }

    private fun showOfflineView() {
        clearContent()
        // The offline view is added as a scrollable header of the emptied wrapper. Its refresh
        // button runs reloadPage, which checks the network again.
        flexWrapper?.addScrollableHeader(OfflineView(requireContext(), object : OfflineView.OnRefreshClickInterface {
            override fun clicked() {
                reloadPage()
            }

        }))
    }

    /**
     * This clears any views in offlineContainer and resets the wrapper, so loading or showing the
     * offline header starts from an empty page.
     */
    private fun clearContent() {
        apiClient?.cancelRequest()
        offlineContainer.removeAllViews()
        flexWrapper?.resetView()
    }

    private fun reloadPage() {
        clearContent()
        loadOrShowOffline()
    }

    override fun getScreenNameForAnalytics(): String {
        return ""
    }

    override fun reselectedThis() {

        flexWrapper?.scrollToTop()
        appBarLayout?.setExpanded(true, true)
    }

    override fun configViewModel() {
    }
    class BasketCountObserver(private val textView: TextView) : Observer<Int> {
        /**
         * Only a count of exactly 0 hides the badge. Null keeps it visible.
         */
        override fun onChanged(data: Int?) {
            textView.text = PersianClass.farsiNumbers(data)
            textView.visibility = if (data != null && data == 0) View.GONE else View.VISIBLE
        }

    }
}
