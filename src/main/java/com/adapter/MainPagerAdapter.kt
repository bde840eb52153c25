/*
 * Supplies seven ChildFragment pages to a FragmentPagerAdapter in which only the visible page is
 * resumed. An array keeps one ChildFragment per position: init fills it, getItem recreates a
 * missing slot, and instantiateItem overwrites the slot with the instance the base class actually
 * attaches, which may be one the FragmentManager already held. getFragment separately maps
 * BottomNavBarIdRepo indexes to new content fragments.
 */
package com.adapter

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fennodor.superClasses.BaseFragment
import com.quarevex.BasketFragment
import com.quarevex.ChildFragment
import com.quarevex.HomeFragment
import com.quarevex.MyFennodorFragment
import com.quarevex.ProfileFragment
import com.quarevex.SearchPageParentFragment
import com.quarevex.SpecialPageFragment
import com.quarevex.SubscriptionFragment
import com.dorririx.BottomNavBarIdRepo

class MainPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val childFragments: Array<ChildFragment?> = arrayOfNulls(NAV_COUNT)

    init {
        for (i in 0 until NAV_COUNT)
            childFragments[i] = createChildFragment(i)
    }

    /**
     * The position is not used; every page starts as a new ChildFragment.
     */
    private fun createChildFragment(position: Int): ChildFragment {
        return ChildFragment.newInstance()
    }

    /**
     * A position matching none of the repo indexes yields null; if two indexes were equal, the
     * first branch listed wins.
     */
    fun getFragment(position: Int): BaseFragment? = with(BottomNavBarIdRepo) {
        when(position){
            homeIndex() -> HomeFragment.newInstance()
            specialIndex() -> SpecialPageFragment.newInstance()
            subPageIndex() -> SubscriptionFragment.newInstance()
            searchIndex() -> SearchPageParentFragment.newInstance()
            libraryIndex() -> MyFennodorFragment.newInstance()
            basketIndex() -> BasketFragment.newInstance()
            profileIndex() -> ProfileFragment.newInstance()
            else -> null
        }
    }

    override fun getPageTitle(position: Int): CharSequence = "Child Fragment $position"

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as ChildFragment
        childFragments[position] = fragment
        return fragment
    }

    override fun getItem(position: Int): ChildFragment {
        var fragment = childFragments[position]
        if (fragment == null) {
            fragment = createChildFragment(position)
            childFragments[position] = fragment
        }
        return fragment
    }

    companion object {
        /**
         * Sizes the array and getCount, so page positions run from 0 to 6.
         */
        const val NAV_COUNT = 7
    }

    override fun getCount(): Int = NAV_COUNT
}
