/*
 * Hosts a nested stack of fragments in its child fragment manager and gives the host screen hooks
 * for back presses and tab reselection. backForChild pops one entry when the stack is deeper than
 * one, and isHandleBySearchPage lets the top search or category page undo one of its own steps
 * first. mangeChildFragment either unwinds to the root through moveToMain or asks the root to
 * reselect itself. The fragment at index 0 is treated as the root and cast to BaseFragment.
 */
package com.quarevex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fennodor.superClasses.BaseFragment
import com.soldaria.R

class ChildFragment:Fragment() {
    companion object {
        fun newInstance() = ChildFragment()
    }
    /**
     * Returns false when one or zero entries remain, so the caller handles the back press itself;
     * otherwise one entry is popped synchronously and true is returned.
     */
    fun backForChild(): Boolean {
        if (childFragmentManager.backStackEntryCount > 1) {
            val fragments: List<Fragment?> = childFragmentManager.fragments
            if (fragments[childFragmentManager.backStackEntryCount - 1] == null) {
                childFragmentManager.popBackStackImmediate()
                return true
            }
            childFragmentManager.popBackStackImmediate()
            return true
        }
        return false
    }

    fun getFirstChild(): BaseFragment {
        return getChildFragmentManager().getFragments().get(0) as BaseFragment
    }

    fun isAddedChild(): Boolean {
        return getChildFragmentManager().getBackStackEntryCount() > 0
    }

    fun isHandleBySearchPage(): Boolean {
        val fragments: List<Fragment?> = childFragmentManager.fragments
        if (fragments.isEmpty()) {
            return false
        }
        // The top page is taken at index backStackEntryCount - 1, so two back stack entries select
        // fragments[1]; true is returned only when that page consumed the back press itself.
        val fragment: Fragment? = fragments[childFragmentManager.backStackEntryCount - 1]
        if (fragment is SearchPageParentFragment) {
            if (fragment.categoryHasChild()) {
                fragment.catBackHandle()
                return true
            }
        } else if (fragment is SearchFragment) {
            if (fragment.viewMode != SearchFragment.ViewMode.trend) {
                fragment.searchReset()
                return true
            }
        } else if (fragment is CategoryTreeParentFragment) {
            if (fragment.categoryHasChild()) {
                fragment.catBackHandle()
                return true
            }
        }
        return false
    }

    fun mangeChildFragment() {
            try {
                // With more than one entry the stack is unwound to the root; with one or none, an
                // existing root is asked to refresh itself instead. Any exception is printed and
                // swallowed.
                if (childFragmentManager.getBackStackEntryCount() > 1) {
                    moveToMain()
                } else {
                    if (childFragmentManager.getFragments().size > 0) {
                        (childFragmentManager.getFragments().get(0) as BaseFragment?)!!.reselectedThis()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun moveToMain() {
            // Pops synchronously until a single entry remains, then marks the root fragment
            // active.
            while (getChildFragmentManager().getBackStackEntryCount() > 1) {
                getChildFragmentManager().popBackStackImmediate()
            }
            val frag = getChildFragmentManager().getFragments().get(0)
            if (frag is BaseFragment) {
                (frag as BaseFragment).setActive(true)
            }
            System.gc()
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(layoutInflater, container, savedInstanceState)
        return layoutInflater.inflate(R.layout.fragment_child, container, false)
    }
}
