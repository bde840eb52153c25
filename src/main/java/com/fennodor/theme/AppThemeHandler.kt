/*
 * Stores the user's night-mode choice in preferences under THEME_MODE_KEY as a NightThemeMode
 * name, turns that choice into a dark-or-light answer for an activity, and hands out theme style
 * resource ids plus a ripple foreground helper. setThemeToPref writes what getThemeFromPref and
 * darkIsEnable later read.
 */
package com.fennodor.theme

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import com.altezo.webservicehelpers.R
import com.fennodor.helpers.PreferencesHelper

object AppThemeHandler {


    fun getDarkTheme() = R.style.Theme_Fennodor_Dark

    fun getDefaultTheme() = R.style.DefaultAppTheme

    fun getVideoPlayerTheme() = R.style.VideoPlayerTheme
    fun getLightTheme() = R.style.Theme_Fennodor

    /**
     * Returns Light's name when nothing has been saved, so a fresh install reads as light.
     */
    fun getThemeFromPref(context: Context): String {
        return PreferencesHelper.getStringPreferences(
            context,
            "THEME_MODE_KEY",
            NightThemeMode.Light.name
        )
    }

    fun setThemeToPref(context: Context, mode: NightThemeMode) {
        PreferencesHelper.setStringPreferences(context, "THEME_MODE_KEY", mode.name)
    }

    /**
     * Default follows the system: for example, a uiMode whose night-mask bits equal
     * UI_MODE_NIGHT_YES gives true. Any stored string that matches no enum name falls through to
     * false.
     */
    fun darkIsEnable(activity: Activity): Boolean {
        val currentMode = getThemeFromPref(activity)
        when (currentMode) {
            NightThemeMode.Default.name -> {
                val isDarkTheme = activity.applicationContext.resources.configuration.uiMode and
                        Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
                return isDarkTheme
            }
            NightThemeMode.Night.name -> {
                return true
            }
            NightThemeMode.Light.name -> {
                return false
            }
            else -> {
                return false
            }
        }
    }

    /**
     * View.foreground can only be set from API 23, and a null context leaves the view unchanged.
     */
    fun setRipple(activity: Context?, view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if( activity != null){
                view.foreground = ContextCompat.getDrawable(
                    activity,
                    R.drawable.selectable_item_background
                )
            }

        }
    }
}
