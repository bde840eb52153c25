/*
 * Shows a header followed by a single horizontal row of logos from HorizontalLogoListAdapter, with
 * the list view inflated from the shared horizontal list layout.
 */
package com.melsaVik.componentFlexViews

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.adapter.HorizontalLogoListAdapter
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.soldaria.R

@SuppressLint("ViewConstructor")
class HorizontalLogoListComponent(context: Context, var data: ComponentModel) : ComponentBaseView(context) {

    @SuppressLint("InflateParams")
    override fun initView() {
        // Resource id 0 removes whatever background this view had.
        this.setBackgroundResource(0)
        // The root of layout_of_h_recycle_view must be a RecyclerView or the cast throws. Because
        // the parent is null, the root's layout_ attributes are not applied.
        val recyclerView = LayoutInflater.from(context).inflate(R.layout.layout_of_h_recycle_view, null) as RecyclerView
        this.addView(HeaderOfComponent(context, data.componentHeader))
        recyclerView.adapter = HorizontalLogoListAdapter(context, data)
        recyclerView.layoutManager = LinearLayoutManager(context, HORIZONTAL, true)
        recyclerView.isNestedScrollingEnabled = false

        this.addView(recyclerView)
    }

}
