/*
 * Shows a header above a grid of cards built by VerticalCardBigAdapter from one ComponentModel.
 * The grid has one column normally and two when StaticMethods.isTableSize reports true, so the
 * same adapter fills either layout.
 */
package com.melsaVik.componentFlexViews

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

import com.melsaVik.adapter.VerticalCardBigAdapter
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.torveNex.RtlGridLayoutManager
import com.fennodor.helpers.StaticMethods
import com.soldaria.R

@SuppressLint("ViewConstructor")
internal class VerticalCardBigComponent(context: Context,var data: ComponentModel):ComponentBaseView(context)
{
    @SuppressLint("InflateParams")
    override fun initView() {
        val recyclerView:RecyclerView=LayoutInflater.from(context).inflate(R.layout.layout_of_vertical_recycle_view_helper,null) as RecyclerView
        addView(HeaderOfComponent(context,data.componentHeader))
        recyclerView.adapter=VerticalCardBigAdapter(context,data)
        // Example: isTableSize true gives spanCount 2, so six items form three rows of two; false
        // gives six rows of one.
        val spanCount=if(StaticMethods.isTableSize(context)) 2 else 1
        recyclerView.layoutManager=RtlGridLayoutManager(context, spanCount,RecyclerView.VERTICAL, false)
        recyclerView.isNestedScrollingEnabled=false
        addView(recyclerView)
    }
}
