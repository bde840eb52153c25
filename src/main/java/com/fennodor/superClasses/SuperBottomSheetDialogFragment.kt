/*
 * Relies on the dialog's cancel path. Only user actions that cancel the dialog reach onCancel,
 * where sheetClosed runs after the framework's own handling; dismissing from code skips onCancel.
 * When expandOnShow is set, onStart adjusts the BottomSheetBehavior each time the fragment starts.
 * showErrorToast displays a message through the app's error toast.
 */
package com.fennodor.superClasses

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennodor.superToast.SToastType
import com.fennodor.superToast.ToastBuilder

/**
 * Base of the app's bottom sheets. When the user closes a sheet without using it (back press, a
 * tap outside, or dragging it down), sheetClosed is called; dismissing it from code does not call
 * it. With expandOnShow the sheet opens at its full height and, once dragged down, closes rather
 * than stopping half-open.
 */
abstract class SuperBottomSheetDialogFragment(private val expandOnShow: Boolean = false) :
    BottomSheetDialogFragment() {

    /**
     * Called when the user closes the sheet, after it has been cancelled.
     */
    abstract fun sheetClosed()

    override fun onStart() {
        super.onStart()
        // This runs in onStart, when the dialog already exists, and again on every restart, so a
        // sheet brought back also opens expanded.
        if (expandOnShow) {
            (dialog as? BottomSheetDialog)?.behavior?.apply {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        sheetClosed()
    }

    fun showErrorToast(message: String?) {
        val toastBuilder = ToastBuilder(context)
        toastBuilder.setMessage(toastBuilder, message)
        toastBuilder.build().show(SToastType.ERROR)
    }
}
