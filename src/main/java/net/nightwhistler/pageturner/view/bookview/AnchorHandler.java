/*
 * Decorates another tag handler so that an element's id, or failing that its name, is reported to
 * a callback with the offset where the element's text starts. Every other step is passed on
 * unchanged to the wrapped handler. The callback must be set before the spanner handles the tag,
 * or the anchor is not reported. A null wrapped handler turns this into an anchor-only handler.
 */
package net.nightwhistler.pageturner.view.bookview;

import android.text.SpannableStringBuilder;

import net.nightwhistler.htmlspanner.HtmlSpanner;
import net.nightwhistler.htmlspanner.SpanStack;
import net.nightwhistler.htmlspanner.TagNodeHandler;

import org.htmlcleaner.TagNode;

/**
 * Wraps another tag handler and reports the element's id (or an a-tag's name) with the offset its
 * text starts at, so links and the table of contents can reach it.
 */
public class AnchorHandler extends TagNodeHandler {

    public interface AnchorCallback {
        void registerAnchor(String anchor, int startIdx);
    }

    private final TagNodeHandler wrappedHandler;
    private AnchorCallback callback;

    public AnchorHandler(TagNodeHandler wrappedHandler) {
        this.wrappedHandler = wrappedHandler;
    }

    public void setCallback(AnchorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setSpanner(HtmlSpanner spanner) {
        super.setSpanner(spanner);
        if (wrappedHandler != null) {
            wrappedHandler.setSpanner(spanner);
        }
    }

    @Override
    public void beforeChildren(TagNode node, SpannableStringBuilder builder, SpanStack spanStack) {
        if (wrappedHandler != null) {
            wrappedHandler.beforeChildren(node, builder, spanStack);
        }
    }

    @Override
    public boolean rendersContent() {
        // With no wrapped handler the tag renders no content of its own.
        return wrappedHandler != null && wrappedHandler.rendersContent();
    }

    @Override
    public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanStack spanStack) {
        // id wins over name: for an element with id "x" and name "y", "x" is registered.
        String id = node.getAttributeByName("id");
        if (id == null) {
            id = node.getAttributeByName("name");
        }
        if (id != null && callback != null) {
            // start is the builder offset where the element's text begins, which is where a jump
            // to this anchor should land.
            callback.registerAnchor(id, start);
        }
        if (wrappedHandler != null) {
            wrappedHandler.handleTagNode(node, builder, start, end, spanStack);
        }
    }
}
