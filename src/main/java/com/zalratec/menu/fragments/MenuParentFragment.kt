/*
 * Hosts the reader's menu as a three-tab pager of bookmarks, highlights and table of contents, all
 * working against a BookView handed in through newInstance. On view creation it binds views, fills
 * the toolbar title from the book's configuration, builds the pager adapter from the child menus
 * and links the tab strip to it. Tab events swap each tab's custom text view between a selected
 * and a secondary-coloured unselected style. Child fragments reach the book through this
 * fragment's bookView, and closing goes through the ReadingActivity's back handling.
 */
package com.zalratec.menu.fragments

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import com.data.Highlight
import com.fennodor.AnalyticEventName
import com.fennodor.helpers.AttributeHelper
import com.fennodor.helpers.FontHelper
import com.fennodor.reader.R
import com.fennodor.superClasses.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.zalratec.menu.adapters.MenuViewPagerAdapter
import com.zalratec.menu.models.ChildMenu
import net.nightwhistler.pageturner.activity.ReadingActivity
import net.nightwhistler.pageturner.view.bookview.BookView
import java.util.ArrayList

class MenuParentFragment : BaseFragment(), TabLayout.OnTabSelectedListener {

    @BindView(R.id.viewPager)
    lateinit var viewPager: ViewPager

    @BindView(R.id.toolbar_title)
    lateinit var toolbarTitle: TextView

    @BindView(R.id.back_toolbar)
    lateinit var backToolbar: ImageButton

    @BindView(R.id.tabView)
    lateinit var tabView: TabLayout

    var highlightList: List<Highlight> = ArrayList()
    private var viewPagerAdapter: MenuViewPagerAdapter? = null

    override fun getFragmentLayout(): Int = R.layout.menu_parent_activity

    /**
     * Set only as a field by newInstance, not through arguments, so it is null if the system
     * recreates the fragment with its default constructor.
     */
    var bookView: BookView? = null
        private set

    companion object {

        fun newInstance(bookView: BookView) =
            MenuParentFragment().apply {
                this.bookView = bookView
            }

    }

    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        // Retaining the instance keeps bookView across configuration changes, since it is not
        // saved anywhere else.
        retainInstance = true
        ButterKnife.bind(this, view)
        // With no book view the menu asks to close, but setup still continues below; the toolbar
        // reads bookView through a safe call.
        if (bookView == null) {
            closeThis()
        }
        initToolbar()
        setupViewPager()
        // Set after initToolbar, which installs an empty listener on the same button; this one
        // replaces it, so swapping the order would leave the back button doing nothing.
        backToolbar.setOnClickListener {
            closeThis()

        }
    }

    private fun initToolbar() {
        backToolbar.setOnClickListener { }
        toolbarTitle.text = bookView?.configuration?.lastReadTitle
    }

    private fun setupViewPager() {
        viewPagerAdapter =
            MenuViewPagerAdapter(requireContext(), childFragmentManager, buildChildMenus())
        viewPager.adapter = viewPagerAdapter
        tabView.setupWithViewPager(viewPager)
        tabView.addOnTabSelectedListener(this)
        styleAllTabs()
        // Index 2 is the third entry from buildChildMenus, the table of contents, so the menu
        // opens on that tab; the listener added above is already in place when this selection
        // change happens.
        viewPager.currentItem = 2
    }


    /**
     * Starts every tab unselected; the selected look comes later from onTabSelected.
     */
    private fun styleAllTabs() {
        for (tabIndex in 0 until tabView.tabCount) {
            setTabUnselectedStyle(tabView.getTabAt(tabIndex))
        }
    }

    /**
     * Differs from the unselected style only by keeping the layout's own text colour instead of
     * textColorSecondary.
     */
    private fun setTabSelectedStyle(tab: TabLayout.Tab?) {
        tab?.customView = null
        val customView: TextView =
            LayoutInflater.from(requireContext())
                .inflate(R.layout.layout_of_custom_tab, null) as TextView
        customView.typeface = FontHelper.mainFont(requireContext())
        customView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.titleText16))
        tab?.customView = customView
    }

    private fun setTabUnselectedStyle(tab: TabLayout.Tab?) {
        tab?.customView = null
        val customView: TextView =
            LayoutInflater.from(requireContext())
                .inflate(R.layout.layout_of_custom_tab, null) as TextView
        customView.typeface = FontHelper.mainFont(requireContext())
        customView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.titleText16))
        customView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                AttributeHelper.get(requireActivity(), android.R.attr.textColorSecondary)
            )
        )
        tab?.customView = customView
    }

    /**
     * The order fixes tab positions: 0 bookmarks, 1 highlights, 2 table of contents, which the
     * currentItem value in setupViewPager depends on.
     */
    private fun buildChildMenus(): ArrayList<ChildMenu> {
        val list = ArrayList<ChildMenu>()
        list.add(ChildMenu(BookmarkListFragment.newInstance(), R.string.bookmar_tab_title))
        list.add(ChildMenu(HighlightListFragment.newInstance(), R.string.highlight_tab_title))
        list.add(ChildMenu(ReaderTOCFragment.newInstance(), R.string.reader_toc_tab_title))
        return list
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        setTabSelectedStyle(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        setTabUnselectedStyle(tab)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun configViewModel() {
    }

    override fun onSwipeRefresh() {
    }

    override fun getScreenNameForAnalytics(): String = AnalyticEventName.MenuReaderOpen.name

    override fun reselectedThis() {
    }

    /**
     * Requires the host activity to be a ReadingActivity; any other host makes the cast throw.
     */
    val bookId: String
        get() = (activity as ReadingActivity).bookId


    /**
     * Child fragments call this after acting on a selection; it uses the same ReadingActivity cast
     * as bookId.
     */
    fun closeThis() {
        (activity as ReadingActivity).onBackPressed()
    }
}
