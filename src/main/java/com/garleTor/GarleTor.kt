/*
 * A popup window that inflates its layout, binds four action buttons and a colour palette, and
 * reports user actions to a GarleTorCallback. Callers may set yOffset, then call showPopup with a
 * touch point and a highlight, which is stored and passed to the share, note, copy and colour
 * callbacks. Each button click notifies the callback and then dismisses, which fires
 * onGarleTorClosed; picking a colour leaves the popup open.
 */
package com.garleTor

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import butterknife.BindView
import butterknife.ButterKnife
import com.data.Highlight
import com.fennodor.reader.R
import com.fennodor.reader.R2
import com.telleTor.HighlightColorKey
import com.telleTor.HighlightColorsPalette

/**
 * Popup of highlight actions and a colour palette. Each button forwards the current highlight and
 * then dismisses, so onGarleTorClosed always follows a button action.
 */
class GarleTor(private val context: Context,private val callback: GarleTorCallback):PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT), HighlightColorsPalette.Callback {

    private val contentView: View = LayoutInflater.from(context).inflate(R.layout.highlight_popup_layout,null,false)

    @BindView(R2.id.shareHighlightButton)
    lateinit var shareHighlightButton : ImageView

    @BindView(R2.id.searchHighlightButton)
    lateinit var searchHighlightButton : ImageView

    @BindView(R2.id.addNoteToHighlightButton)
    lateinit var addNoteToHighlightButton : ImageView

    @BindView(R2.id.copyHighlightButton)
    lateinit var copyHighlightButton : ImageView

    @BindView(R2.id.highlightColorPalette)
    lateinit var highlightColorPalette : HighlightColorsPalette

    init {
        // Binding must run before setupListeners, because the lateinit view fields are read there
        // and would throw if still unset.
        ButterKnife.bind(this,contentView)

        setupListeners()

        setContentView(contentView)

        isOutsideTouchable = false
        animationStyle = R.anim.dialog_up
        // Routes palette picks to onColorSelected below.
        highlightColorPalette.callback = this

        // Runs on every dismissal, including the dismiss calls made by the button listeners.
        setOnDismissListener(object:OnDismissListener{
            override fun onDismiss() {
                callback.onGarleTorClosed()
            }
        })
    }

    /**
     * Added to the touch y coordinate in showPopup; for example, a touch at y=400 with yOffset
     * -120 places the popup at y=280.
     */
    var yOffset:Int = 0

    var highlight: Highlight? = null
    private fun setupListeners() {
        shareHighlightButton.setOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View?) {
                callback.onShareHighlightClicked(highlight)
                dismiss()
            }
        })

        searchHighlightButton.setOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View?) {
                // Unlike the other buttons, this one passes no highlight.
                callback.onSearchHighlightClicked()
                dismiss()
            }
        })


        addNoteToHighlightButton.setOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View?) {
                callback.onAddNoteToHighlightClicked(highlight)
                dismiss()
            }
        })

        copyHighlightButton.setOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View?) {
                callback.onCopyHighlightClicked(highlight)
                dismiss()
            }
        })
    }

    /**
     * Does not dismiss the popup, and it forwards whatever highlight was last given to showPopup,
     * possibly null.
     */
    override fun onColorSelected(id: HighlightColorKey) {
        callback.onChangedHighlightColor(id,highlight)
    }

    fun showPopup(touchedPoint:Point,highlight:Highlight?) {
        // Clears the palette selection on every show, so no colour appears active from a previous
        // highlight.
        highlightColorPalette.deactiveAllChild()
        this.highlight = highlight
        // When the popup is already visible, update moves it in place, and -1 for width and height
        // keeps the current size.
        if (isShowing) {
            update(touchedPoint.x,touchedPoint.y + yOffset, -1, -1)
        } else {
            // Falls back to contentView as the anchor when the context is not an Activity or has
            // no window; showAtLocation uses the anchor for its window token.
            val anchor: View = (context as? Activity)?.window?.decorView ?: contentView
            showAtLocation(anchor,Gravity.NO_GRAVITY,touchedPoint.x,touchedPoint.y + yOffset)
        }
    }

    interface GarleTorCallback {
        fun onGarleTorClosed()
        fun onShareHighlightClicked(highlight: Highlight?)
        fun onSearchHighlightClicked()
        fun onAddNoteToHighlightClicked(highlight: Highlight?)
        fun onCopyHighlightClicked(highlight: Highlight?)
        fun onChangedHighlightColor(id:HighlightColorKey,highlight: Highlight?)
    }
}
