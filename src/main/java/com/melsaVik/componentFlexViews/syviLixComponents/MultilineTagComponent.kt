/*
 * Shows a header above a MyTagView filled with one tag per entry of the component's generic list.
 * A tap on a tag runs the CallToActionHandler built from the matching entry's actionHandleModel.
 * The tag container also gets a do-nothing click listener, and the header is added before the tag
 * view.
 */
package com.melsaVik.componentFlexViews.syviLixComponents

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.melsaVik.componentFlexViews.HeaderOfComponent
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.melsaVik.models.GenericDataModel
import com.cunoraz.tagview.Tag
import com.cunoraz.tagview.TagView
import com.fennodor.models.ActionHandleModel
import com.fennodor.views.MyTagView
import com.soldaria.R
import com.model.CallToActionHandler

@SuppressLint("ViewConstructor")
class MultilineTagComponent(context: Context, var data: ComponentModel) : ComponentBaseView(context) {

    @SuppressLint("InflateParams")
    override fun initView() {
        setBackgroundColor(Color.TRANSPARENT)
        val view = LayoutInflater.from(context).inflate(R.layout.component_multiline_tag, null, false)
        val holdTags = view.findViewById<View>(R.id.tag_group) as MyTagView

        val tags = ArrayList<Tag>()

        // Each genericList element must be a GenericDataModel or the cast throws. Tags are added
        // in list order, so a tag's position equals its index in genericList.
        data.dataModel.genericList.indices.forEach { i ->
            data.dataModel.genericList[i].let { dataModel ->
                dataModel as GenericDataModel
                tags.add(Tag(dataModel.title))
            }

        }

        holdTags.addTags(tags)
        holdTags.setOnTagClickListener(object : TagView.OnTagClickListener {
            override fun onTagClick(tag: Tag, position: Int) {
                // position indexes back into genericList. An entry without actionHandleModel falls
                // back to a default ActionHandleModel, so doClick still runs.
                CallToActionHandler((data.dataModel.genericList[position] as GenericDataModel).actionHandleModel?:ActionHandleModel()).doClick(context)
            }
        })

        // Registering a listener also makes the container clickable, so taps on its empty space
        // end here instead of reaching parent views.
        view.setOnClickListener(ClickNoOpListener)

        val componentHeader = data.componentHeader
        addView(HeaderOfComponent(context, componentHeader))
        addView(view)
    }

    // Consumes clicks on the tag container without doing anything
    internal object ClickNoOpListener : View.OnClickListener {
        override fun onClick(v: View) {
            return
        }
    }
}
