/*
 * Shows a header and a horizontal row of large video items from HorizontalVideoBigListAdapter,
 * inflated from the shared horizontal list layout.
 */
package com.melsaVik.componentFlexViews

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.adapter.HorizontalVideoBigListAdapter
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.soldaria.R

@SuppressLint("ViewConstructor")
class HorizontalVideoBigListComponent(context: Context, var data: ComponentModel) : ComponentBaseView(context) {

    @SuppressLint("InflateParams")
    override fun initView() {
        // The layout's root must be a RecyclerView for this cast to succeed.
        val recyclerView = LayoutInflater.from(context).inflate(R.layout.layout_of_h_recycle_view, null) as RecyclerView
        this.addView(HeaderOfComponent(context, data.componentHeader))
        recyclerView.adapter = HorizontalVideoBigListAdapter(context, data)
        // Item 0 sits at the end edge because reverseLayout is true. Nested scrolling is left at
        // the RecyclerView default here.
        recyclerView.layoutManager = LinearLayoutManager(context, HORIZONTAL, true)
        this.addView(recyclerView)
    }

}
