/*
 * Switches an activity's system bars between light-icon and dark-icon appearance by editing the
 * decor view's systemUiVisibility flags. setDarkUi clears the light flags so icons draw light over
 * dark backgrounds, and setLightUi sets them so icons draw dark. Both do nothing below API 23.
 */
package com.fennodor.theme

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.fennodor.helpers.AttributeHelper

object SystemUiUtils {
    fun setDarkUi(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = activity.window
            val decorView = window.decorView
            // Starts from the current flags so unrelated visibility flags survive the change.
            var flags = decorView.systemUiVisibility
            flags = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            // The light navigation bar flag exists only from API 26, so the navigation bar colour
            // is matched to the theme's windowBackground only there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                flags = flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()

                window.navigationBarColor = ContextCompat
                    .getColor(
                        activity,
                        AttributeHelper.get(activity, android.R.attr.windowBackground)
                    )
            }
            decorView.systemUiVisibility = flags
            // Without this window flag the system does not paint the bar colours set on the
            // window.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
    }
    fun setLightUi(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = activity.window
            val decorView = window.decorView
            var flags = decorView.systemUiVisibility
            flags = flags or (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                flags = flags or (View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)

                window.navigationBarColor = ContextCompat
                    .getColor(
                    activity,
                    AttributeHelper.get(activity, android.R.attr.windowBackground)
                )
            }
            decorView.systemUiVisibility = flags
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
    }

}
