/*
 * Shows a header, a vertical list from AdapterForVerticalCardFullMore and a BottomOfComponent, all
 * built from the one ComponentModel passed in.
 */
package com.melsaVik.componentFlexViews

import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melsaVik.adapter.AdapterForVerticalCardFullMore
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.soldaria.R

internal class VerticalCardFullMore(context: Context,var data: ComponentModel): ComponentBaseView(context)
{
    override fun initView() {
        // Each initView call creates a new list and new children; nothing here removes earlier
        // children first.
        val recyclerView:RecyclerView=LayoutInflater.from(context).inflate(R.layout.layout_of_vertical_recycle_view_helper,null) as RecyclerView
        addView(HeaderOfComponent(context,data.componentHeader))
        // The adapter receives the whole data model, while the header and bottom views receive
        // only data.componentHeader.
        recyclerView.adapter=AdapterForVerticalCardFullMore(context,data)
        recyclerView.layoutManager=LinearLayoutManager(context)
        recyclerView.isNestedScrollingEnabled=false
        addView(recyclerView)
        addView(BottomOfComponent(context,data.componentHeader))
    }
}
