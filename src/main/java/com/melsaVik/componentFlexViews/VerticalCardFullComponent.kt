/*
 * Shows a header, a card grid from VerticalCardFullAdapter and a BottomOfComponent for one
 * ComponentModel. The grid uses one or two columns depending on StaticMethods.isTableSize, and the
 * view sets its own top padding before adding any children.
 */
package com.melsaVik.componentFlexViews

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

import com.melsaVik.adapter.VerticalCardFullAdapter
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.torveNex.RtlGridLayoutManager
import com.fennodor.helpers.StaticMethods
import com.soldaria.R

@SuppressLint("ViewConstructor")
internal class VerticalCardFullComponent(context: Context,var data: ComponentModel):ComponentBaseView(context)
{
    @SuppressLint("InflateParams")
    override fun initView() {
        // Only the top edge gets padding, taken in pixels from R.dimen.componentFramePadding;
        // left, right and bottom are set to 0, which replaces any padding set earlier.
        setPadding(0,resources.getDimensionPixelSize(R.dimen.componentFramePadding),0,0)
        val recyclerView:RecyclerView=LayoutInflater.from(context).inflate(R.layout.layout_of_vertical_recycle_view_helper,null) as RecyclerView
        addView(HeaderOfComponent(context,data.componentHeader))
        recyclerView.adapter=VerticalCardFullAdapter(context,data)
        val spanCount=if(StaticMethods.isTableSize(context)) 2 else 1
        recyclerView.layoutManager= RtlGridLayoutManager(context, spanCount,RecyclerView.VERTICAL, false)
        recyclerView.isNestedScrollingEnabled=false
        addView(recyclerView)
        addView(BottomOfComponent(context, data.componentHeader))
    }
}
