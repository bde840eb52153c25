/*
 * Dialog fragment that shows a highlight's shortened text, lets the user write a note and pick a
 * color, and hands the changed highlight back through NoteDialogCallback. Binding happens in
 * onCreateViewBase, after which the palette reports picks to onColorSelected. Each pick is written
 * straight into the same highlight object and tints the divider, so picks stay on that object even
 * when Cancel closes the dialog. Only Save writes the note text and sync state and calls the
 * callback.
 */
package com

import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.data.AnnotationState
import com.data.Highlight
import com.fennodor.AnalyticEventName
import com.fennodor.reader.R
import com.fennodor.superClasses.BaseFragment
import com.telleTor.HighlightColorKey
import com.telleTor.HighlightColorRepository
import com.telleTor.HighlightColorsPalette
import net.nightwhistler.pageturner.TextUtil

class AddNoteOnHighlightDialog(
    private val highlight: Highlight,
    private val noteDialogCallback: NoteDialogCallback
) : BaseFragment(),HighlightColorsPalette.Callback {
    /**
     * Receives the same highlight instance passed to the constructor, after saveNote has updated
     * it.
     */
    interface NoteDialogCallback {
        fun finalHighlight(highlight: Highlight)
    }

    override fun getFragmentLayout(): Int {
        return R.layout.add_note_dialog
    }

    override fun configViewModel() {
    }

    override fun reselectedThis() {
    }

    override fun getScreenNameForAnalytics(): String {
        return AnalyticEventName.AddNoteToHighlightOpen.name
    }

    @BindView(R.id.add_note_dialog_cancel_button)
    lateinit var cancelButton: Button

    @BindView(R.id.add_note_dialog_save_button)
    lateinit var saveButton: Button

    @BindView(R.id.add_note_dialog_selected_text)
    lateinit var highlightText: TextView

    @BindView(R.id.divider)
    lateinit var divider: View

    @BindView(R.id.add_note_dialog_edit_text_note)
    lateinit var noteEditText: EditText

    @BindView(R.id.add_note_dialog_colors)
    lateinit var colorListView: HighlightColorsPalette


    override fun onSwipeRefresh() {
    }

    override fun onColorSelected(id: HighlightColorKey) {
        // The key's name is looked up as a color resource and resolved to a color int for the
        // current theme.
        val color = ContextCompat.getColor(requireContext(), HighlightColorRepository.getColorById(id.name))
        highlight.color = color
        applyDividerColor(color)
        // Both the resolved color int and the key name are stored, so the highlight keeps its
        // color value and also which palette entry it came from.
        highlight.colorId = id.name
    }

    private fun applyDividerColor(color: Int) {
        divider.setBackgroundColor(color)
    }

    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        // Must run first, since every lateinit view used below is bound here.
        ButterKnife.bind(this, view)
        highlightText.text = TextUtil.shortenText(highlight.displayText)

        if (highlight.hasNote()) {
            noteEditText.setText(highlight.textNote)
            // Puts the cursor after the existing note so typing continues it.
            noteEditText.setSelection(noteEditText.text.length)
        }
        applyDividerColor(HighlightColorRepository.getColorById(highlight.colorId))

        cancelButton.setOnClickListener {
            dialog?.dismiss()
        }

        saveButton.setOnClickListener {
            saveNote()
            // Saves before dismissing, so the callback gets the updated highlight while the dialog
            // is still open.
            dialog?.dismiss()
        }

        // Palette picks come back through onColorSelected.
        colorListView.callback = this
        //show keyboard
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

    }

    private fun saveNote() {
        // An empty field is saved as an empty string. A highlight without a cloud id stays New, so
        // the next sync adds it and it gets its id; one the cloud holds becomes Edited.
        highlight.textNote = noteEditText.text.toString()
        highlight.state = if (highlight.cloudId == "-1") AnnotationState.New else AnnotationState.Edited
        // Called only after the text and state are both set.
        noteDialogCallback.finalHighlight(highlight)
    }
}
