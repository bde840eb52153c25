/*
 * Shows a string resource as a dialog anchored to the bottom of the screen, reusing the snackbar
 * layout, with an optional icon and a retry button. The constructor fills the views and sets up
 * the window. Callers set actionCallback and then call showDialog. A retry tap calls the callback
 * first and only then dismisses, so the callback runs while the dialog is still showing.
 */
package com.fennodor.superClasses

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.altezo.webservicehelpers.R
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.StaticMethods

class SuperMessageView(context: Context, message:Int, cancelable:Boolean, icon:Int?) : Dialog(context, R.style.DialogTheme) {

    @JvmField
    var actionCallback: ActionCallback?=null

    init {
        setTitle("")
        setContentView(R.layout.snackbar_layout)
        window?.attributes?.windowAnimations= R.style.PauseDialogAnimation
        val errorText=findViewById<TextView>(R.id.errorText)
        val retry=findViewById<Button>(R.id.retry)
        val iconView=findViewById<ImageView>(R.id.icon)
        errorText.text=context.resources.getString(message)

        // The icon view is made visible only when an icon resource is given; otherwise it keeps
        // the visibility set in the layout.
        if (icon!=null) {
            iconView.setImageResource(icon)
            iconView.visibility=View.VISIBLE
        }

        errorText.typeface= FontHelper.mainFont(context)
        retry.typeface= FontHelper.getMainBoldFont(context)

        retry.setOnClickListener {
            actionCallback?.onRetryClick()
            cancelDialog()
        }


        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.attributes?.dimAmount = 0.3f
        window?.attributes?.gravity= Gravity.BOTTOM
        // With bottom gravity, y counts upward from the bottom edge, so the dialog sits one action
        // bar height above it.
        window?.attributes?.y = StaticMethods.getActionBarHeight(context)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // Assigning the attributes back goes through Window.setAttributes, which applies the
        // direct edits above to gravity, y and dim amount.
        window?.attributes = window?.attributes
    }


    fun cancelDialog(){
        dismiss()
    }

    fun showDialog(){
        show()
    }

    interface ActionCallback{
        fun onRetryClick()
    }
}
