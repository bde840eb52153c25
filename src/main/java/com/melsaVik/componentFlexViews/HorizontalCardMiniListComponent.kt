/*
 * Shows a header and a horizontal row of mini cards fed by AdapterForHorizontalCardMiniList, after
 * first removing this component's background.
 */
package com.melsaVik.componentFlexViews

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.adapter.AdapterForHorizontalCardMiniList
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.soldaria.R

@SuppressLint("ViewConstructor")
class HorizontalCardMiniListComponent(context: Context, var data: ComponentModel) :
    ComponentBaseView(context) {

    @SuppressLint("InflateParams")
    override fun initView() {
        // A resource id of 0 clears whatever background the component had, so the row shows what
        // lies behind it.
        setBackgroundResource(0)
        val recyclerView = LayoutInflater.from(context)
            .inflate(R.layout.layout_of_h_recycle_view, null) as RecyclerView
        // The header is added before the list so it is the first child of the component.
        addView(HeaderOfComponent(this.context, data.componentHeader))
        recyclerView.apply {
            this.adapter = AdapterForHorizontalCardMiniList(this@HorizontalCardMiniListComponent.context, data)
            val layoutManager = LinearLayoutManager(this@HorizontalCardMiniListComponent.context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            layoutManager.reverseLayout = true
            this.layoutManager = layoutManager
            // Nested scrolling is off so the row's scrolls are not passed up to an outer scrolling
            // parent.
            isNestedScrollingEnabled = false
            this@HorizontalCardMiniListComponent.addView(this)
        }
    }
}
