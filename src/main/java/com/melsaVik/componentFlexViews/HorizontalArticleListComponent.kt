/*
 * Shows a header and a horizontal row of articles for one ComponentModel; initView adds the header
 * from data.componentHeader first, so the RecyclerView fed by FlexArticleListAdapter becomes the
 * second child.
 */
package com.melsaVik.componentFlexViews

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.adapter.FlexArticleListAdapter
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.soldaria.R

@SuppressLint("ViewConstructor")
class HorizontalArticleListComponent(context: Context, var data: ComponentModel) :
    ComponentBaseView(context) {

    @SuppressLint("InflateParams")
    override fun initView() {
        // With a null root, the layout's root params are not applied, and the cast throws unless
        // that root is a RecyclerView.
        val recyclerView = LayoutInflater.from(context)
            .inflate(R.layout.layout_of_h_recycle_view, null) as RecyclerView
        addView(HeaderOfComponent(this.context, data.componentHeader))
        recyclerView.apply {
            this.adapter = FlexArticleListAdapter(this@HorizontalArticleListComponent.context, data)
            val layoutManager = LinearLayoutManager(this@HorizontalArticleListComponent.context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            // In a left-to-right layout, reverseLayout puts item 0 at the right edge and fills
            // leftward.
            layoutManager.reverseLayout = true
            this.layoutManager = layoutManager
            isNestedScrollingEnabled = false
            this@HorizontalArticleListComponent.addView(this)
        }
    }
}
