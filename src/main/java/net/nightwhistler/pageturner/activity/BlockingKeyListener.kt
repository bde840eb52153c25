/*
 * Consumes every key event on a dialog it is attached to, so keys such as Back cannot dismiss it.
 */
package net.nightwhistler.pageturner.activity

import android.content.DialogInterface
import android.view.KeyEvent

object BlockingKeyListener : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return true
    }

}
