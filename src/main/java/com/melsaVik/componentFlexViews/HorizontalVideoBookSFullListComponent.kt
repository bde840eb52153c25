/*
 * Shows a header and a horizontal row of video-book items from FlexVideoBookFullAdapter. The list
 * is inflated from the shared layout, given a reversed horizontal LinearLayoutManager and added
 * after the header.
 */
package com.melsaVik.componentFlexViews

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.adapter.FlexVideoBookFullAdapter
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.soldaria.R

@SuppressLint("ViewConstructor")
class HorizontalVideoBookSFullListComponent(context: Context, var data: ComponentModel) : ComponentBaseView(context) {


    @SuppressLint("InflateParams")
    override fun initView() {
        // With a null parent, the root's layout_ attributes are ignored, and the list gets this
        // view's default layout params when it is added.
        val recyclerView = LayoutInflater.from(context).inflate(R.layout.layout_of_h_recycle_view, null) as RecyclerView
        this.addView(HeaderOfComponent(context, data.componentHeader))
        recyclerView.adapter = FlexVideoBookFullAdapter(context, data)
        recyclerView.layoutManager = LinearLayoutManager(context, HORIZONTAL, true)
        recyclerView.isNestedScrollingEnabled = false
        this.addView(recyclerView)
    }

}
