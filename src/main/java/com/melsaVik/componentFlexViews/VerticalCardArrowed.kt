/*
 * Shows a header, a vertical list from AdapterForChannelTracksListComponent and a closing
 * DividerComponent, all fed by one ComponentModel whose componentHeader drives the header.
 */
package com.melsaVik.componentFlexViews

import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melsaVik.adapter.AdapterForChannelTracksListComponent
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.soldaria.R

internal class VerticalCardArrowed(context: Context,var data: ComponentModel):ComponentBaseView(context)
{

    override fun initView() {
        // Inflating with a null parent means the layout params on the XML root are not applied,
        // and the cast throws ClassCastException unless that root is a RecyclerView.
        val recyclerView:RecyclerView=LayoutInflater.from(context).inflate(R.layout.layout_of_vertical_recycle_view_helper,null) as RecyclerView
        addView(HeaderOfComponent(context,data.componentHeader))
        recyclerView.adapter=AdapterForChannelTracksListComponent(context ,data)
        recyclerView.layoutManager=LinearLayoutManager(context)
        recyclerView.isNestedScrollingEnabled=false
        addView(recyclerView)
        addView(DividerComponent(context))
    }
}
