/*
 * Builds a component made of a header and, under it, a horizontally scrolling grid of two rows fed
 * from the model by AdapterForHorizontalGridList. Everything is created in initView: the list is
 * built and padded, the header is added, then adapter, layout manager and spacing are set before
 * the list is added.
 */
package com.melsaVik.componentFlexViews

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.adapter.AdapterForHorizontalGridList
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.fennodor.superClasses.SpacesItemDecoration
import com.soldaria.R

@SuppressLint("ViewConstructor")
class HorizontalGridSimpleComponent(context: Context, var data: ComponentModel) : ComponentBaseView(context) {

    @SuppressLint("InflateParams")
    override fun initView() {
        val recyclerView = RecyclerView(context)
        // Padding is applied on the left and right sides only. Because clipToPadding is false,
        // items scroll through this padding instead of being cut off at its edge.
        recyclerView.setPadding(
            resources.getDimensionPixelSize(R.dimen.componentSidePadding),
            0,
            resources.getDimensionPixelSize(R.dimen.componentSidePadding),
            0
        )
        recyclerView.clipToPadding = false

        this.addView(HeaderOfComponent(context, data.componentHeader))

        recyclerView.adapter = AdapterForHorizontalGridList(context, data)
        // A span count of 2 gives two rows in horizontal orientation. With reverseLayout true,
        // item 0 is placed at the end edge and the grid fills toward the start.
        recyclerView.layoutManager = GridLayoutManager(context, 2, HORIZONTAL, true)
        recyclerView.addItemDecoration(
            SpacesItemDecoration(
                resources.getDimensionPixelSize(R.dimen.componentSidePadding),
                resources.getDimensionPixelSize(R.dimen.componentSidePadding)
            )
        )
        recyclerView.isNestedScrollingEnabled = false

        this.addView(recyclerView)
    }

}
