/*
 * Dismiss listener whose callback does nothing, so closing the dialog triggers no further action.
 */
package com.zalratec.footnote

import android.content.DialogInterface

class DismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
    }
}
