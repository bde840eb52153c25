/*
 * Shows a title and a text line taken from the first generic item of the model, under a
 * HeaderOfComponent. Only the text view reacts to taps, which run the item's action through
 * CallToActionHandler. Taps on the title or the rest of the layout do nothing.
 */
package com.melsaVik.componentFlexViews

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.melsaVik.models.GenericDataModel
import com.fennodor.helpers.FontHelper
import com.fennodor.models.ActionHandleModel
import com.soldaria.R
import com.model.CallToActionHandler

class SingleLinkComponent(context: Context, var data: ComponentModel): ComponentBaseView(context) {

    override fun initView() {
        // Resource id 0 clears the background, so this component shows none of its own.
        setBackgroundResource(0)

        val linkLayout = LayoutInflater.from(context).inflate(R.layout.component_single_link, null, false)

        val titleView = linkLayout.findViewById<TextView>(R.id.linkTitle)
        val txtView = linkLayout.findViewById<TextView>(R.id.linkText)
        titleView.typeface = FontHelper.getMainBoldFont(context)
        txtView.typeface = FontHelper.mainFont(context)

        // Only element 0 is used. An empty list or an element that is not a GenericDataModel makes
        // initView throw.
        val linkData = data.dataModel.genericList[0] as GenericDataModel
        titleView.text = linkData.title
        txtView.text = linkData.text

        txtView.setOnClickListener {
            val callToActionHandler =
                CallToActionHandler(linkData.actionHandleModel?: ActionHandleModel())
            callToActionHandler.doClick(context)
        }

        addView(HeaderOfComponent(context, data.componentHeader))
        addView(linkLayout)
    }

}
