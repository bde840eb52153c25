/*
 * Shows footnote text in a dialog built on BaseDialog, which gets its layout from contentLayout.
 * show places the text in the layout's text view, then resizeAndShow caps the window height for
 * long text before displaying the dialog. Dismissal goes to a listener that does nothing.
 */
package com.zalratec.footnote

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.fennodor.helpers.StaticMethods
import com.fennodor.reader.R
import com.fennodor.superClasses.BaseDialog

class FootnoteDialog(private val activity: Context) : BaseDialog(activity, true) {

    init {
        setOnDismissListener(DismissListener())
    }

    /**
     * Finds the text view by id, so the base dialog must already have set its content view from
     * contentLayout.
     */
    fun show(text: String, pTopMargin: Int) {
        val mTextContent: TextView = findViewById(R.id.text)
        mTextContent.text = text
        resizeAndShow(pTopMargin, text)
    }


    private fun resizeAndShow(pTopMargin: Int, text:String) {
        val screenHeight: Int = StaticMethods.getScreenHeight(activity)
        // Long footnotes get a fixed height of a third of the screen
        if (text.length > 500) {
            window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (screenHeight / 3))
        }
        show()
    }

    override val contentLayout: Int get() {
        return R.layout.footnote_dialog_layout
    }
}
