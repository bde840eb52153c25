// Stand-in for the htmlspanner library (net.nightwhistler.htmlspanner), which is not served:
// a table laid out as text, one line per row (rows and cells are handled by the spanner's tr and
// td handlers), set apart from the text around it.
package net.nightwhistler.htmlspanner.handlers;

import android.text.SpannableStringBuilder;

import net.nightwhistler.htmlspanner.SpanStack;
import net.nightwhistler.htmlspanner.TagNodeHandler;

import org.htmlcleaner.TagNode;

/**
 * This stub only adds line breaks, while htmlspanner's TableHandler draws each table row as an
 * image span.
 */
public class TableHandler extends TagNodeHandler {

    @Override
    public void beforeChildren(TagNode node, SpannableStringBuilder builder, SpanStack spanStack) {
        appendNewLine(builder);
    }

    @Override
    public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanStack spanStack) {
        appendNewLine(builder);
    }
}
