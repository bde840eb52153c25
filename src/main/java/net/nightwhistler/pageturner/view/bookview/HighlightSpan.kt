package net.nightwhistler.pageturner.view.bookview

import android.text.TextPaint
import android.text.style.BackgroundColorSpan
import com.data.Highlight

/**
 * This class contains Highlight data, and draws a highlight in the
 * highlight's colour in the text. If there is a non-blank TextNote attached
 * to the highlight, it draws underlined text.
 */
class HighlightSpan (val highLight: Highlight): BackgroundColorSpan(highLight.color!!) {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)

        // A null note counts as empty; trimming drops every character up to space, as Java's trim
        // does.
        val text =  highLight.textNote?.let{ it.trim { ch -> ch <= ' ' } } ?: ""
        // Whitespace-only notes draw no underline.
        ds.isUnderlineText = (text.isNotEmpty())
    }
}
