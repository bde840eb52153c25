/*
 * Closes the given dialog when the view this listener is set on is clicked.
 */
package net.nightwhistler.pageturner.activity

import android.app.Dialog
import android.view.View

class DismissClickListener(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
