/*
 * Shows a header above one image taken from the first item of the model's generic list, and
 * tapping the image runs that item's call-to-action.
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

class ServerBookAudioVersionComponent(context: Context, var data: ComponentModel) :
    ComponentBaseView(context) {
    override fun initView() {
        val anotherView = LayoutInflater
            .from(context).inflate(R.layout.component_same_book_format, null, false)
        val imageView = anotherView.findViewById<SimpleDraweeView>(R.id.image)

        // Expects a non-empty list whose first entry is a GenericDataModel, otherwise the index or
        // the cast throws.
        val genericDataModel = data.dataModel.genericList[0] as GenericDataModel

        // The requested width is the screen width, and the height is the sameBookCompImageSize
        // dimension truncated to whole pixels.
        FrescoLoader.load(
            genericDataModel.image,
            imageView,
            StaticMethods.getScreenWidth(context), context.resources.getDimension(R.dimen.sameBookCompImageSize).toInt()
        )

        // Only the image is clickable, and a missing action model falls back to a default
        // ActionHandleModel.
        imageView.setOnClickListener {
            CallToActionHandler(
                genericDataModel.actionHandleModel ?: ActionHandleModel()
            ).doClick(context)
        }

        val header = HeaderOfComponent(context, data.componentHeader)
        addView(header)

        addView(anotherView)
    }
}
