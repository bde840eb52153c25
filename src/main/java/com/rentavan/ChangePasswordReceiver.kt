/*
 * Reacts to a password-change broadcast by showing, once per process, a dialog whose button opens
 * LoginActivity, and logs the app out on every broadcast.
 */
package com.rentavan

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.welnonex.LoginActivity
import com.fennodor.superDialog.DialogBuilder
import com.fennodor.superDialog.SDialogType
import com.fennodor.superDialog.SuperDialogButtonModel
import com.fennodor.superDialog.TripleDialog
import com.soldaria.R
import com.dorririx.UserLogoutHelper

class ChangePasswordReceiver : BroadcastReceiver() {
    companion object {
        // Keeps the dialog from being shown more than once
        var changeDialogIsShown = false
    }

    override fun onReceive(context: Context, intent: Intent) {
        val builderEdit = DialogBuilder(context)
        builderEdit.setMessage(builderEdit, R.string.passWasChange)
        builderEdit.setButton(
            builderEdit,
                SuperDialogButtonModel("\u0648\u0631\u0648\u062f",
                    onClicked = {
                        val intent2 = Intent(context, LoginActivity::class.java)
                        context.startActivity(intent2)
                    })
        )

        val dialog: TripleDialog = builderEdit.build()
        // The flag lives in the companion object, so all receiver instances share it. The dialog
        // is built on every broadcast but shown only while the flag is false.
        if (!changeDialogIsShown) {
            dialog.show(SDialogType.INFO)
            changeDialogIsShown = true
        }
        // Logout runs on every broadcast, whether or not the dialog was shown.
        UserLogoutHelper.logoutApp(context)
    }
}
