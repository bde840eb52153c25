/*
 * Stacks four children for one ComponentModel: a header, a vertical list from
 * AdapterVerticalCardBookmarkable, a BottomOfComponent built from the same componentHeader, and a
 * DividerComponent.
 */
package com.melsaVik.componentFlexViews

import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melsaVik.adapter.AdapterVerticalCardBookmarkable
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.soldaria.R

internal class VerticalCardBookmakableComponent(context: Context, var data: ComponentModel):ComponentBaseView(context)
{
    override fun initView() {
        val recyclerView:RecyclerView=LayoutInflater.from(context).inflate(R.layout.layout_of_vertical_recycle_view_helper,null) as RecyclerView
        addView(HeaderOfComponent(context,data.componentHeader))
        recyclerView.adapter=AdapterVerticalCardBookmarkable(context,data)
        recyclerView.layoutManager=LinearLayoutManager(context)
        // With nested scrolling off, the list does not take part in nested scroll dispatch, so its
        // scrolling is not coordinated with a nested-scrolling parent.
        recyclerView.isNestedScrollingEnabled=false
        addView(recyclerView)
        addView(BottomOfComponent(context,data.componentHeader))
        addView(DividerComponent(context))
    }
}
