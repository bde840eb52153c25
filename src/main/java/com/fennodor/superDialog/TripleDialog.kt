/*
 * Shows a centered dialog whose icon, title, message, cancel button and list of action buttons
 * come from a DialogBuilder. The constructor calls initView, which finds each view in the layout
 * named by contentLayout and fills it from the builder. The show overloads then set the icon,
 * either from a dialog type or from a custom drawable, and display the dialog. Tapping a list
 * button or the cancel button dismisses it.
 */
package com.fennodor.superDialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.altezo.webservicehelpers.R
import com.fennodor.superClasses.BaseCenterDialog
import com.fennodor.views.SimpleDividerItemDecoration

class TripleDialog(
    context: Context?,
    builder: DialogBuilder,
    cancelable: Boolean
) : BaseCenterDialog(context, cancelable) {

    private var iconView: ImageView? = null
    private var titleView: TextView? = null
    private var messageView: TextView? = null
    private var cancelButton: Button? = null

    /**
     * This must stay declared above the init block: properties initialize in source order, so
     * initView would otherwise read it before it is set.
     */
    var builder: DialogBuilder = builder

    init {
        initView()
    }

    fun getIconForType(type: SDialogType): Int {
        return when (type) {
            SDialogType.INFO -> R.drawable.ic_info_blue
            SDialogType.ERROR -> R.drawable.ic_error_red
            SDialogType.WARNING -> R.drawable.ic_warning_yellow
            SDialogType.SUCCESS -> R.drawable.ic_success_blue
        }
    }

    /**
     * Does nothing while iconView is null, which is the case until initView has run.
     */
    fun setIconResource(@DrawableRes iconResId: Int) {
        iconView?.setImageResource(iconResId)
    }

    fun setIconDrawable(drawable: Drawable) {
        iconView?.setImageDrawable(drawable)
    }

    fun initView() {
        val recycleList = findViewById<RecyclerView>(R.id.recycleList)
        recycleList.layoutManager = LinearLayoutManager(context)
        recycleList.addItemDecoration(SimpleDividerItemDecoration(context))
        recycleList.adapter =
            SDAdapter(context, builder.buttonList) {
                this@TripleDialog.dismiss()
            }
        cancelButton = findViewById(R.id.cancelButton)
        titleView = findViewById(R.id.title)
        messageView = findViewById(R.id.message)
        iconView = findViewById(R.id.icon)
        // Sets the builder's icon as a default; both show overloads overwrite it.
        setIconResource(builder.icon)
        titleView?.text = builder.titleDialog
        messageView?.text = builder.message
        if (builder.withoutCancelButton) {
            cancelButton?.visibility = View.GONE
        }
        // Only an empty title hides the view; a null title leaves it visible with no text.
        if (builder.titleDialog?.isEmpty() == true) {
            titleView?.visibility = View.GONE
        }
        cancelButton?.setOnClickListener {
            builder.onCancelClicked?.invoke()
            dismiss()
        }
    }

    /**
     * A getter with no backing field, so it returns the right layout even if read while the
     * superclass constructor runs.
     */
    override val contentLayout: Int get() {
        return R.layout.center_triple_dialog_layout
    }

    fun show(type: SDialogType) {
        setIconResource(getIconForType(type))
        super.show()
    }

    fun show(customIcon: Drawable) {
        setIconDrawable(customIcon)
        super.show()
    }
}
