/*
 * Shows one full-width banner image taken from the first entry of the component's generic list.
 * Its height follows the entry's ratio, and tapping it runs the entry's action.
 */
package com.melsaVik.componentFlexViews

import android.annotation.SuppressLint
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

@SuppressLint("ViewConstructor")
class BannerSimpleComponent(context: Context, private val data: ComponentModel) : ComponentBaseView(context) {

    override fun initView() {
        // Clears the background and padding so the banner spans the view edge to edge.
        setBackgroundResource(0)
        setPadding(0, 0, 0, 0)


        val view = LayoutInflater.from(context).inflate(R.layout.banner_in_vitrin, null, false)
        val banner = view.findViewById<SimpleDraweeView>(R.id.banner)
        // Only index 0 is read; an empty list throws IndexOutOfBoundsException.
        val item = data.dataModel.genericList[0] as GenericDataModel

        val screenWidth = StaticMethods.getScreenWidth(context)
        // Height is screen width times ratio, so 1080 × 0.5 gives 540 px; a null ratio throws
        // through !!.
        val height = (screenWidth*item.ratio!!).toInt()

        banner.layoutParams.height = height
        banner.requestLayout()

        FrescoLoader.load(item.image, banner ,screenWidth,height)

        banner.setOnClickListener {
            // A missing action falls back to a default ActionHandleModel instead of failing.
            CallToActionHandler(item.actionHandleModel?: ActionHandleModel()).doClick(context)
        }

        addView(view)
    }
}
