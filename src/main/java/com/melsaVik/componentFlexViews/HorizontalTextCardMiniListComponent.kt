/*
 * Shows a header and a horizontal row of mini text cards from
 * AdapterForHorizontalTextCardMiniList, drawn over a gradient background set on the list itself.
 */
package com.melsaVik.componentFlexViews

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.adapter.AdapterForHorizontalTextCardMiniList
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.soldaria.R

class HorizontalTextCardMiniListComponent(context: Context, var data: ComponentModel) :
    ComponentBaseView(context) {

    override fun initView() {
        val recyclerView =
            LayoutInflater.from(context).inflate(R.layout.layout_of_h_recycle_view, null) as RecyclerView
        this.addView(HeaderOfComponent(context, data.componentHeader))
        recyclerView.adapter = AdapterForHorizontalTextCardMiniList(context, data)
        // With reverseLayout true, the first card is placed at the end edge of the row.
        recyclerView.layoutManager = LinearLayoutManager(context, HORIZONTAL, true)
        // The gradient is set on the RecyclerView, so it covers only the list area and not the
        // header.
        recyclerView.setBackgroundResource(R.drawable.background_recycler_gradient)
        recyclerView.isNestedScrollingEnabled = false
        this.addView(recyclerView)
    }

}
