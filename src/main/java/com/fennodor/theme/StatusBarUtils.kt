/*
 * Colours the activity's status bar. From API 23 it uses the colour resource resolved from the
 * theme's windowBackground attribute, on API 21 and 22 it uses the fixed blue_v6 colour, and below
 * API 21 it does nothing.
 */
package com.fennodor.theme

import android.app.Activity
import android.os.Build
import androidx.core.content.ContextCompat
import com.altezo.webservicehelpers.R
import com.fennodor.helpers.AttributeHelper

object StatusBarUtils {
    fun setStatusBarColor(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = activity.window
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.statusBarColor = ContextCompat.getColor(
                    activity, AttributeHelper.
                    get(activity, android.R.attr.windowBackground)
                )
            } else {
                window.statusBarColor = ContextCompat.getColor(
                    activity,
                    R.color.blue_v6
                )
            }
        }
    }
}
