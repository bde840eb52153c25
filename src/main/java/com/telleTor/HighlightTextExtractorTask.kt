/*
 * A background task that pulls out the plain text of each highlight. For each highlight it loads
 * the spine resource at the highlight's index and renders its HTML with HtmlSpanner. When
 * booker.loader is a non-empty key, the HTML is decrypted first. The task then cuts the
 * start-to-end range from the rendered text. The results keep the input order, one string per
 * highlight.
 */
package com.telleTor

import android.text.Spanned
import com.data.Highlight
import com.fennodor.superClasses.CoroutinesAsyncTask
import fennodor.bookModule.security.DecPro
import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.charset.Charset
import net.nightwhistler.htmlspanner.HtmlSpanner
import net.nightwhistler.pageturner.epub.PageTurnerSpine
import net.nightwhistler.pageturner.view.bookview.Booker
import nl.siegmann.epublib.domain.Book

open class HighlightTextExtractorTask(private val book: Book, private val booker: Booker) :
        CoroutinesAsyncTask<ArrayList<Highlight>, Void, ArrayList<String>>() {

    private val htmlSpanner = HtmlSpanner()

    fun startTask(highlights: ArrayList<Highlight>) {
        execute(highlights)
    }

    /**
     * Only the first list passed to execute is processed.
     */
    override fun doInBackground(vararg params: ArrayList<Highlight>): ArrayList<String> {

        val highlights: ArrayList<Highlight> = params[0]
        val result: ArrayList<String> = ArrayList()
        try {

            val spine = PageTurnerSpine(book)
            highlights.forEach { highlight ->

                val resource = spine.getResourceForIndex(highlight.index!!)
                var spanned: Spanned? = null
                // A non-null, non-empty loader takes the decryption path; an empty or null loader
                // reads the resource directly.
                booker.loader?.let { keyEncryption ->
                    if (keyEncryption.isNotEmpty()) {
                        val decPro = DecPro()
                        val html = decPro.DecryptionProcessEpub(null, resource.inputStream, booker.loader)
                        // The decrypted text is a String, so it is encoded to UTF-8 bytes to give
                        // HtmlSpanner a stream.
                        spanned = htmlSpanner.fromHtml(ByteArrayInputStream(html.toByteArray(Charset.forName("UTF-8"))))
                    } else {
                        spanned = htmlSpanner.fromHtml(resource.reader)
                    }
                } ?: run {
                    spanned = htmlSpanner.fromHtml(resource.reader)
                }

                // The offsets index the rendered text, not the raw HTML, and the end is exclusive:
                // start 5 and end 12 give 7 characters.
                val selectedText = spanned?.subSequence(highlight.start!!, highlight.end!!)?.toString()
                        ?: ""
                result.add(selectedText)
            }

        } catch (e: IOException) {
            // An I/O failure returns an empty list rather than a partial one, so the callers never
            // get results misaligned with the highlights.
            result.clear()
        }
        return result
    }
}
