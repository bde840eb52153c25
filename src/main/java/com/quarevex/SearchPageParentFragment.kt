/*
 * Hosts a search page whose body is one child fragment in the searchPageChildContainer frame. The
 * category tree is placed there when the view is created. Tapping the search bar opens a
 * SearchFragment through FragmentCentralManger rather than through this frame. The public query
 * methods look up whichever child is showing and pass calls to it when it has the matching type,
 * so callers can handle back presses and resets without knowing which child is present. A basket
 * badge follows BasketRepository.basketCount for the life of the view.
 */
package com.quarevex

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer

import com.fennodor.helpers.PersianClass
import com.fennodor.superClasses.BaseFragment
import com.soldaria.R
import com.google.android.material.appbar.AppBarLayout
import com.dorririx.FragmentCentralManger

import fennodor.bookModule.repositories.BasketRepository

class SearchPageParentFragment : BaseFragment() {

    lateinit var toolbar: Toolbar
    var appBarLayout: AppBarLayout? = null

    /**
     * The child must be placed after bindViews, because the container and toolbar views are looked
     * up there first.
     */
    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        bindViews(view)
        showCategoryTree()
    }

    private fun bindViews(view: View) {
        appBarLayout = view.findViewById(R.id.mainAppBar)
        toolbar = view.findViewById(R.id.toolbar)
        val childContainer = view.findViewById<FrameLayout>(R.id.searchPageChildContainer)

        // Search opens outside this fragment's child container, so the category tree stays in
        // place underneath it.
        view.findViewById<TextView>(R.id.searchBarView).setOnClickListener {
            openSearch()
        }
        val basketCount = view.findViewById<TextView>(R.id.basketCount)
        // Binding to viewLifecycleOwner stops updates when the view is destroyed, so the observer
        // never writes to a stale TextView.
        BasketRepository.basketCount.observe(viewLifecycleOwner, BasketCountObserver(basketCount))
    }

    private fun openSearch() {
        val fragmentCentralManger = FragmentCentralManger(requireContext())
        fragmentCentralManger.replaceFragment(SearchFragment.newInstance(false))
    }

    private fun showCategoryTree() {
        replaceChildFragment(CategoryTreeParentFragment.newInstance(false))
    }

    /**
     * Does nothing while detached from a context. Each replacement goes on the child back stack,
     * so a back press returns to the previous child. commitAllowingStateLoss lets the commit go
     * ahead even after the state has been saved.
     */
    fun replaceChildFragment(baseFragment: BaseFragment) {
        context?.let {
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.searchPageChildContainer, baseFragment)
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
        }
    }

    private fun getCategoryTreeFragment(): CategoryTreeParentFragment? {
        val childFragment = getChildFragment()
        return if (childFragment is CategoryTreeParentFragment) {
            childFragment
        } else {
            null
        }
    }

    fun getSearchFragment(): SearchFragment? {
        val childFragment = getChildFragment()
        return if (childFragment is SearchFragment) {
            childFragment
        } else {
            null
        }
    }

    /**
     * The non-null cast assumes the container already holds a BaseFragment, which showCategoryTree
     * provides during view creation.
     */
    private fun getChildFragment(): BaseFragment {
        return childFragmentManager.findFragmentById(R.id.searchPageChildContainer) as BaseFragment
    }

    override fun onResume() {
        super.onResume()
        manageReceiver(true)
    }

    override fun onPause() {
        manageReceiver(false)
        super.onPause()
    }

    private fun manageReceiver(register: Boolean) {

    }

    override fun getScreenNameForAnalytics(): String {
        return ""
    }

    override fun reselectedThis() {
        appBarLayout?.setExpanded(true, true)
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_search_page_parent
    }

    override fun configViewModel() {

    }

    companion object {
        fun newInstance(): SearchPageParentFragment {

            return SearchPageParentFragment()
        }
    }

    /**
     * Gives false when the current child is not the category tree.
     */
    fun categoryHasChild(): Boolean {
        return getCategoryTreeFragment()?.categoryHasChild() ?: false
    }

    fun catBackHandle() {
        getCategoryTreeFragment()?.catBackHandle()
    }

    fun changeToolbarVisibility(isVisible: Boolean) {
        if (isVisible) {
            toolbar.visibility = View.VISIBLE
        } else {
            toolbar.visibility = View.GONE
        }
    }

    fun searchIsInTrend(): Boolean {
        // Is true only when a SearchFragment is showing and is in trend mode. With no search child
        // the comparison is against null, which gives false.
        return getSearchFragment()?.viewMode == SearchFragment.ViewMode.trend
    }

    fun searchReset() {
        // When no SearchFragment is showing, the elvis operator turns the null result into Unit.
        return getSearchFragment()?.searchReset() ?: Unit
    }

    class BasketCountObserver(private val textView: TextView) : Observer<Int> {
        override fun onChanged(it: Int?) {
            textView.text = PersianClass.farsiNumbers(it)
            // Only an exact count of 0 hides the badge. A null count leaves it visible with
            // whatever text farsiNumbers gives.
            textView.visibility = if (it != null && it == 0) View.GONE else View.VISIBLE
        }

    }

    fun currentIsSearch(): Boolean {
        return getChildFragment() is SearchFragment
    }


}
