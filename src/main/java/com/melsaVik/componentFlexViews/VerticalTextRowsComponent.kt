/*
 * Builds a component with top frame padding, the header from data.componentHeader, and a list of
 * text rows from AdapterForVerticalTextRows. The list sits inside the
 * vertical_txt_rows_component_layout layout.
 */
package com.melsaVik.componentFlexViews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.adapter.AdapterForVerticalTextRows
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.soldaria.R

@SuppressLint("ViewConstructor")
class VerticalTextRowsComponent(context: Context,var data : ComponentModel) : ComponentBaseView(context) {
    
    @SuppressLint("InflateParams")
    override fun initView() {
        // Top padding is set on this component itself, so the space sits above the header as well
        // as above the list.
        setPadding(0, resources.getDimensionPixelSize(R.dimen.componentFramePadding),0,0)
        setBackgroundColor(Color.TRANSPARENT)
        val inflate = LayoutInflater.from(context).inflate(R.layout.vertical_txt_rows_component_layout,null)
        val recyclerView = inflate.findViewById<View>(R.id.recycleList) as RecyclerView

        addView(HeaderOfComponent(context,data.componentHeader))
        // Side padding goes on the inflated layout rather than on this component, so only the rows
        // are inset horizontally and the header keeps its full width.
        inflate.setPadding(resources.getDimensionPixelSize(R.dimen.componentSidePadding),0,resources.getDimensionPixelSize(R.dimen.componentSidePadding),0)
        recyclerView.adapter = AdapterForVerticalTextRows(context,data)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.isNestedScrollingEnabled=false
        addView(inflate)
        
    }

}
