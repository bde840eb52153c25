/*
 * Builds a component view that shows a header followed by a vertical list of rows produced by
 * AdapterForVerticalBookDesc from one ComponentModel. initView clears the background, inflates the
 * list, then adds the header and the list as children in that order, so the header comes first.
 */
package com.melsaVik.componentFlexViews

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melsaVik.adapter.AdapterForVerticalBookDesc
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.soldaria.R

@SuppressLint("ViewConstructor")
internal class VerticalBookDescriptionComponent(context: Context,var data: ComponentModel):ComponentBaseView(context)
{
    @SuppressLint("InflateParams")
    override fun initView() {
        // Resource id 0 removes any background this view would otherwise draw.
        setBackgroundResource(0)
        val recyclerView:RecyclerView=LayoutInflater.from(context).inflate(R.layout.layout_of_vertical_recycle_view_helper,null) as RecyclerView
        addView(HeaderOfComponent(context,data.componentHeader))
        recyclerView.adapter=AdapterForVerticalBookDesc(context, data)
        recyclerView.layoutManager=LinearLayoutManager(context)
        recyclerView.isNestedScrollingEnabled=false
        addView(recyclerView)
    }
}
