/*
 * Supplies the two settings pages: position 0 is OtherSettingFragment and every other position is
 * StyleSettingFragment, each given the same direction flag and Configuration. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed.
 */
package com.zalratec.setting

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fennodor.reader.R
import net.nightwhistler.pageturner.Configuration

class SettingPagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager,
    private val isRTL:Boolean,
    private val configuration: Configuration
) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * FragmentPagerAdapter calls this only when no fragment exists yet for the position, so both
     * pages receive the sheet's Configuration reference.
     */
    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            OtherSettingFragment.newInstance(isRTL,configuration)
        } else StyleSettingFragment.newInstance(isRTL,configuration)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return if (position == 0) {
            context.getString(R.string.otherSettingTitle)
        } else context.getString(R.string.styleSettingTitle)

    }

    override fun getCount(): Int {
        return 2
    }
}
