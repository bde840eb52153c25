/*
 * Collects toast settings, each with a default. build passes this same builder to SuperToast,
 * which reads the fields when show runs, so later changes still take effect.
 */
package com.fennodor.superToast

import android.content.Context
import androidx.annotation.DrawableRes
import com.altezo.webservicehelpers.R

class ToastBuilder(private val context: Context? = null) {

    /**
     * These default to empty strings so SuperToast's fallback title applies, and for the message,
     * no toast is shown until one is set.
     */
    internal var title: String? = ""
    internal var message: String? = ""
    internal var icon: Int = R.drawable.ic_info_blue
    internal var actionable: Boolean = false
    internal var type: SToastType = SToastType.INFO
    internal var duration: SToastDuration = SToastDuration.SHORT

    /**
     * A member extension: it can be called only where a ToastBuilder is the receiver in scope, as
     * inside the createSuperToast lambda. With a null context the title becomes null, and no
     * fallback title is used.
     */
    fun ToastBuilder.setTitle(titleRes: Int) {
        this.title = context?.getString(titleRes)
    }

    fun ToastBuilder.setTitle(title: String?) {
        this.title = title
    }

    /**
     * A null context leaves the message null, so the toast will not be shown.
     */
    fun setMessage(messageRes: Int): ToastBuilder = apply {
        this.message = context?.getString(messageRes)
    }

    fun setMessage(message: String?): ToastBuilder = apply {
        this.message = message
    }

    /**
     * Forms with the builder passed first, for example toastBuilder.setMessage(toastBuilder, "...").
     */
    fun setMessage(builder: ToastBuilder, messageRes: Int) = builder.setMessage(messageRes)
    fun setMessage(builder: ToastBuilder, message: String?) = builder.setMessage(message)

    fun ToastBuilder.setIcon(@DrawableRes iconRes: Int) {
        this.icon = iconRes
    }

    fun ToastBuilder.setType(type: SToastType) {
        this.type = type
    }

    fun ToastBuilder.setActionable(actionable: Boolean) {
        this.actionable = actionable
    }

    fun ToastBuilder.setDuration(duration: SToastDuration) {
        this.duration = duration
    }

    fun build(): SuperToast =
            SuperToast(context, this, actionable)
}
