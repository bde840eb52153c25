/*
 * Feeds a ViewPager one page per ChildMenu entry, using the entry's prebuilt fragment and
 * resolving its string resource as the tab title. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only
 * the visible page's fragment reaches the resumed state.
 */
package com.zalratec.menu.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zalratec.menu.models.ChildMenu

class MenuViewPagerAdapter(
        private val context: Context,
        fragmentManager: FragmentManager,
        private val childList: ArrayList<ChildMenu>)
    : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = childList.size

    override fun getItem(pPosition: Int): Fragment = childList[pPosition].fragment

    override fun getPageTitle(position: Int): CharSequence
            = context.getString(childList[position].title)
}
