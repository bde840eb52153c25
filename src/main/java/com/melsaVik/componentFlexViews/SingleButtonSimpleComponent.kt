/*
 * Builds a one-button component from the first generic item of a ComponentModel. initView inflates
 * the button layout, takes the label text and both colors from that item, and makes a tap on the
 * button run its action through CallToActionHandler. A HeaderOfComponent built from
 * componentHeader is added before the button, so the header comes first among the children.
 */
package com.melsaVik.componentFlexViews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.melsaVik.models.GenericDataModel
import com.fennodor.helpers.FontHelper
import com.fennodor.models.ActionHandleModel
import com.soldaria.R
import com.model.CallToActionHandler

@SuppressLint("ViewConstructor")
class SingleButtonSimpleComponent(context: Context, var data: ComponentModel): ComponentBaseView(context) {

    @SuppressLint("InflateParams")
    override fun initView() {
        setBackgroundResource(0)

        // With a null root, layout params from the XML root are not applied, and the view is only
        // attached by addView at the end.
        val serverBtn = LayoutInflater.from(context).inflate(R.layout.component_single_button_simple, null, false)

        val serverBtnLayout = serverBtn.findViewById<RelativeLayout>(R.id.serverBtnLayout)
        val serverBtnLabel = serverBtn.findViewById<TextView>(R.id.serverBtnLabel)

        // Only element 0 is used. An empty list throws IndexOutOfBoundsException, and an element
        // of another type throws ClassCastException.
        val btnData = data.dataModel.genericList[0] as GenericDataModel

        serverBtnLabel.typeface = FontHelper.getMainBoldFont(serverBtnLabel.context)
        serverBtnLabel.text = btnData.title
        // parseColor accepts strings such as "#FF0000" or "#80FF0000" and throws
        // IllegalArgumentException on any other format.
        serverBtnLabel.setTextColor(Color.parseColor(btnData.textColor))
        // SRC_ATOP tints the layout's existing background drawable with bgColor and keeps that
        // drawable's own shape and alpha.
        serverBtnLayout.background.setColorFilter(Color.parseColor(btnData.bgColor), PorterDuff.Mode.SRC_ATOP)

        serverBtn.setOnClickListener {
            // A null action model is replaced by an empty ActionHandleModel, so the handler is
            // always built with a non-null model.
            val callToActionHandler = CallToActionHandler(btnData.actionHandleModel?: ActionHandleModel())
            callToActionHandler.doClick(context)
        }

        addView(HeaderOfComponent(context, data.componentHeader))
        addView(serverBtn)
    }

}
