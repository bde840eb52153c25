/*
 * Base for centred dialogs: the init block inflates the subclass's contentLayout, applies
 * isCancelable to both back presses and outside taps, and sizes the window to the screen width.
 */
package com.fennodor.superClasses

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import com.altezo.webservicehelpers.R
import com.fennodor.helpers.StaticMethods

abstract class BaseCenterDialog(context: Context?, isCancelable: Boolean) : Dialog(context!!, R.style.DialogTheme) {

    abstract val contentLayout: Int

    init {
        setTitle("")
        setContentView(contentLayout)
        setCancelable(isCancelable)
        setCanceledOnTouchOutside(isCancelable)
        val screenWidth = StaticMethods.getScreenWidth(context!!)
        // Dialog takes 80% of the screen width
        if (window != null) {
            // On a 1080-pixel-wide screen this gives 864; toInt drops any fraction.
            window!!.setLayout((screenWidth * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
