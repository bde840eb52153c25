/*
 * Builds a component's header from ComponentHeaderModel: an optional icon, title, subtitle and
 * "more" area, each hidden when its string is empty. init inflates the layout and calls bindViews
 * once; bindViews sets fonts and texts, loads the icon as a square sized by
 * headerComponentImgSize, then adds the view to this frame. A tap anywhere on the frame runs the
 * header action and sends a MoreComponent analytics event.
 */
package com.melsaVik.componentFlexViews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.melsaVik.models.ComponentHeaderModel
import com.facebook.drawee.view.SimpleDraweeView
import com.fennodor.AnalyticEventName
import com.fennodor.CoreAnalyticsHandler
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.FrescoLoader
import com.soldaria.R
import com.model.CallToActionHandler

class HeaderOfComponent(context: Context, var header: ComponentHeaderModel) : FrameLayout(context) {


    init {
        // Passing this as root with attachToRoot false gives the view FrameLayout layout params;
        // addView attaches it at the end of bindViews.
        val view = LayoutInflater.from(context).inflate(R.layout.component_header, this, false)
        bindViews(view)

    }


    fun bindViews(inflated: View) {
        val icon = inflated.findViewById<SimpleDraweeView>(R.id.icon)
        val title = inflated.findViewById<TextView>(R.id.title)
        val subTitle = inflated.findViewById<TextView>(R.id.subTitle)
        val moreTitle = inflated.findViewById<TextView>(R.id.moreTitle)
        val moreClickable = inflated.findViewById<RelativeLayout>(R.id.moreClickable)

        val container = inflated.findViewById<LinearLayout>(R.id.container)

        title.typeface = FontHelper.getMainBoldFont(context)
        subTitle.typeface = FontHelper.mainFont(context)
        moreTitle.typeface = FontHelper.getMainBoldFont(context)

        title.text = header.title

        subTitle.text = header.subTitle

        moreTitle.text = header.actionTitle


        // Each !! in this method throws if its field is null, so icon, title, subTitle and
        // actionTitle must all be non-null.
        if (header.icon!!.isEmpty()) {
            icon.visibility = View.GONE

        } else {
            icon.visibility = View.VISIBLE

            FrescoLoader.load(header.icon, icon, resources.getDimension(com.soldaria.R.dimen.headerComponentImgSize).toInt(),
                    resources.getDimension(com.soldaria.R.dimen.headerComponentImgSize).toInt())
        }




        if (header.title!!.isEmpty()) {
            title.visibility = View.GONE
        }


        if (header.actionTitle!!.isEmpty()) {
            // Hides the whole clickable "more" area, not just its label.
            moreClickable.visibility = View.GONE
        }

        if (header.subTitle!!.isEmpty()) {
            subTitle.visibility = View.GONE
        }


        // The listener is on the whole frame. The action runs before the analytics call, so a null
        // action throws and no event is sent.
        setOnClickListener {
            CallToActionHandler(header.action!!).doClick(context)
            CoreAnalyticsHandler.sendEventToAnalytics(context, AnalyticEventName.MoreComponent.name)

        }

        // When all four strings are empty, the container is hidden and the header shows no
        // content.
        if (header.icon!!.isEmpty() && header.title!!.isEmpty() && header.subTitle!!.isEmpty() && header.actionTitle!!.isEmpty()) {
           container.visibility = View.GONE
        }

        addView(inflated)


    }


}
