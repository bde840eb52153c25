// Stand-in for the htmlspanner library (net.nightwhistler.htmlspanner), which is not served:
// handles one tag. HtmlSpanner calls beforeChildren, renders the children (unless rendersContent),
// then calls handleTagNode with the range [start, end) the element's text took in the builder.
package net.nightwhistler.htmlspanner;

import android.text.SpannableStringBuilder;

import org.htmlcleaner.TagNode;

public abstract class TagNodeHandler {

    private HtmlSpanner spanner;

    public void setSpanner(HtmlSpanner spanner) {
        this.spanner = spanner;
    }

    public HtmlSpanner getSpanner() {
        return spanner;
    }

    public void beforeChildren(TagNode node, SpannableStringBuilder builder, SpanStack spanStack) {
    }

    public boolean rendersContent() {
        return false;
    }

    public abstract void handleTagNode(TagNode node, SpannableStringBuilder builder,
                                       int start, int end, SpanStack spanStack);

    /**
     * Ends the current line unless the builder is empty or already ends one.
     */
    protected boolean appendNewLine(SpannableStringBuilder builder) {
        // This stub adds nothing to an empty builder or after a newline, while htmlspanner always
        // appends one unless extra whitespace is stripped and two already end the text.
        int len = builder.length();
        if (len > 0 && builder.charAt(len - 1) != '\n') {
            builder.append('\n');
            return true;
        }
        return false;
    }
}
