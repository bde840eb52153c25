/*
 * Fills a product card from the first generic item: three texts in the main font, a format badge,
 * and a cover view set up on a later main-thread pass, all below a header from the model. Tapping
 * the component runs the item's call-to-action, falling back to a default ActionHandleModel.
 */
package com.melsaVik.componentFlexViews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color.TRANSPARENT
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.melsaVik.models.GenericDataModel
import com.torveNex.CoverView
import com.fennodor.helpers.FontHelper
import com.fennodor.models.ActionHandleModel
import com.soldaria.R
import com.model.CallToActionHandler
import fennodor.bookModule.helper.ContentCoverHelper

@SuppressLint("ViewConstructor")
class SimilarThisProductComponent(context: Context, var data: ComponentModel) :
    ComponentBaseView(context) {
    @SuppressLint("InflateParams")
    override fun initView() {
        setBackgroundColor(TRANSPARENT)
        val anotherView = LayoutInflater
            .from(context).inflate(R.layout.component_similar_this_product, null, false)
        val coverView = anotherView.findViewById<CoverView>(R.id.coverView)

        val title = anotherView.findViewById<TextView>(R.id.title)
        val subTitle = anotherView.findViewById<TextView>(R.id.subTitle)
        val bottomTitle = anotherView.findViewById<TextView>(R.id.bottomTitle)


        val formatView = anotherView.findViewById<ImageView>(R.id.formatView)


        title.typeface = FontHelper.mainFont(context)
        subTitle.typeface = FontHelper.mainFont(context)
        bottomTitle.typeface = FontHelper.mainFont(context)

        // Requires a non-empty list whose first entry is a GenericDataModel.
        val genericDataModel = data.dataModel.genericList[0] as GenericDataModel

        // A null format is passed on as an empty string, and the !! below then requires
        // getFormatBadge to return a resource id or it throws.
        val formatIv =
            ContentCoverHelper.getFormatBadge(
                genericDataModel.format ?: ""
            )

        formatView.setImageResource(formatIv!!)


        // Posting defers initPPActionMenu to a later main-looper pass, after the current
        // main-thread work has finished, which includes the rest of initView when initView runs on
        // the main thread.
        Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                coverView.initPPActionMenu(
                    CoverView.CoverViewModel(
                        genericDataModel.image,
                        genericDataModel.contentType,
                        genericDataModel.format,
                        false
                    )
                )
            }
        })

        // The texts are set straight from the model, and a null value leaves its TextView empty.
        title.text = genericDataModel.title
        subTitle.text = genericDataModel.subTitle
        bottomTitle.text = genericDataModel.footerText

        setOnClickListener {
            CallToActionHandler(
                genericDataModel.actionHandleModel ?: ActionHandleModel()
            ).doClick(
                context
            )
        }

        val header = HeaderOfComponent(context, data.componentHeader)
        addView(header)

        addView(anotherView)
    }
}
