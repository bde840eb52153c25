/*
 * Routes navigation requests to MainActivity. An ActionHandleModel whose type is one of seven page
 * keys switches to that page. Without an action, the given fragment is added through
 * MainActivity.addFragment together with sharedView. The injected context is stored once, and
 * every branch casts it to MainActivity, so it must be that activity. changeChildFragment works
 * apart from this and swaps a fragment inside a child container.
 */
package com.dorririx

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welnonex.MainActivity
import com.fennodor.models.ActionHandleModel
import com.fennodor.superClasses.BaseFragment
import javax.inject.Inject

class FragmentCentralManger @Inject constructor(mContext : Context?) {

    private val context : Context?
    var sharedView: View? = null

    init {
        this.context = mContext
    }

    /**
     * The fragment is used only when action is null. An action whose type matches no key does
     * nothing, and the fragment is then ignored.
     */
    private fun handleAction( context: Context?, fragment: BaseFragment?, action: ActionHandleModel?) {
        if (action != null) {
            when (action?.type) {
                "vitrin" -> {
                    (context as MainActivity).showHome(true)
                }
                "category_home" -> {
                    (context as MainActivity).showSearchCatPage(true)
                }
                "library" -> {
                    (context as MainActivity).showLibraryPage(true)
                }
                "special_page" -> {
                    (context as MainActivity).showSpecialPage(true)
                }
                "plus_page" -> {
                    (context as MainActivity).showSubPage(true)
                }
                "profile" -> {
                    (context as MainActivity).showProfile()
                }
                "basket" -> {
                    (context as MainActivity).showBasket()
                }
            }
        }
        else {
            (context as MainActivity).addFragment(fragment,sharedView)
        }
    }


    fun changeChildFragment(   childFragmentManager: FragmentManager, containerId: Int, fragment: Fragment) {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.replace(containerId, fragment)
        fragmentTransaction.addToBackStack(null)
        // The back stack entry lets back navigation undo the replace. commitAllowingStateLoss lets
        // the commit run even after the host has saved its state.
        fragmentTransaction.commitAllowingStateLoss()
    }


    fun replaceFragment(fragment: BaseFragment?, action: ActionHandleModel?)
    {
        handleAction(context,fragment,action)
    }

    /**
     * Passing a null action means this overload always ends in addFragment.
     */
    fun replaceFragment(fragment: BaseFragment)
    {
        handleAction(context,fragment,null)
    }
}
