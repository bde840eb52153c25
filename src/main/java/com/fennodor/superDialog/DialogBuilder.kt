package com.fennodor.superDialog

import android.content.Context
import com.altezo.webservicehelpers.R

class DialogBuilder(private val context: Context?) {
    internal var showSingleButton: Boolean = false
    internal var withoutCancelButton: Boolean = false
    internal var titleDialog: String? = ""
    internal var message: String? = ""
    internal var icon: Int = R.drawable.ic_info_blue
    internal var cancelable: Boolean = true
    internal var buttonList: ArrayList<SuperDialogButtonModel> = ArrayList()
    internal var dialogType = SDialogType.INFO
    internal var onCancelClicked: (() -> Unit)? = null

    fun build(): TripleDialog {
        return TripleDialog(context, this, cancelable)
    }

    /**
     * These are member extensions, so they are callable only where a DialogBuilder is the
     * receiver, for example inside apply.
     */
    fun DialogBuilder.setButton(button: SuperDialogButtonModel) {
        buttonList.add(button)
    }

    /**
     * This keeps the caller's list itself. Later setButton calls add to that same list.
     */
    fun DialogBuilder.setButtonList(buttons: ArrayList<SuperDialogButtonModel>) {
        buttonList = buttons
    }

    fun DialogBuilder.setCancelListener(onCancelClicked: () -> Unit) {
        this.onCancelClicked = onCancelClicked
    }

    fun DialogBuilder.setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    fun DialogBuilder.setDialogType(type: SDialogType) {
        this.dialogType = type
    }

    fun DialogBuilder.setIcon(icon: Int) {
        this.icon = icon
    }


    fun DialogBuilder.setMessage(message: String?) {
        this.message = message
    }

    /**
     * With a null context, the message becomes null.
     */
    fun DialogBuilder.setMessage(message: Int) {
        this.message = context?.getString(message)
    }

    fun DialogBuilder.setSingleButtonMode(showSingleButton: Boolean) {
        this.showSingleButton = showSingleButton
    }

    fun DialogBuilder.setTitle(title: String?) {
        this.titleDialog = title
    }

    fun DialogBuilder.setTitle(title: Int) {
        this.titleDialog = context?.getString(title)
    }


    fun DialogBuilder.setWithoutCancelBtn(withoutCancelButton: Boolean) {
        this.withoutCancelButton = withoutCancelButton
    }
}
