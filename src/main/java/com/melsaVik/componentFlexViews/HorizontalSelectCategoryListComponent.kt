/*
 * Shows a header with a menu and, depending on the model, a horizontal list of category items.
 * Unlike the other lists, its adapter receives no model data, and the list is frozen before it may
 * be added.
 */
package com.melsaVik.componentFlexViews

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.adapter.AdapterForHorizontalSelectCategory
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.interfaces.ComponentOnMoreClickListener
import com.melsaVik.models.ComponentModel
import com.fennodor.models.ActionHandleModel
import com.soldaria.R

@SuppressLint("ViewConstructor")
class HorizontalSelectCategoryListComponent(context: Context, var data: ComponentModel) :
    ComponentBaseView(context), ComponentOnMoreClickListener {

    @SuppressLint("InflateParams")
    override fun initView() {
        val recyclerView =
            LayoutInflater.from(context).inflate(R.layout.layout_of_h_recycle_view, null) as RecyclerView
        val headerOfComponentWithMenu = HeaderOfComponentWithMenu(context, data.componentHeader)
        // Registering this view routes the header's more-menu taps to clickedOnMore, which takes
        // no action in this class.
        headerOfComponentWithMenu.onMoreClickListener = this
        this.addView(headerOfComponentWithMenu)

        recyclerView.adapter = AdapterForHorizontalSelectCategory(context)
        recyclerView.layoutManager = LinearLayoutManager(context, HORIZONTAL, true)
        recyclerView.isNestedScrollingEnabled = false
        // suppressLayout(true) holds back layout and scroll calls on the list until it is called
        // again with false.
        recyclerView.suppressLayout(true)
        // The list is only shown while the first item asks for a placeholder
        if (data.dataModel.genericList[0].showPlaceholder == true)
            this.addView(recyclerView)
    }

    override fun clickedOnMore(id: String, moreAction: ActionHandleModel?) {}
}
