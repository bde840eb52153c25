/*
 * Builds the same header, list and bottom layout as VerticalCardSimpleMore with the same
 * AdapterForVerticalCardSimpleMore, so both lay out one ComponentModel in the same way.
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

internal class VerticalContentComponent(context: Context,var data: ComponentModel):ComponentBaseView(context)
{
    override fun initView() {
        val recyclerView:RecyclerView=LayoutInflater.from(context).inflate(R.layout.layout_of_vertical_recycle_view_helper,null) as RecyclerView
        addView(HeaderOfComponent(context,data.componentHeader))
        recyclerView.adapter=AdapterForVerticalCardSimpleMore(context,data)
        recyclerView.layoutManager=LinearLayoutManager(context)
        // With nested scrolling off, the list does not take part in nested scroll dispatch, so its
        // scroll gestures are not coordinated with a nested-scrolling parent.
        recyclerView.isNestedScrollingEnabled=false
        addView(recyclerView)
        addView(BottomOfComponent(context,data.componentHeader))
    }
}
