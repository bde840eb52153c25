/*
 * Shows the library screen, with two tabs whose content fragments are swapped into a child
 * container, plus toolbar controls for sync, basket count, profile and a subscription badge.
 * onCreateViewBase first binds the views, then builds the tabs. A tab selection loads its fragment
 * after a short delay, restyles the tab and sends an analytics event. Styling, the delayed load
 * and analytics all read the tab's MyFennodorTabs tag. The hosting MainActivity drives the sync
 * spinner through LibrarySyncInterface once onResume registers this fragment, and onResume also
 * matches the spinner to the sync state at that moment.
 */
package com.quarevex

import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.welnonex.MainActivity
import com.fennodor.AnalyticEventName
import com.fennodor.CoreAnalyticsHandler
import com.fennodor.helpers.AttributeHelper
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PersianClass
import com.fennodor.superClasses.BaseFragment
import com.soldaria.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.dorririx.FragmentCentralManger
import fennodor.bookModule.interfaces.LibrarySyncInterface
import fennodor.bookModule.repositories.BasketRepository
import fennodor.testapp.com.subscriptionmodule.SubscriptionConfig

/**
 * Hosts two tabs whose child fragments swap into myFennodorChildContainer, plus the toolbar's sync
 * spinner, basket count and subscription badge.
 */
class MyFennodorFragment : BaseFragment(), LibrarySyncInterface {

    /**
     * Nullable, so reselectedThis does nothing if views were never bound.
     */
    private var appBarLayout: AppBarLayout? = null
    private lateinit var syncButton: ImageButton
    private lateinit var tabLayout: TabLayout
    /**
     * Decides which tab updateSelectedTab selects. It is set only by newInstance or changeTabView
     * and is not saved in a Bundle, so a fragment the system recreates starts at All.
     */
    private var currentTab: MyFennodorTabs = MyFennodorTabs.All
    private var profileBadge: ImageView? = null

    enum class MyFennodorTabs { All, MyShelf }

    companion object {
        fun newInstance(currentTab: MyFennodorTabs): MyFennodorFragment =
            MyFennodorFragment().apply { this.currentTab = currentTab }

        fun newInstance() = MyFennodorFragment()
    }

    /**
     * Selecting a tab here fires the tab listener, which loads and styles it, but only if that tab
     * is not already selected.
     */
    fun changeTabView(type: MyFennodorTabs) {
        currentTab = type
        updateSelectedTab()
    }

    // ─── Internal Tab Logic ────────────────────────────────────────────────────

    private fun showChildFragment(fragment: BaseFragment) {
        // If the fragment is detached when the delayed load runs, context is null and nothing is
        // shown.
        context?.let {
            val manager = FragmentCentralManger(it)
            manager.changeChildFragment(childFragmentManager, R.id.myFennodorChildContainer, fragment)
        }
    }


    private fun loadTabFragmentDelayed(tab: MyFennodorTabs) {
        // The 300 ms delay pushes the child fragment swap past the tab change. The Handler binds
        // to the looper of the calling thread, which is the main thread for these callers.
        Handler().postDelayed({
            when (tab) {
                MyFennodorTabs.All -> showChildFragment(LibraryFragment.newInstance())
                MyFennodorTabs.MyShelf -> showChildFragment(DashboardFragment.newInstance())
            }
        }, 300)
    }

    private fun updateSubscriptionBadge() {
        // requireContext throws if the fragment is not attached, so this needs to run while
        // attached, as it does from bindViews and onUserSubscriptionChanged.
        val ctx = requireContext()
        if (SubscriptionConfig.isUserHasSub(ctx)) {
            profileBadge?.visibility = View.VISIBLE
        } else {
            profileBadge?.visibility = View.GONE
        }
    }

    private fun sendTabAnalytics(type: MyFennodorTabs) {
        // Each tab maps to its own analytics event name, and the event is sent on every selection
        // that reaches applySelectedTabStyle.
        when (type) {
            MyFennodorTabs.All -> CoreAnalyticsHandler.sendEventToAnalytics(requireContext(), AnalyticEventName.AllBooksTab.name)
            MyFennodorTabs.MyShelf -> CoreAnalyticsHandler.sendEventToAnalytics(requireContext(), AnalyticEventName.AllCustomTab.name)
        }
    }


    private fun bindViews(view: View) {
        appBarLayout = view.findViewById(R.id.mainAppBar)
        syncButton = view.findViewById(R.id.syncLibraryActionToolbar)
        tabLayout = view.findViewById(R.id.tabLayout)
        val childContainer: FrameLayout = view.findViewById(R.id.myFennodorChildContainer)
        val titleTv = view.findViewById<TextView>(R.id.titleOfFragment)
        titleTv.text = getString(R.string.libraryNavItemLabel)

        val basketCount = view.findViewById<TextView>(R.id.basketCount)
        // Observed with viewLifecycleOwner, so the observer is removed when this fragment's view
        // is destroyed and a new view registers a fresh one.
        BasketRepository.basketCount.observe(viewLifecycleOwner, BasketCountObserver(basketCount))

        profileBadge = view.findViewById(R.id.profilePlusBadge)
        updateSubscriptionBadge()

        // The click casts the context to MainActivity, so this fragment must be hosted by
        // MainActivity or the click throws.
        view.findViewById<View>(R.id.profileActionToolbar).setOnClickListener {
            (context as MainActivity).showProfile()
        }
    }

    // ─── Sync Animation ────────────────────────────────────────────────────────

    override fun setSyncLoading(isSyncLoading: Boolean) {
        setSyncAnimating(isSyncLoading)
    }

