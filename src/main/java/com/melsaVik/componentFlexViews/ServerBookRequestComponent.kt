/*
 * Shows a header and an image from the first generic item, with the background cleared. The whole
 * component is clickable and runs that item's call-to-action.
 */
package com.melsaVik.componentFlexViews

import android.content.Context
import android.view.LayoutInflater
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.melsaVik.models.GenericDataModel
import com.facebook.drawee.view.SimpleDraweeView
import com.fennodor.helpers.FrescoLoader
import com.fennodor.helpers.StaticMethods
import com.fennodor.models.ActionHandleModel
import com.soldaria.R
import com.model.CallToActionHandler

class ServerBookRequestComponent(context: Context, var data: ComponentModel) :
    ComponentBaseView(context) {
    override fun initView() {
        // Resource id 0 removes any background set earlier.
        setBackgroundResource(0)
        val anotherView = LayoutInflater
            .from(context).inflate(R.layout.component_same_book_format, null, false)

        val imageView = anotherView.findViewById<SimpleDraweeView>(R.id.image)

        // Index 0 and the cast require a non-empty list that starts with a GenericDataModel.
        val genericDataModel = data.dataModel.genericList[0] as GenericDataModel

        FrescoLoader.load(
            genericDataModel.image,
            imageView,
            StaticMethods.getScreenWidth(context), context.resources.getDimension(R.dimen.sameBookCompImageSize).toInt()
        )

        // The listener is on this view itself, so taps on the header or the image reach it unless
        // a child handles them first, and a null action uses a default ActionHandleModel.
        setOnClickListener {
            CallToActionHandler(
                genericDataModel.actionHandleModel ?: ActionHandleModel()
            ).doClick(context)
        }

        val header = HeaderOfComponent(context, data.componentHeader)
        addView(header)

        addView(anotherView)
    }
}
