/*
 * Shows a header followed by a horizontal book row, built in initView from data: the header comes
 * from data.componentHeader and FlexBookFullAdapter receives the whole model.
 */
package com.melsaVik.componentFlexViews

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.adapter.FlexBookFullAdapter
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.soldaria.R

@SuppressLint("ViewConstructor")
class HorizontalBookSFullListComponent(context: Context, var data: ComponentModel) :
    ComponentBaseView(context) {

    @SuppressLint("InflateParams")
    override fun initView() {
        // Because the root is null, the list ends up with this container's default layout params
        // once added, not the ones the layout file sets on its root.
        val recyclerView = LayoutInflater.from(context)
            .inflate(R.layout.layout_of_h_recycle_view, null) as RecyclerView
        addView(HeaderOfComponent(this.context, data.componentHeader))
        recyclerView.apply {
            // The adapter holds the model object passed here, so reassigning data later does not
            // reach it.
            this.adapter = FlexBookFullAdapter(this@HorizontalBookSFullListComponent.context, data)
            val layoutManager = LinearLayoutManager(this@HorizontalBookSFullListComponent.context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            layoutManager.reverseLayout = true
            this.layoutManager = layoutManager
            isNestedScrollingEnabled = false
            this@HorizontalBookSFullListComponent.addView(this)
        }
    }
}
