/*
 * Shows a header and a horizontal row of circle items fed by AdapterForHorizontalCircle, with a
 * gradient background drawn behind the row only.
 */
package com.melsaVik.componentFlexViews

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.adapter.AdapterForHorizontalCircle
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.soldaria.R

class HorizontalCircleComponent(context: Context, var data: ComponentModel) :
    ComponentBaseView(context) {

    /**
     * The header from data.componentHeader goes in first, so the gradient row follows it as the
     * second child.
     */
    override fun initView() {
        val recyclerView = LayoutInflater.from(context)
            .inflate(R.layout.layout_of_h_recycle_view, null) as RecyclerView
        addView(HeaderOfComponent(this.context, data.componentHeader))
        recyclerView.apply {
            this.adapter = AdapterForHorizontalCircle(this@HorizontalCircleComponent.context, data)
            val layoutManager = LinearLayoutManager(this@HorizontalCircleComponent.context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            layoutManager.reverseLayout = true
            this.layoutManager = layoutManager
            // Inside apply this call targets the RecyclerView, so the gradient covers the list and
            // not the header.
            setBackgroundResource(R.drawable.background_recycler_gradient)
            isNestedScrollingEnabled = false
            // Qualified so the list is added to this component rather than to itself.
            this@HorizontalCircleComponent.addView(this)
        }

    }
}
