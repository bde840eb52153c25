/*
 * Shows a header followed by a horizontal audiobook row for one ComponentModel, with
 * FlexAudioBookFullAdapter supplying the items from data.
 */
package com.melsaVik.componentFlexViews

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.adapter.FlexAudioBookFullAdapter
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.soldaria.R

/**
 * There is no (Context, AttributeSet) constructor, so this view must be built in code with its
 * model and cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
class HorizontalAudioBookSFullListComponent(context: Context, var data: ComponentModel) :
    ComponentBaseView(context) {

    @SuppressLint("InflateParams")
    override fun initView() {
        val recyclerView = LayoutInflater.from(context)
            .inflate(R.layout.layout_of_h_recycle_view, null) as RecyclerView
        addView(HeaderOfComponent(this.context, data.componentHeader))
        recyclerView.apply {
            this.adapter = FlexAudioBookFullAdapter(this@HorizontalAudioBookSFullListComponent.context, data)
            val layoutManager = LinearLayoutManager(this@HorizontalAudioBookSFullListComponent.context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            layoutManager.reverseLayout = true
            this.layoutManager = layoutManager
            // Turning off nested scrolling keeps the row's scrolls from being passed up to an
            // enclosing scrolling parent.
            isNestedScrollingEnabled = false
            // Qualified because a bare addView inside apply would call the RecyclerView's own
            // addView.
            this@HorizontalAudioBookSFullListComponent.addView(this)
        }
    }
}
