/*
 * Puts a ClickableSpan over the text range of every a-tag that has an href. A click passes the raw
 * href to the callback, which decides what the link does. A-tags without an href, such as plain
 * anchor targets, get no span.
 */
package net.nightwhistler.pageturner.view.bookview;

import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.View;

import net.nightwhistler.htmlspanner.SpanStack;
import net.nightwhistler.htmlspanner.TagNodeHandler;

import org.htmlcleaner.TagNode;

/**
 * Makes the text of an a-tag with an href clickable; a click reports the href to the callback.
 */
public class LinkTagHandler extends TagNodeHandler {

    public interface LinkCallBack {
        void linkClicked(String href);
    }

    private final LinkCallBack callBack;

    public LinkTagHandler(LinkCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanStack spanStack) {
        final String href = node.getAttributeByName("href");
        if (href == null) {
            return;
        }
        // The span covers start..end, the range the tag's text occupies in the builder.
        spanStack.pushSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                callBack.linkClicked(href);
            }
        }, start, end);
    }
}
