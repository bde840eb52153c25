/*
 * Builds a component with the header from data.componentHeader, followed by a vertical grid filled
 * by AdapterForVerticalGridList.
 */
package com.melsaVik.componentFlexViews

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.adapter.GridSpacingItemDecoration
import com.melsaVik.adapter.AdapterForVerticalGridList
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.torveNex.RtlGridLayoutManager
import com.soldaria.R

@SuppressLint("ViewConstructor")
class VerticalGridSimpleComponent(context: Context, var data : ComponentModel) : ComponentBaseView(context) {

    @SuppressLint("InflateParams")
    override fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_of_vertical_recycle_view_helper, null) as RecyclerView
        addView(HeaderOfComponent(context,data.componentHeader))

        view.adapter = AdapterForVerticalGridList(context,data)
        // The span count comes from the vGridRow integer resource, so the number of columns can
        // differ between resource configurations.
        view.layoutManager = RtlGridLayoutManager(context, resources.getInteger(R.integer.vGridRow), RecyclerView.VERTICAL, false)
        // The spacing decoration gets the same vGridRow value so that its gaps match the grid's
        // column count. Changing one without the other puts the spacing out of step with the
        // columns.
        view.addItemDecoration(GridSpacingItemDecoration(resources.getInteger(R.integer.vGridRow),
            resources.getDimensionPixelSize(R.dimen.padding_size25), resources.getDimensionPixelSize(R.dimen.padding_size15), false,false))
        view.isNestedScrollingEnabled = false
        addView(view)
    }
}
