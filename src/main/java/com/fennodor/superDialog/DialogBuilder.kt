/*
 * Collects the settings for a TripleDialog, and build hands the builder itself to TripleDialog,
 * which reads the internal fields. The fields start as an INFO type, the blue info icon, an empty
 * title and message, cancelable, and no buttons, so build works even if no setter is called.
 * Setters may be chained in any order. A later call to the same setter replaces the earlier value,
 * except setButton, which appends.
 */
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

    /**
     * The cancelable flag is passed as its own argument as well as being held in the builder.
     */
    fun build(): TripleDialog {
        return TripleDialog(context, this, cancelable)
    }

    /**
     * Each setter returns this builder, so calls can be chained or made inside apply.
     */
    fun setButton(button: SuperDialogButtonModel): DialogBuilder = apply {
        // Buttons keep the order they were added in, and the same model can be added twice.
        buttonList.add(button)
    }

    fun setButtonList(buttons: ArrayList<SuperDialogButtonModel>): DialogBuilder = apply {
        // Takes the caller's list object itself, so buttons added earlier are dropped and later
        // setButton calls add to the caller's list.
        buttonList = buttons
    }

    fun setCancelListener(onCancelClicked: () -> Unit): DialogBuilder = apply {
        this.onCancelClicked = onCancelClicked
    }

    fun setCancelable(cancelable: Boolean): DialogBuilder = apply {
        this.cancelable = cancelable
    }

    fun setDialogType(type: SDialogType): DialogBuilder = apply {
        this.dialogType = type
    }

    fun setIcon(icon: Int): DialogBuilder = apply {
        this.icon = icon
    }


    fun setMessage(message: String?): DialogBuilder = apply {
        this.message = message
    }

    fun setMessage(message: Int): DialogBuilder = apply {
        // With a null context the message becomes null, not the resource text. An unknown resource
        // id makes getString throw.
        this.message = context?.getString(message)
    }

    fun setSingleButtonMode(showSingleButton: Boolean): DialogBuilder = apply {
        this.showSingleButton = showSingleButton
    }

    fun setTitle(title: String?): DialogBuilder = apply {
        this.titleDialog = title
    }

    fun setTitle(title: Int): DialogBuilder = apply {
        // Follows the same null-context rule as the resource form of setMessage.
        this.titleDialog = context?.getString(title)
    }


    fun setWithoutCancelBtn(withoutCancelButton: Boolean): DialogBuilder = apply {
        this.withoutCancelButton = withoutCancelButton
    }

    /**
     * Forms with the builder passed first, for example builder.setMessage(builder, "..."). Each
     * sets the value on that builder and returns it.
     */
    fun setButton(builder: DialogBuilder, button: SuperDialogButtonModel) = builder.setButton(button)
    fun setCancelListener(builder: DialogBuilder, onCancelClicked: () -> Unit) = builder.setCancelListener(onCancelClicked)
    fun setDialogType(builder: DialogBuilder, type: SDialogType) = builder.setDialogType(type)
    fun setIcon(builder: DialogBuilder, icon: Int) = builder.setIcon(icon)
    fun setMessage(builder: DialogBuilder, message: String?) = builder.setMessage(message)
    fun setMessage(builder: DialogBuilder, message: Int) = builder.setMessage(message)
    fun setTitle(builder: DialogBuilder, title: String?) = builder.setTitle(title)
    fun setTitle(builder: DialogBuilder, title: Int) = builder.setTitle(title)
    fun setWithoutCancelBtn(builder: DialogBuilder, withoutCancelButton: Boolean) = builder.setWithoutCancelBtn(withoutCancelButton)
}
