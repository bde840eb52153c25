/*
 * Shows a header and a horizontal row of full cards, with AdapterForHorizontalCardFullList
 * building the items from data.
 */
package com.melsaVik.componentFlexViews

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.adapter.AdapterForHorizontalCardFullList
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.soldaria.R

/**
 * Without a (Context, AttributeSet) constructor, the component can only be created in code, with
 * its ComponentModel given up front.
 */
@SuppressLint("ViewConstructor")
class HorizontalCardFullListComponent(context: Context, var data: ComponentModel) :
    ComponentBaseView(context) {

    @SuppressLint("InflateParams")
    override fun initView() {
        // The cast requires the layout's root to be a RecyclerView, and the null root means its
        // layout params come from this container when it is added.
        val recyclerView = LayoutInflater.from(context)
            .inflate(R.layout.layout_of_h_recycle_view, null) as RecyclerView
        addView(HeaderOfComponent(this.context, data.componentHeader))
        recyclerView.apply {
            this.adapter = AdapterForHorizontalCardFullList(this@HorizontalCardFullListComponent.context, data)
            val layoutManager = LinearLayoutManager(this@HorizontalCardFullListComponent.context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            layoutManager.reverseLayout = true
            this.layoutManager = layoutManager
            isNestedScrollingEnabled = false
            this@HorizontalCardFullListComponent.addView(this)
        }
    }
}
