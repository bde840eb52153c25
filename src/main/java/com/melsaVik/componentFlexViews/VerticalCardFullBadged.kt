/*
 * Shows a header, a vertical list from AdapterForVerticalCardsFullBadged and a BottomOfComponent,
 * with both the header and the bottom taking data.componentHeader. Unlike some of the other
 * components here, it adds no divider.
 */
package com.melsaVik.componentFlexViews

import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melsaVik.adapter.AdapterForVerticalCardsFullBadged
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.soldaria.R

internal class VerticalCardFullBadged(context: Context,var data: ComponentModel):ComponentBaseView(context)
{
    override fun initView() {
        val recyclerView:RecyclerView=LayoutInflater.from(context).inflate(R.layout.layout_of_vertical_recycle_view_helper,null) as RecyclerView
        addView(HeaderOfComponent(context,data.componentHeader))
        recyclerView.adapter=AdapterForVerticalCardsFullBadged(context,data)
        recyclerView.layoutManager=LinearLayoutManager(context)
        recyclerView.isNestedScrollingEnabled=false
        addView(recyclerView)
        // The bottom view is added last, after the list, so it follows every list row in child
        // order.
        addView(BottomOfComponent(context, data.componentHeader))
    }
}
