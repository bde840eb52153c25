/*
 * Builds a horizontal list component: a header made from the model's header data is added first,
 * then an inflated layout whose RecyclerView is filled by an adapter that receives the whole
 * model.
 */
package com.melsaVik.componentFlexViews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.adapter.FlexVideoBookPlusFullAdapter
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.soldaria.R

@SuppressLint("ViewConstructor")
class HorizontalVideoBookSPlusFullListComponent(
    context: Context,
    var data: ComponentModel,
) : ComponentBaseView(context) {

    @SuppressLint("InflateParams")
    override fun initView() {
        setBackgroundColor(Color.TRANSPARENT)

        val anotherView = LayoutInflater.from(context)
            .inflate(R.layout.layout_of_recycle_view_with_line_helper, null, false)
        val recyclerList = anotherView.findViewById<RecyclerView>(R.id.recycleList)

        val header = HeaderOfComponent(context, data.componentHeader)
        addView(header)

        recyclerList.adapter = FlexVideoBookPlusFullAdapter(context, data)
        // reverseLayout is true, so item 0 is laid out at the end edge and later items extend
        // toward the start.
        recyclerList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, true)
        // With nested scrolling off, the list does not pass its scrolls to an enclosing scrolling
        // parent.
        recyclerList.isNestedScrollingEnabled = false
        addView(anotherView)
    }

}
