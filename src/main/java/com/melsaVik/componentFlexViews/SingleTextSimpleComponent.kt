/*
 * Shows an icon with a bold title and a subtitle, plus an optional text line, all taken from the
 * first generic item of the model. The icon is loaded through FrescoLoader at a fixed size from
 * resources. A tap anywhere on the component runs the item's action. The text line is hidden only
 * when that text is an empty string. Background and padding are cleared first, so the component
 * adds no spacing of its own.
 */
package com.melsaVik.componentFlexViews

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.melsaVik.models.GenericDataModel
import com.facebook.drawee.view.SimpleDraweeView
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.FrescoLoader
import com.fennodor.models.ActionHandleModel
import com.soldaria.R
import com.model.CallToActionHandler

@SuppressLint("ViewConstructor")
class SingleTextSimpleComponent(context: Context, var data: ComponentModel): ComponentBaseView(context) {

    @SuppressLint("InflateParams")
    override fun initView() {
        // Background and padding are both reset to zero, so the inflated layout alone sets spacing
        // and look.
        setBackgroundResource(0)
        setPadding(0, 0, 0, 0)

        val textData = LayoutInflater.from(context).inflate(R.layout.component_single_text_simple, null, false)
        // Element 0 must exist and be a GenericDataModel, or initView throws before any view is
        // added.
        val model = data.dataModel.genericList[0] as GenericDataModel

        val text = textData.findViewById<TextView>(R.id.text)
        val textSubTitle = textData.findViewById<TextView>(R.id.iconTitle)
        val textViewIconSubTitle = textData.findViewById<TextView>(R.id.iconSubTitle)
        val imageView = textData.findViewById<SimpleDraweeView>(R.id.icon)

        text.typeface = FontHelper.mainFont(context)
        textViewIconSubTitle.typeface = FontHelper.mainFont(context)
        textSubTitle.typeface = FontHelper.getMainBoldFont(context)

        text.text = model.text
        textSubTitle.text = model.iconTitle
        textViewIconSubTitle.text = model.iconSubTitle

        // The logo dimension is read in pixels and truncated to an Int, for example 48.6 becomes
        // 48.
        val textImageSize = context.resources.getDimension(R.dimen.singleTextSimpleLogoSize).toInt()
        // The same dimension is read again and passed as the second size argument, so both size
        // arguments always match.
        FrescoLoader.load(model.icon, imageView, textImageSize, context.resources.getDimension(R.dimen.singleTextSimpleLogoSize).toInt())

        // Only an empty, non-null text hides the text view
        if (model.text?.length == 0){
            text.visibility = GONE
        } else {
            // A null text leaves the view visible, because null?.length is null and never equals
            // 0.
            text.visibility=VISIBLE
        }

        // The listener is set on the whole component, not on a child, so taps anywhere in it
        // trigger the action.
        this.setOnClickListener {

            val callToActionHandler =
                CallToActionHandler(model.actionHandleModel?: ActionHandleModel())
            callToActionHandler.doClick(context)
        }

        // The header is added before textData, so it comes first among the children.
        addView(HeaderOfComponent(context, data.componentHeader))
        addView(textData)
    }
}
