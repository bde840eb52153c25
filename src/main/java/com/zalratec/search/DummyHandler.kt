/*
 * Tag handler for HtmlSpanner that replaces each handled tag with a single Unicode object
 * replacement character.
 */
package com.zalratec.search

import android.text.SpannableStringBuilder

import net.nightwhistler.htmlspanner.SpanStack
import net.nightwhistler.htmlspanner.TagNodeHandler

import org.htmlcleaner.TagNode

class DummyHandler : TagNodeHandler() {
    override fun handleTagNode(node: TagNode, builder: SpannableStringBuilder, start: Int, end: Int, stack: SpanStack) {
        builder.append("\uFFFC")
    }
}
