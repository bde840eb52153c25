/*
 * Builds a component with top frame padding, the header from data.componentHeader, and a vertical
 * grid filled by VerticalPackageFullAdapter. The grid's column count depends on
 * StaticMethods.isTableSize.
 */
package com.melsaVik.componentFlexViews

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.adapter.VerticalPackageFullAdapter
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.torveNex.RtlGridLayoutManager
import com.fennodor.helpers.StaticMethods
import com.soldaria.R

class VerticalPackageFullComponent(context: Context, var data : ComponentModel) : ComponentBaseView(context) {

    override fun initView() {
        setBackgroundColor(Color.TRANSPARENT)
        setPadding(0,resources.getDimensionPixelSize(R.dimen.componentFramePadding),0,0)
        val view = LayoutInflater.from(context).inflate(R.layout.layout_of_vertical_recycle_view_helper, null) as RecyclerView
        addView(HeaderOfComponent(context,data.componentHeader))
        view.adapter = VerticalPackageFullAdapter(context,data)

        // The grid has two columns when StaticMethods.isTableSize(context) returns true and one
        // column otherwise. With one column the grid lays items out as a plain vertical list.
        view.layoutManager = RtlGridLayoutManager(context, if (StaticMethods.isTableSize(context)) 2 else 1, RecyclerView.VERTICAL, false)

        view.isNestedScrollingEnabled = false
        addView(view)
    }
}
