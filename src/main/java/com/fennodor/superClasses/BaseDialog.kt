/*
 * Base for dialogs docked to the bottom edge: the init block inflates the subclass's
 * contentLayout, applies isCancelable to back presses and outside taps, then pins the window to
 * the bottom at full width with wrapped height.
 */
package com.fennodor.superClasses

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.altezo.webservicehelpers.R

abstract class BaseDialog(context: Context?, isCancelable: Boolean) : Dialog(context!!, R.style.DialogTheme) {

    abstract val contentLayout: Int

    init {
        setTitle("")
        setContentView(contentLayout)
        setCancelable(isCancelable)
        setCanceledOnTouchOutside(isCancelable)

        if (window != null && window!!.attributes != null) {
            window!!.attributes.gravity = Gravity.BOTTOM
        }
        if (window != null) {
            window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
