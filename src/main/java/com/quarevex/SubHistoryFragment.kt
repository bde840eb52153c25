/*
 * Shows the user's subscription plan history as three tabs (done, reserved, active) in a
 * ViewPager2, fed by SubPlanHistoryViewModel. onCreateViewBase binds the views, sets the toolbar
 * subscription button and starts a fetch. The observer in configViewModel then hides the error
 * layout and rebuilds the pager on success, or shows the error layout on error. The retry button
 * and subscription changes both run the same fetch again. Tab titles come from a mediator
 * strategy, and fonts change by swapping a freshly inflated custom view on every selection change.
 */
package com.quarevex

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.welnonex.MainActivity
import com.fennodor.AnalyticEventName
import com.fennodor.helpers.FontHelper
import com.fennodor.interfaces.VMStatus
import com.fennodor.superClasses.BaseFragment
import com.fennodor.views.MainButton
import com.soldaria.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melleRio.SubPlanHistoryViewModel

import fennodor.testapp.com.subscriptionmodule.SubscriptionConfig
import fennodor.testapp.com.subscriptionmodule.adapters.SubHistoryPagerAdapter
import fennodor.testapp.com.subscriptionmodule.adapters.SubHistoryPagerAdapter.HistoryChild
import fennodor.testapp.com.subscriptionmodule.enums.SubHistoryTabs
import fennodor.testapp.com.subscriptionmodule.models.SubPlanHistoryModel
import fennodor.testapp.com.subscriptionmodule.views.SmallSubButton

class SubHistoryFragment : BaseFragment() {

    private var tabLayout: TabLayout? = null
    private var subButton: SmallSubButton? = null
    private var viewPager: ViewPager2? = null
    private var pagerAdapter: SubHistoryPagerAdapter? = null
    private var viewModel: SubPlanHistoryViewModel? = null
    private var errorLayout: View? = null
    private var retryButton: MainButton? = null

    companion object {
        fun newInstance(): SubHistoryFragment {
            return SubHistoryFragment()
        }
    }

