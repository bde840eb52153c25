/*
 * Scans the div's text range in the shared builder and rewrites two characters in place. Each edit
 * adds one character, so end grows with it and the scan still reaches the range's last original
 * character.
 */
package com.fennodor.reader;

import android.text.SpannableStringBuilder;

import net.nightwhistler.htmlspanner.SpanStack;
import net.nightwhistler.htmlspanner.TagNodeHandler;

import org.htmlcleaner.TagNode;

public class DivTagHandler extends TagNodeHandler {

    @Override
    public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanStack stack) {
        char Char = '\u06CC';
        int i = start;

        // Insert a ZWNJ before each RLM and replace alef maksura with yeh followed by a ZWNJ
        while (i < end) {
            if (builder.charAt(i) == '\u200F') {
                builder.replace(i, i, "\u200C" + "");
                i = i + 1;
                end = end + 1;
            } else if (builder.charAt(i) == '\u0649') {
                builder.replace(i, i + 1, Char + "" + '\u200C');
                i = i + 1;
                end = end + 1;
            }
            i = i + 1;
        }
    }
}
