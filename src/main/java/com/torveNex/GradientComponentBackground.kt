/*
 * Builds a vertical two-colour background that fades from the theme's main background colour at
 * the top to its gradient-components colour at the bottom.
 */
package com.torveNex

import android.app.Activity
import android.graphics.drawable.GradientDrawable

import androidx.core.content.ContextCompat

import com.fennodor.helpers.AttributeHelper
import com.soldaria.R

object GradientComponentBackground {

    /**
     * Looks up the theme attribute through AttributeHelper; get passes the result on to
     * ContextCompat.getColor as a colour resource id.
     */
    fun getAttributeValue(activity: Activity, attrRes: Int): Int {
        return AttributeHelper.get(
            activity,
            attrRes
        )
    }

    /**
     * Each call constructs a new drawable, so callers do not share one instance.
     */
    fun get(activity: Activity): GradientDrawable {
        return GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                ContextCompat.getColor(
                    activity, getAttributeValue(
                        activity,
                        R.attr.AppMainBackground
                    )
                ),
                ContextCompat.getColor(
                    activity, getAttributeValue(
                        activity,
                        R.attr.GradientComponentsBackground
                    )
                )
            )
        )
    }
}
