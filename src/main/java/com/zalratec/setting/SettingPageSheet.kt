/*
 * A bottom sheet showing two settings pages in a ViewPager with matching tabs. The direction flag
 * and Configuration given to the constructor go to SettingPagerAdapter, which builds the pages.
 * Child pages reach settingInterface through this sheet to report changes, and closing the sheet
 * reports onCloseSheet. Tab styling is done by swapping a freshly inflated custom TextView into
 * each tab as it is selected or unselected.
 */
package com.zalratec.setting

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.fennodor.helpers.AttributeHelper
import com.fennodor.helpers.FontHelper
import com.fennodor.reader.R
import com.fennodor.superClasses.SuperBottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import net.nightwhistler.pageturner.Configuration

class SettingPageSheet(private val isRTL:Boolean,private val configuration:Configuration,val settingInterface:SettingInterface) : SuperBottomSheetDialogFragment() {

    private var viewPager: ViewPager? = null
    private var tabLayout: TabLayout? = null
    private var pagerAdapter: SettingPagerAdapter? = null


    /**
     * Must run before the adapter is attached, because onCreateView uses the viewPager and
     * tabLayout found here.
     */
    fun initViews(v: View) {
        tabLayout = v.findViewById(R.id.tabView);
        viewPager = v.findViewById(R.id.viewPager);
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                styleSelectedTab(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                styleUnselectedTab(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

    }

    /**
     * Drops the old custom view first so a new one can take its place; selected tabs keep the
     * layout's own text colour, while unselected ones get textColorSecondary.
     */
    fun styleSelectedTab(tab: TabLayout.Tab?) {
        tab?.customView = null
        val tabSelected: TextView = LayoutInflater.from(context)
            .inflate(R.layout.layout_of_custom_tab, null) as TextView
        tabSelected.typeface = FontHelper.mainFont(context)
        tabSelected.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.titleText18))
        tab?.customView = tabSelected
    }

    fun styleUnselectedTab(tab: TabLayout.Tab?) {
        tab?.customView = null
        val tabUnSelected: TextView = LayoutInflater.from(context)
            .inflate(R.layout.layout_of_custom_tab, null) as TextView
        tabUnSelected.typeface = FontHelper.mainFont(context)
        tabUnSelected.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.titleText18))
        tabUnSelected.setTextColor(ContextCompat.getColor(requireContext(),  AttributeHelper.get(requireActivity(), android.R.attr.textColorSecondary) ))
        tab?.customView = tabUnSelected
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Keeps this instance, and so its constructor values, across configuration changes.
        retainInstance = true
        var v = inflater.inflate(R.layout.setting_page_layout, container, false)
        initViews(v)
        pagerAdapter = SettingPagerAdapter(requireContext(), childFragmentManager,isRTL,configuration)
        viewPager?.adapter = pagerAdapter
        tabLayout?.setupWithViewPager(viewPager)
        // Opens on position 1, the style page, since the adapter puts the other-settings page at
        // position 0.
        viewPager?.currentItem = 1
        return v
    }

    override fun sheetClosed() {
        settingInterface.onCloseSheet()
    }
}
