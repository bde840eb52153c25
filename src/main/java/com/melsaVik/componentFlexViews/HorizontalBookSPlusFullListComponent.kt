/*
 * Shows a header and a horizontal book row held in an inflated wrapper layout. The RecyclerView is
 * looked up by recycleList inside the wrapper and given FlexBookPlusFullAdapter and a reversed
 * horizontal layout, and the wrapper is added after the header.
 */
package com.melsaVik.componentFlexViews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.adapter.FlexBookPlusFullAdapter
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.soldaria.R

@SuppressLint("ViewConstructor")
class HorizontalBookSPlusFullListComponent(context: Context, var data: ComponentModel) :
    ComponentBaseView(context) {

    @SuppressLint("InflateParams")
    override fun initView() {
        // Makes this component see-through; anything the wrapper layout draws is unaffected.
        setBackgroundColor(Color.TRANSPARENT)
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_of_recycle_view_with_line_helper, null, false)
        // The wrapper must contain a RecyclerView with id recycleList, or the apply block below
        // fails on null.
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycleList)
        addView(HeaderOfComponent(this.context, data.componentHeader))
        recyclerView.apply {
            this.adapter = FlexBookPlusFullAdapter(this@HorizontalBookSPlusFullListComponent.context, data)
            val layoutManager = LinearLayoutManager(
                this@HorizontalBookSPlusFullListComponent.context
            )
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            layoutManager.reverseLayout = true
            this.layoutManager = layoutManager
            isNestedScrollingEnabled = false
        }
        addView(view)
    }
}
