/*
 * Handles link tags that point to a style sheet: it asks Booker for the compiled rules of the href
 * and registers them on the span stack. Those rules then style the elements rendered after this
 * tag. Nothing happens without an href or when the spanner has styling turned off.
 */
package net.nightwhistler.pageturner.view.bookview;

import android.text.SpannableStringBuilder;

import net.nightwhistler.htmlspanner.SpanStack;
import net.nightwhistler.htmlspanner.TagNodeHandler;
import net.nightwhistler.htmlspanner.css.CompiledRule;

import org.htmlcleaner.TagNode;

/**
 * A link-tag to a style sheet of the book: its rules apply to the rest of the section.
 */
public class CSSLinkHandler extends TagNodeHandler {

    private final Booker booker;

    public CSSLinkHandler(Booker booker) {
        this.booker = booker;
    }

    @Override
    public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanStack spanStack) {
        String type = node.getAttributeByName("type");
        String rel = node.getAttributeByName("rel");
        String href = node.getAttributeByName("href");
        // Either test is enough, and both ignore case. For example, rel="Alternate Stylesheet"
        // counts even without a type.
        boolean css = "text/css".equalsIgnoreCase(type) || (rel != null && rel.toLowerCase().contains("stylesheet"));
        if (!css || href == null || !getSpanner().isAllowStyling()) {
            return;
        }
        for (CompiledRule rule : booker.getCSSRules(href)) {
            spanStack.registerCompiledRule(rule);
        }
    }
}