    /**
     * The observer is bound to viewLifecycleOwner, so the view must exist by this call. A
     * non-ERROR status without data, such as SUCCESS with null data, leaves the screen as it is.
     */
    override fun configViewModel() {
        viewModel = ViewModelProvider(this).get(SubPlanHistoryViewModel::class.java)
        viewModel?.planHistory?.observe(viewLifecycleOwner, Observer {
            val data = it.data

            if (it.status == VMStatus.SUCCESS && data != null) {
                errorLayout?.visibility = View.GONE

                showHistory(data)
            } else if (it.status == VMStatus.ERROR) {
                errorLayout?.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Every successful result builds a new adapter and attaches a new TabLayoutMediator, which
     * refills the tabs from that adapter. Index 2 is the active tab only because buildTabChildren
     * returns done, reserved, active in that order.
     */
    private fun showHistory(history: SubPlanHistoryModel) {
        val children = buildTabChildren(history)

        pagerAdapter = SubHistoryPagerAdapter(requireActivity() as AppCompatActivity, children)

        viewPager?.adapter = pagerAdapter
        tabLayout?.let { tabs ->
            viewPager?.let {
                TabLayoutMediator(tabs, it, TabTitleBinder(tabs, this, children)).attach()
            }
        }

        // This runs before the page change below, so that change fires the tab listener and
        // restyles the chosen tab in bold.
        resetTabStyles()

        // Open on the active plans tab
        viewPager?.setCurrentItem(2, false)
    }

    /**
     * The error layout is hidden first so a stale error isn't shown while the request runs; the
     * result arrives through the planHistory observer.
     */
    private fun reloadData() {
        errorLayout?.visibility = View.GONE
        viewModel?.fetchDataFromServer()
    }

    /**
     * The list order fixes the tab positions 0 to 2, which showHistory and TabTitleBinder both
     * rely on. A null history or null section is passed on to the child fragment as it is.
     */
    private fun buildTabChildren(history: SubPlanHistoryModel): ArrayList<HistoryChild> {
        val doneChild = HistoryChild(getString(R.string.plusDoneTabTitle), SubChildHistoryFragment.newInstance(history.history?.passed, SubHistoryTabs.Done))
        val reservedChild = HistoryChild(getString(R.string.plusReservedTabTitle), SubChildHistoryFragment.newInstance(history.history?.future, SubHistoryTabs.Reserved))
        val activeChild = HistoryChild(getString(R.string.plusActiveTabTitle), SubChildHistoryFragment.newInstance(history.history?.active, SubHistoryTabs.Active))

        return arrayListOf(doneChild, reservedChild, activeChild)
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_sub_history
    }

    override fun getScreenNameForAnalytics(): String {
        return AnalyticEventName.PlusHistoryPageOpen.name
    }

    /**
     * Called once from onCreateViewBase. The toolbar button casts the host activity to
     * MainActivity, so this fragment only works inside that activity.
     */
    private fun initViews(view: View) {
        tabLayout = view.findViewById(R.id.tabLayout)
        viewPager = view.findViewById(R.id.viewPager)
        errorLayout = view.findViewById(R.id.errorLayout)
        retryButton = view.findViewById(R.id.retryButton)
        subButton = view.findViewById(R.id.subToolbarButton)

        (view.findViewById(R.id.titleOfFragment) as TextView).text = getString(R.string.plusHistoryPageName)
        subButton?.setSafeClickListener {
            (activity as MainActivity).showSubPurchasePage()
        }

        // Tabs are restyled by replacing their custom view rather than editing it; reselecting a
        // tab changes nothing.
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                styleSelectedTab(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                styleUnselectedTab(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        retryButton?.setSafeClickListener {
            reloadData()
        }
    }

    private fun styleSelectedTab(tab: TabLayout.Tab?) {
        // Clearing first means the new inflated TextView replaces the old one instead of being
        // added beside it; each call inflates a fresh view.
        tab?.customView = null
        (LayoutInflater.from(context).inflate(R.layout.layout_of_custom_tab, null) as TextView).apply {
            typeface = FontHelper.getMainBoldFont(this@SubHistoryFragment.context)

            tab?.customView = this
        }
    }

    private fun styleUnselectedTab(tab: TabLayout.Tab?) {
        tab?.customView = null
        (LayoutInflater.from(context).inflate(R.layout.layout_of_custom_tab, null) as TextView).apply {
            typeface = FontHelper.mainFont(this@SubHistoryFragment.context)

            tab?.customView = this
        }
    }

    /**
     * The first matching state wins, so a user who is in a subscription never sees the expired
     * text. If no branch matches, the button keeps its previous style and text.
     */
    private fun updateSubButton() {
        when {
            SubscriptionConfig.userIsInSub(requireContext()) -> {
                subButton?.changeStyle(SmallSubButton.ButtonStyle.TEXT_BUTTON)
                subButton?.text = getString(R.string.reservePlus)
            }
            SubscriptionConfig.userIsExpire(requireContext()) -> {
                subButton?.changeStyle(SmallSubButton.ButtonStyle.FILL)
                subButton?.text = getString(R.string.extendPlan)
            }
            SubscriptionConfig.userIsFirstTime(requireContext()) -> {
                subButton?.changeStyle(SmallSubButton.ButtonStyle.FILL)
                subButton?.text = getString(R.string.buyPlusAccount)
            }
        }
    }

    private fun resetTabStyles() {
        tabLayout?.let {
            // Each tab is styled on its own, so the reverse order does not change the result.
            for (i in it.tabCount - 1 downTo 0) {
                styleUnselectedTab(it.getTabAt(i))
            }
        }
    }

    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        // The fragment instance is kept across configuration changes; the views are still rebuilt
        // and fetched again through this method.
        setRetainInstance(true)

        initViews(view)
        updateSubButton()
        reloadData()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * A change in subscription can change both the button state and the history, so both are
     * refreshed.
     */
    override fun onUserSubscriptionChanged() {
        super.onUserSubscriptionChanged()

        updateSubButton()
        reloadData()
    }

    /**
     * Titles are looked up by position in the same list given to the adapter, so both must hold
     * the same items in the same order.
     */
    private class TabTitleBinder(layout: TabLayout, fragment: SubHistoryFragment, val list: ArrayList<HistoryChild>) : TabLayoutMediator.TabConfigurationStrategy {
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            tab.text = list[position].title
        }
    }
}
