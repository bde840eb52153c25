/*
 * Builds and shows a custom toast from a ToastBuilder's settings. show first calls createView,
 * which inflates the layout and stores its child views in the fields. It then sets the icon and
 * background color for the type, fills in a default title, and passes the view to showToast only
 * when there is a message. Each call to show inflates a fresh view, so the fields refer to the
 * most recent one.
 */
package com.fennodor.superToast

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.altezo.webservicehelpers.R

class SuperToast(
    private val context: Context?,
    private val builder: ToastBuilder,
    actionable: Boolean
) {

    private var iconView: ImageView? = null
    private var titleView: TextView? = null
    private var messageView: TextView? = null
    private var closeButton: ImageView? = null
    private var coloredBackground: View? = null

    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(view: View?) {}
    }

    /**
     * These three lookups are exhaustive when expressions, so a new SToastType constant needs a
     * branch in each.
     */
    fun getColorRes(type: SToastType): Int {
        return when (type) {
            SToastType.INFO -> R.color.blue
            SToastType.WARNING -> R.color.yellow
            SToastType.ERROR -> R.color.red_v6
            SToastType.SUCCESS -> R.color.blue_v6
        }
    }

    fun getIconRes(type: SToastType): Int {
        return when (type) {
            SToastType.INFO -> R.drawable.ic_info_white
            SToastType.WARNING -> R.drawable.ic_warning_white
            SToastType.ERROR -> R.drawable.ic_error_white
            SToastType.SUCCESS -> R.drawable.ic_success_white
        }
    }

    fun getTitleRes(type: SToastType): Int {
        return when (type) {
            SToastType.INFO -> R.string.toastInfoTitle
            SToastType.WARNING -> R.string.toastWarningTitle
            SToastType.ERROR -> R.string.toastErrorTitle
            SToastType.SUCCESS -> R.string.toastSuccessTitle
        }
    }

    @SuppressLint("InflateParams")
    fun createView(): View {
        // A null context makes this cast throw, so a context is required to show the toast.
        val inflater: LayoutInflater =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // No parent is passed, so the root's layout params are not resolved against one; the lint
        // suppression covers this.
        val view = inflater.inflate(R.layout.super_toast_layout, null)
        closeButton = view.findViewById(R.id.close)
        titleView = view.findViewById(R.id.title)
        messageView = view.findViewById(R.id.message)
        iconView = view.findViewById(R.id.icon)
        coloredBackground = view.findViewById(R.id.coloredBG)
        titleView?.text = builder.title
        messageView?.text = builder.message
        // This only makes the close button visible; otherwise it keeps the visibility it was
        // inflated with.
        if (builder.actionable) {
            closeButton?.visibility = View.VISIBLE
        }
        closeButton?.setOnClickListener(NoOpClickListener)
        return view
    }

    fun showToast(context: Context?, view: View) {
        val toast = Toast(context)
        // Pins the toast to the top and stretches it to full width with no offset.
        toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
        toast.duration =
            if (builder.duration == SToastDuration.LONG) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        toast.view = view
        toast.show()
    }

    fun show(type: SToastType) {
        val view = createView()
        iconView?.setImageResource(getIconRes(type))
        context?.let {
            coloredBackground?.setBackgroundColor(
                ContextCompat.getColor(
                    it,
                    getColorRes(type)
                )
            )
        }
        // Falls back to the type's title only when the title is empty. With the default "" and
        // ERROR, it shows toastErrorTitle, but a null title stays blank.
        if (builder.title?.isEmpty() == true) {
            titleView?.text = context?.getString(getTitleRes(type))
        }
        // A null or empty message skips the toast entirely, even though the view has already been
        // built.
        if (builder.message?.isNotEmpty() == true) {
            showToast(context, view)
        }
    }
}