    private fun setSyncAnimating(animate: Boolean) {
        if (animate) {
            val minimumMillis = 800f
            // Rotating from 360 to 0 degrees turns the icon counter-clockwise around its centre.
            // Each turn takes 800 ms, repeatCount -1 repeats it until clearAnimation, and the
            // linear interpolator keeps the speed even across the loop.
            val anim = RotateAnimation(360f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = minimumMillis.toLong()
                startOffset = 0
                repeatCount = -1
                interpolator = LinearInterpolator()
            }
            syncButton.startAnimation(anim)
        } else {
            // Stopping also re-enables the button.
            syncButton.isEnabled = true
            syncButton.clearAnimation()
        }
    }


    private fun updateSelectedTab() {
        // The tabs are added MyShelf first, so index 0 is MyShelf and index 1 is All.
        when (currentTab) {
            MyFennodorTabs.All -> tabLayout.getTabAt(1)?.select()
            MyFennodorTabs.MyShelf -> tabLayout.getTabAt(0)?.select()
        }
    }


    /**
     * Builds a fresh label each time instead of restyling the old one. The label has the bold font
     * and no explicit colour, so it keeps the layout's default colour while unselected tabs get
     * the secondary text colour.
     */
    private fun applySelectedTabStyle(tab: TabLayout.Tab?) {
        tab?.customView = null

        val root = requireContext()
        val label = LayoutInflater.from(root).inflate(R.layout.layout_of_custom_tab, null) as TextView
        label.typeface = FontHelper.getMainBoldFont(root)
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.tabUnSelected))

        tab?.customView = label
        // Every tab added in setupTabs carries a MyFennodorTabs tag. A null tab, or one without that
        // tag, throws here.
        sendTabAnalytics(tab!!.tag as MyFennodorTabs)
    }


    /**
     * Used for the initial styling of every tab and from onTabUnselected. It accepts a null tab,
     * in which case the inflated label is not attached anywhere.
     */
    private fun applyUnselectedTabStyle(tab: TabLayout.Tab?) {
        tab?.customView = null

        val root = requireContext()
        val label = LayoutInflater.from(root).inflate(R.layout.layout_of_custom_tab, null) as TextView
        label.typeface = FontHelper.getMainBoldFont(root)
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.tabUnSelected))
        label.setTextColor(
            ContextCompat.getColor(
                root,
                AttributeHelper.get(requireActivity(), android.R.attr.textColorSecondary)
            )
        )
        tab?.customView = label
    }


    private fun setupTabs() {
        // فقط دو تب
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.myShelfTabTitle)).setTag(MyFennodorTabs.MyShelf))
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.allTabInLibraryTitle)).setTag(MyFennodorTabs.All))

        for (i in 2 downTo 0) {
            applyUnselectedTabStyle(tabLayout.getTabAt(i))
        }

        // Registered after both addTab calls, so the automatic selection of the first tab added
        // fires no callback here. If that tab is the initial one it is loaded and styled directly
        // below; otherwise the first callback comes from updateSelectedTab.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Both calls need the tag set in setupTabs. A tab without a MyFennodorTabs tag
                // makes the cast throw.
                loadTabFragmentDelayed(tab.tag as MyFennodorTabs)
                applySelectedTabStyle(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                applyUnselectedTabStyle(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // MyShelf is the first tab added, so after the addTab calls it is normally the selected
        // one.
        val initialTab = tabLayout.getTabAt(0)
        if (currentTab == MyFennodorTabs.MyShelf && initialTab?.isSelected == true) {
            // The listener missed that first selection, so the load and styling it would have done
            // are done here.
            loadTabFragmentDelayed(currentTab)
            applySelectedTabStyle(initialTab)
        } else {
            // For All this selects index 1, and the listener loads and styles it.
            updateSelectedTab()
        }
    }

    // ─── Core Methods ───────────────────────────────────────────────────────────

    override fun getFragmentLayout(): Int = R.layout.fragment_my_fennodor

    /**
     * The order matters: setupTabs uses tabLayout, which bindViews assigns.
     */
    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        bindViews(view)
        setupTabs()
    }

    override fun getScreenNameForAnalytics(): String = ""
    override fun onSwipeRefresh() {}
    override fun configViewModel() {}

    /**
     * Re-tapping this screen's navigation item expands the app bar, with animation.
     */
    override fun reselectedThis() {
        appBarLayout?.setExpanded(true, true)
    }

    override fun onPause() {
        manageReceiver(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).librarySyncInterface = this
        // A null sync helper counts as not syncing, so the spinner is stopped.
        setSyncAnimating((activity as MainActivity).librarySyncHelper?.isSyncRunning() == true)
        manageReceiver(true)
    }

    fun manageReceiver(register: Boolean) {}

    override fun syncBooksDone(booksFavCount: Int, withMessage: Boolean) {}

    override fun syncBooksFailed(withMessage: Boolean) {}

    override fun onUserSubscriptionChanged() {
        super.onUserSubscriptionChanged()
        updateSubscriptionBadge()
    }


    /** Observer to call when the basket count changes. **/
    private class BasketCountObserver internal constructor(private val textView: TextView) :
        Observer<Int> {

        /**
         * The count is shown in Persian digits and hidden only when it equals 0. For example, 3
         * shows the badge and 0 hides it, while null is not 0 and so leaves it visible.
         */
        override fun onChanged(integer: Int?) {
            textView.text = PersianClass.farsiNumbers(integer)
            if (integer == 0)
                textView.setVisibility(View.GONE)
            else
                textView.setVisibility(View.VISIBLE)
        }
    }

}
