/*
 * Shows a header followed by a horizontal row of music items bound by HorizontalMusicListAdapter.
 * The list is added after the header, so the header comes first among this view's children.
 */
package com.melsaVik.componentFlexViews

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.adapter.HorizontalMusicListAdapter
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.soldaria.R

@SuppressLint("ViewConstructor")
class HorizontalMusicListComponent(context: Context, var data: ComponentModel) : ComponentBaseView(context) {

    @SuppressLint("InflateParams")
    override fun initView() {
        // Inflating with a null parent leaves the list unattached until the addView call below.
        // The layout's root has to be a RecyclerView for the cast to succeed.
        val recyclerView = LayoutInflater.from(context).inflate(R.layout.layout_of_h_recycle_view, null) as RecyclerView
        this.addView(HeaderOfComponent(context, data.componentHeader))
        recyclerView.adapter = HorizontalMusicListAdapter(context, data)
        recyclerView.layoutManager = LinearLayoutManager(context, HORIZONTAL, true)
        recyclerView.isNestedScrollingEnabled = false
        this.addView(recyclerView)
    }

}
