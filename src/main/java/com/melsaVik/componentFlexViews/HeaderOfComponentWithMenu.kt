/*
 * Builds a header variant with a title, a subtitle and a category button. The button opens
 * CategoryTreeParentFragment through FragmentCentralManger. Unlike HeaderOfComponent, no part is
 * hidden when its text is empty.
 */
package com.melsaVik.componentFlexViews

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.melsaVik.interfaces.ComponentOnMoreClickListener
import com.melsaVik.models.ComponentHeaderModel
import com.fennodor.views.MainButton
import com.quarevex.CategoryTreeParentFragment
import com.dorririx.FragmentCentralManger
import com.soldaria.R

@SuppressLint("ViewConstructor")
class HeaderOfComponentWithMenu(context: Context, var header: ComponentHeaderModel) : FrameLayout(context) {


    var onMoreClickListener: ComponentOnMoreClickListener? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.component_header_with_menu, this, false)

        bindViews(view)

    }


    fun bindViews(inflated: View) {

        val selectCat = inflated.findViewById<MainButton>(R.id.selectCat)
        val title = inflated.findViewById<TextView>(R.id.title)
        val subtitle = inflated.findViewById<TextView>(R.id.subtitle)

        // The title and subtitle are set as given, with no check for null or empty values.
        title.text = header.title

        subtitle.text = header.subTitle



        selectCat.setSafeClickListener {

            // Each tap creates a new FragmentCentralManger from this view's context and replaces
            // the current fragment with the category tree, passing true to newInstance.
            FragmentCentralManger(context).replaceFragment(CategoryTreeParentFragment.newInstance(true))
        }


        addView(inflated)


    }


}
