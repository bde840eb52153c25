/*
 * Shows a header and a horizontal audiobook row whose RecyclerView sits inside an inflated wrapper
 * layout rather than standing alone. initView adds the header, sets up the list with
 * FlexAudioBookPlusFullAdapter and a reversed horizontal layout, then adds the whole wrapper, so
 * the header is the first child.
 */
package com.melsaVik.componentFlexViews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.adapter.FlexAudioBookPlusFullAdapter
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.soldaria.R

@SuppressLint("ViewConstructor")
class HorizontalAudioBookPlusFullListComponent(context: Context, var data: ComponentModel) :
    ComponentBaseView(context) {

    @SuppressLint("InflateParams")
    override fun initView() {
        // Only this component's background is cleared; the inflated wrapper keeps its own.
        setBackgroundColor(Color.TRANSPARENT)
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_of_recycle_view_with_line_helper, null, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycleList)
        addView(HeaderOfComponent(this.context, data.componentHeader))
        recyclerView.apply {
            this.adapter = FlexAudioBookPlusFullAdapter(this@HorizontalAudioBookPlusFullListComponent.context, data)
            val layoutManager = LinearLayoutManager(
                this@HorizontalAudioBookPlusFullListComponent.context
            )
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            layoutManager.reverseLayout = true
            this.layoutManager = layoutManager
            isNestedScrollingEnabled = false
        }
        // The wrapper, not the RecyclerView, is added, so the list keeps its place inside that
        // layout.
        addView(view)
    }
}
