/*
 * Shows a titled, horizontally scrolling list of cards for the model. Title and subtitle come from
 * componentHeader, and the list contents come from AdapterForHorizontalCardTag, which receives the
 * whole ComponentModel. A HeaderOfComponent is added before the wrapper, so the header comes first
 * among the children. The author view gets a font but no text here.
 */
package com.melsaVik.componentFlexViews

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.adapter.AdapterForHorizontalCardTag
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.fennodor.helpers.FontHelper
import com.soldaria.R

class SocialMediaComponent(context: Context, var data: ComponentModel): ComponentBaseView(context) {

    override fun initView() {
        val socialWrapper = LayoutInflater.from(context)
            .inflate(R.layout.component_socialnetwork, null, false)

        val title = socialWrapper.findViewById<TextView>(R.id.title)
        val subTitle = socialWrapper.findViewById<TextView>(R.id.subTitle)
        val txtAuthor = socialWrapper.findViewById<TextView>(R.id.author)

        title.typeface = FontHelper.mainFont(context)
        subTitle.typeface = FontHelper.mainFont(context)
        txtAuthor.typeface = FontHelper.mainFont(context)

        title.text = data.componentHeader.title
        subTitle.text = data.componentHeader.subTitle


        val recycleHorizontal = socialWrapper.findViewById<RecyclerView>(R.id.recycleList)
        // The adapter receives the whole model rather than a list, so which items appear and in
        // what order is decided inside AdapterForHorizontalCardTag.
        recycleHorizontal.adapter = AdapterForHorizontalCardTag(context, data)
        // reverseLayout is true, so item 0 is placed at the end edge and the list starts from that
        // side.
        recycleHorizontal.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
        recycleHorizontal.setBackgroundResource(R.drawable.background_recycler_gradient)
        // Nested scrolling is turned off, so horizontal drags on this list do not feed into a
        // scrolling parent.
        recycleHorizontal.isNestedScrollingEnabled = false
        addView(HeaderOfComponent(context, data.componentHeader))
        addView(socialWrapper)
    }

}
