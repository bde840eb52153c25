/*
 * Builds a component with a header and a two-row horizontal grid of small book items, bound by
 * HorizontalGridSmallBooksAdapter. The isSquareCover flag is only handed to the adapter and is not
 * read anywhere else here. Nothing appears until initView runs, since both children are created
 * and added there.
 */
package com.melsaVik.componentFlexViews

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.adapter.HorizontalGridSmallBooksAdapter
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.fennodor.superClasses.SpacesItemDecoration
import com.soldaria.R

@SuppressLint("ViewConstructor")
class HorizontalGridSmallBookComponent(
    context: Context,
    var data: ComponentModel,
    private val isSquareCover: Boolean
) : ComponentBaseView(context) {

    @SuppressLint("InflateParams")
    override fun initView() {
        val recyclerView = RecyclerView(context)
        recyclerView.setPadding(
            resources.getDimensionPixelSize(R.dimen.componentSidePadding),
            0,
            resources.getDimensionPixelSize(R.dimen.componentSidePadding),
            0
        )
        recyclerView.clipToPadding = false

        this.addView(HeaderOfComponent(context, data.componentHeader))

        recyclerView.adapter = HorizontalGridSmallBooksAdapter(context, data, isSquareCover)
        // Two spans make two rows, and reverseLayout true starts item 0 at the end edge.
        recyclerView.layoutManager = GridLayoutManager(context, 2, HORIZONTAL, true)
        // Item spacing uses padding_size1 for both values, which is a different dimension from the
        // componentSidePadding used for the list's outer padding.
        recyclerView.addItemDecoration(
            SpacesItemDecoration(
                resources.getDimensionPixelSize(R.dimen.padding_size1),
                resources.getDimensionPixelSize(R.dimen.padding_size1)
            )
        )
        // With nested scrolling off, drags on this grid are not passed as nested scrolls to an
        // enclosing scrolling parent.
        recyclerView.isNestedScrollingEnabled = false

        this.addView(recyclerView)
    }

}
