/*
 * Builds a component with the header from data.componentHeader and a vertical list whose rows come
 * from AdapterForVerticalContentList, which receives the whole ComponentModel. initView inflates a
 * helper layout, takes its RecyclerView with id recycleList, wires up the adapter and a
 * LinearLayoutManager, and adds the header and then the inflated layout as children.
 */
package com.melsaVik.componentFlexViews

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.adapter.AdapterForVerticalContentList
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.soldaria.R

class VerticalContentListMore(context: Context,var data : ComponentModel) : ComponentBaseView(context) {
     override fun initView() {
        setBackgroundColor(Color.TRANSPARENT)
        val view = LayoutInflater.from(context).inflate(R.layout.layout_of_recycle_view_with_line_helper, null, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycleList)
        addView(HeaderOfComponent(context,data.componentHeader))
        recyclerView.adapter = AdapterForVerticalContentList(context,data)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Turned off so that an enclosing scrolling parent scrolls the list, instead of the list
        // handling nested scroll events itself.
        recyclerView.isNestedScrollingEnabled=false
        addView(view)
    }

}
