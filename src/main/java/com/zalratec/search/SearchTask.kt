/*
 * Searches every spine section of an EPUB book for a phrase on a background task, reporting
 * progress and each hit as it is found. The HtmlSpanner is set up once in init, with handlers for
 * image and table tags. doInBackground then walks the spine in order and turns each section into
 * text, decrypting it first when booker.loader is non-empty. It scans that text with a literal,
 * case-insensitive pattern and cuts a trimmed window of about 60 characters on each side of every
 * match as the display excerpt. Callers start it through startSearch, which hands the phrase to
 * execute.
 */
package com.zalratec.search

import com.fennodor.superClasses.CoroutinesAsyncTask
import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.charset.Charset
import java.util.regex.Pattern
import net.nightwhistler.htmlspanner.HtmlSpanner
import net.nightwhistler.htmlspanner.handlers.TableHandler
import net.nightwhistler.pageturner.dto.SearchResult
import net.nightwhistler.pageturner.epub.PageTurnerSpine
import net.nightwhistler.pageturner.view.bookview.Booker
import nl.siegmann.epublib.domain.Book

open class SearchTask(val book: Book, val booker: Booker) : CoroutinesAsyncTask<String, SearchResult, List<SearchResult>>()
{
    ///:::::::::::::::::::::::::: Variables :::::::::::::::::::::::::://
    private val spanner = HtmlSpanner()

    ///:::::::::::::::::::::::::: Life Cycle :::::::::::::::::::::::::://
    init
    {
        // One DummyHandler instance is registered under both image tag names.
        val dummyHandler = DummyHandler()
        spanner.registerHandler("img", dummyHandler)
        spanner.registerHandler("image", dummyHandler)
        spanner.registerHandler("table", TableHandler())
    }

    ///:::::::::::::::::::::::::: Methods :::::::::::::::::::::::::://
    fun startSearch(phrase: String)
    {
        execute(phrase)
    }

    override fun doInBackground(vararg params: String?): List<SearchResult>?
    {
        // Only the first parameter is used; a null phrase throws here.
        val query = params[0]!!
        val p = Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE)

        val results = mutableListOf<SearchResult>()
        try
        {
            val spine = PageTurnerSpine(book)

            for (i in 0 until spine.size())
            {
                spine.navigateByIndex(i)

                // Report which spine section is being searched
                publishProgress(SearchResult(null, null, i, 0, 0))

                // With a non-null, non-empty loader, the section stream goes through DecPro
                // together with the loader before parsing. The resulting string is re-encoded as
                // UTF-8 bytes so the spanner can read it as a stream.
                val raw = if(booker.loader!=null && booker.loader.isNotEmpty()){
                    val dp =  fennodor.bookModule.security.DecPro()
                    val temp = dp.DecryptionProcessEpub(null,spine.currentResource.inputStream, booker.loader)

                    val encodeVal = "UTF-8"
                    val encoded = temp.toByteArray(Charset.forName(encodeVal))

                    val bias = ByteArrayInputStream(encoded)
                    spanner.fromHtml(bias)
                }else{
                    spanner.fromHtml(spine.currentResource.reader)
                }

                val m = p.matcher(raw)

                while (m.find())
                {
                    // Window bounds around the match: a match at 100..105 in a 1000-character
                    // section gives x=40 and y=165, and a match at 10..15 gives x=0 and y=75.
                    val x = maxOf(0, m.start() - 60)
                    val y = minOf(raw.length - 1, m.end() + 60)

                    // Cancellation is checked once per match and returns null, so no partial list
                    // is delivered.
                    if (isCancelled)
                    {
                        return null
                    }

                    val segment = raw.subSequence(x, y).toString()

                    // Two-pointer trim: head advances past leading characters <= ' ' (space and
                    // control characters), then tail steps back over trailing ones until a visible
                    // character stops it.
                    var headFound = false
                    var head = 0
                    var tail = segment.length - 1
                    while (head <= tail)
                    {
                        val toCheck = if (headFound) tail else head
                        val whiteSpace = segment[toCheck] <= ' '

                        if (!headFound)
                        {
                            if (!whiteSpace)
                            {
                                // If this is the first non white space character, stop the normally incrementing pointer.
                                headFound = true
                            }
                            else
                            {
                                head++
                            }
                        }
                        else
                        {
                            // As the tail pointer stepped back, check whether it is a whitespace.
                            if (!whiteSpace)
                            {
                                break
                            }
                                
                            tail--
                        }
                    }

                    // For the segment "  ab \n": head ends at 2 and tail at 3, giving "ab". A
                    // segment made only of whitespace ends with head one past tail and yields an
                    // empty string.
                    val displayStr = segment.subSequence(head, tail + 1).toString()

                    // start and end are offsets in the whole section's rendered text, not in the
                    // excerpt.
                    val result = SearchResult(query, displayStr, i, m.start(), m.end())

                    publishProgress(result)
                    results.add(result)
                }
            }

        }
        catch (e: IOException)
        {
            // An IOException in any section ends the whole search with null, dropping hits already
            // collected.
            return null
        }

        return results
    }
}
