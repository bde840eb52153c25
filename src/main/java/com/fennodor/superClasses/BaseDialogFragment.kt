/*
 * Base dialog fragment shown as a full-width sheet at the bottom of the screen. onCreateView
 * inflates the subclass layout, calls configViewModel, then calls onCreateViewBase with the root
 * view, and onDismiss reports every close through onDialogClose. Window placement is redone on
 * each resume, and the toast helpers stay silent between onPause and onResume.
 */
package com.fennodor.superClasses

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.altezo.webservicehelpers.R
import com.fennodor.superToast.SToastType
import com.fennodor.superToast.ToastBuilder

abstract class BaseDialogFragment(private val cancelable: Boolean) :
    DialogFragment() {

    abstract fun getFragmentLayout(): Int


    abstract fun onCreateViewBase(view: View, inflater: LayoutInflater)


    abstract fun configViewModel()


    abstract fun onDialogClose()



    /**
     * Starts true, so toasts raised before the first resume still show.
     */
    private var fragmentIsAlive = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only affects the dialog if it is called before the dialog is created, which
        // calling it in onCreate ensures.
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
        setCancelable(cancelable)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(getFragmentLayout(), container, false)
        // configViewModel runs first so that onCreateViewBase can bind views to whatever it set
        // up.
        configViewModel()
        onCreateViewBase(rootView, inflater)
        return rootView
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDialogClose()
    }


    override fun onPause() {
        super.onPause()
        fragmentIsAlive = false
    }

    override fun onResume() {
        super.onResume()
        // By resume the dialog and its window exist, so the cancel-on-outside, gravity and size
        // settings made here take effect.
        if (dialog != null) dialog!!.setCanceledOnTouchOutside(cancelable)
        val attributes = dialog?.window?.attributes
        if (attributes != null) {
            attributes.gravity = Gravity.BOTTOM
        }
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

        fragmentIsAlive = true

    }

    fun showFailToast(message: String) {
        if (fragmentIsAlive) {
            val toastBuilder = ToastBuilder(context)
            toastBuilder.setMessage(toastBuilder, message)
            toastBuilder.build().show(SToastType.ERROR)
        }
    }


    /**
     * Despite its generic name, this shows the SUCCESS toast type.
     */
    fun showToast(message: String) {
        if (fragmentIsAlive) {
            val toastBuilder = ToastBuilder(context)
            toastBuilder.setMessage(toastBuilder, message)
            toastBuilder.build().show(SToastType.SUCCESS)
        }
    }



    fun showFailToast(message: Int) {
        if (fragmentIsAlive) {
            val toastBuilder = ToastBuilder(context)
            toastBuilder.setMessage(toastBuilder, message)
            toastBuilder.build().show(SToastType.ERROR)
        }
    }
}
