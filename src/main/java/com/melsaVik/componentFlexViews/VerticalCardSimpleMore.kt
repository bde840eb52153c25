/*
 * Shows a header, a vertical list from AdapterForVerticalCardSimpleMore and a BottomOfComponent
 * for one ComponentModel, with a LinearLayoutManager placing one item per row.
 */
package com.melsaVik.componentFlexViews

import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melsaVik.adapter.AdapterForVerticalCardSimpleMore
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.soldaria.R

internal class VerticalCardSimpleMore(context: Context,var data: ComponentModel):ComponentBaseView(context)
{
    override fun initView() {
        val recyclerView:RecyclerView=LayoutInflater.from(context).inflate(R.layout.layout_of_vertical_recycle_view_helper,null) as RecyclerView
        // The header is added before the list and the bottom view after it, so the child order is
        // header, list, bottom.
        addView(HeaderOfComponent(context,data.componentHeader))
        recyclerView.adapter=AdapterForVerticalCardSimpleMore(context,data)
        recyclerView.layoutManager=LinearLayoutManager(context)
        recyclerView.isNestedScrollingEnabled=false
        addView(recyclerView)
        addView(BottomOfComponent(context,data.componentHeader))
    }
}
