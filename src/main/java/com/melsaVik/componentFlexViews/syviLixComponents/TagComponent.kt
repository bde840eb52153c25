/*
 * Renders a header followed by a horizontal RecyclerView whose items AdapterForHorizontalCardTag
 * builds from the whole ComponentModel.
 */
package com.melsaVik.componentFlexViews.syviLixComponents

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.adapter.AdapterForHorizontalCardTag
import com.melsaVik.componentFlexViews.HeaderOfComponent
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.soldaria.R

@SuppressLint("ViewConstructor")
class TagComponent(context: Context, var data: ComponentModel) : ComponentBaseView(context) {

    @SuppressLint("InflateParams")
    override fun initView() {
        // Resource id 0 clears any background.
        setBackgroundResource(0)
        val view = LayoutInflater.from(context).inflate(R.layout.layout_of_hl_tag_recycle_view, null)
        val gharizeha = (view as RecyclerView)

        val componentHeader = data.componentHeader
        // The header is added before the list, so it comes first among the children.
        addView(HeaderOfComponent(context, componentHeader))


        val adapter = AdapterForHorizontalCardTag(context, data)
        gharizeha.adapter = adapter
        // reverseLayout is true, so item 0 sits at the end edge, matching the comment list's
        // layout.
        gharizeha.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, true)
        gharizeha.isNestedScrollingEnabled = false
        addView(gharizeha)
    }


}
