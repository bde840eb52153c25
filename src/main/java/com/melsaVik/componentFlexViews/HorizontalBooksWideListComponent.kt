/*
 * Shows a header and a horizontal row of wide book items fed by AdapterForHorizontalBookWideList
 * from the same ComponentModel.
 */
package com.melsaVik.componentFlexViews

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.adapter.AdapterForHorizontalBookWideList
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.soldaria.R

@SuppressLint("ViewConstructor")
class HorizontalBooksWideListComponent(context: Context, var data: ComponentModel) :
    ComponentBaseView(context) {

    @SuppressLint("InflateParams")
    override fun initView() {
        val recyclerView = LayoutInflater.from(context)
            .inflate(R.layout.layout_of_h_recycle_view, null) as RecyclerView
        addView(HeaderOfComponent(this.context, data.componentHeader))
        recyclerView.apply {
            this.adapter = AdapterForHorizontalBookWideList(this@HorizontalBooksWideListComponent.context, data)
            val layoutManager = LinearLayoutManager(this@HorizontalBooksWideListComponent.context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            // Item 0 is laid out at the end edge, which is the right side in a left-to-right
            // layout.
            layoutManager.reverseLayout = true
            this.layoutManager = layoutManager
            // Unlike the sibling rows, nested scrolling is left at the RecyclerView default here,
            // so its scrolls can be shared with a scrolling parent.
            this@HorizontalBooksWideListComponent.addView(this)
        }
    }
}
