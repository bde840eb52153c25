/*
 * Shows a header and, under it, a horizontal row of magazine items from MagazineListAdapter, using
 * the shared layout_of_h_recycle_view list.
 */
package com.melsaVik.componentFlexViews

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.adapter.MagazineListAdapter
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.soldaria.R

@SuppressLint("ViewConstructor")
class HorizontalMagazineListComponent(context: Context, var data: ComponentModel) : ComponentBaseView(context) {

    @SuppressLint("InflateParams")
    override fun initView() {
        val recyclerView = LayoutInflater.from(context).inflate(R.layout.layout_of_h_recycle_view, null) as RecyclerView
        this.addView(HeaderOfComponent(context, data.componentHeader))
        recyclerView.adapter = MagazineListAdapter(context, data)
        // With reverseLayout true, the first magazine sits at the end edge and the row fills
        // toward the start.
        recyclerView.layoutManager = LinearLayoutManager(context, HORIZONTAL, true)
        // Turning nested scrolling off keeps drags on this row from being passed to an enclosing
        // scrolling parent.
        recyclerView.isNestedScrollingEnabled = false
        this.addView(recyclerView)
    }

}
