/*
 * Base activity that chooses a dark or light theme from AppThemeHandler before super.onCreate and
 * tracks whether it is resumed. Both onCreate and resetTheme go through setActivityTheme, which
 * sets the app-wide night mode, applies the theme and system UI colors, then sets the status bar
 * color. The toast helpers build a new ToastBuilder on each call and show nothing while the
 * activity is paused.
 */
package com.fennodor.superClasses

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.fennodor.superToast.SToastType
import com.fennodor.superToast.ToastBuilder
import com.fennodor.theme.AppThemeHandler
import com.fennodor.theme.StatusBarUtils
import com.fennodor.theme.SystemUiUtils

abstract class ActivityTheme : AppCompatActivity() {

    /**
     * Starts true, so toasts requested during onCreate still show; it is false from onPause until
     * the next onResume.
     */
    var activityIsRunning = true

    fun applyDarkTheme() {
        setTheme(AppThemeHandler.getDarkTheme())
        SystemUiUtils.setDarkUi(this)
    }

    fun applyLightTheme() {
        setTheme(AppThemeHandler.getLightTheme())
        SystemUiUtils.setLightUi(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that everything inflated afterwards picks it
        // up.
        setActivityTheme(AppThemeHandler.darkIsEnable(this))
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(null)
    }

    override fun onPause() {
        super.onPause()
        activityIsRunning = false
    }

    override fun onResume() {
        super.onResume()
        activityIsRunning = true
    }

    fun resetTheme() {
        setActivityTheme(AppThemeHandler.darkIsEnable(this))
    }

    fun setActivityTheme(isDark: Boolean) {
        if (isDark) {
            // Night mode is app-wide, so AppCompat may recreate other running activities to match
            // it.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            applyDarkTheme()
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            applyLightTheme()
        }
        // Runs after either branch, so the status bar is set once the theme has been applied.
        StatusBarUtils.setStatusBarColor(this)
    }

    /**
     * While the activity is paused, messages are dropped rather than queued.
     */
    fun showFailToast(message: String) {
        if (activityIsRunning) {
            val toastBuilder = ToastBuilder(this)
            toastBuilder.setMessage(toastBuilder, message)
            toastBuilder.build().show(SToastType.ERROR)
        }
    }

    fun showInfoToast(message: String) {
        if (activityIsRunning) {
            val toastBuilder = ToastBuilder(this)
            toastBuilder.setMessage(toastBuilder, message)
            toastBuilder.build().show(SToastType.INFO)
        }
    }

    fun showSuccessToast(message: String) {
        if (activityIsRunning) {
            val toastBuilder = ToastBuilder(this)
            toastBuilder.setMessage(toastBuilder, message)
            toastBuilder.build().show(SToastType.SUCCESS)
        }
    }

    fun showWarningToast(message: String) {
        if (activityIsRunning) {
            val toastBuilder = ToastBuilder(this)
            toastBuilder.setMessage(toastBuilder, message)
            toastBuilder.build().show(SToastType.WARNING)
        }
    }

    /**
     * The Int overloads hand the number to ToastBuilder.setMessage as is; there is no Int version
     * of the info toast.
     */
    fun showFailToast(message: Int) {
        if (activityIsRunning) {
            val toastBuilder = ToastBuilder(this)
            toastBuilder.setMessage(toastBuilder, message)
            toastBuilder.build().show(SToastType.ERROR)
        }
    }
    fun showSuccessToast(message: Int) {
        if (activityIsRunning) {
            val toastBuilder = ToastBuilder(this)
            toastBuilder.setMessage(toastBuilder, message)
            toastBuilder.build().show(SToastType.SUCCESS)
        }
    }
    fun showWarningToast(message: Int) {
        if (activityIsRunning) {
            val toastBuilder = ToastBuilder(this)
            toastBuilder.setMessage(toastBuilder, message)
            toastBuilder.build().show(SToastType.WARNING)
        }
    }
}
