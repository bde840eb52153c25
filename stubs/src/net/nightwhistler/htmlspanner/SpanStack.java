// Stand-in for the htmlspanner library (net.nightwhistler.htmlspanner), which is not served:
// collects the spans of one parse and the CSS rules met on the way, and applies the spans at the
// end, when the text no longer moves.
package net.nightwhistler.htmlspanner;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

import com.osbcp.cssparser.CSSParser;
import com.osbcp.cssparser.PropertyValue;
import com.osbcp.cssparser.Rule;

import net.nightwhistler.htmlspanner.css.CSSCompiler;
import net.nightwhistler.htmlspanner.css.CompiledRule;
import net.nightwhistler.htmlspanner.style.Style;

import org.htmlcleaner.TagNode;

import java.util.ArrayList;
import java.util.List;

public class SpanStack {

    private final List<Object[]> spans = new ArrayList<Object[]>();
    private final List<CompiledRule> rules = new ArrayList<CompiledRule>();
    HtmlSpanner spanner;

    public void registerCompiledRule(CompiledRule rule) {
        rules.add(rule);
    }

    public void pushSpan(Object span, int start, int end) {
        if (span != null && end > start) {
            spans.add(new Object[]{span, start, end});
        }
    }

    /**
     * The base style with every matching CSS rule applied in order, then the element's own style
     * attribute; without styling allowed the base style comes back unchanged.
     */
    public Style getStyle(TagNode node, Style baseStyle) {
        Style style = baseStyle;
        if (spanner != null && !spanner.isAllowStyling()) {
            return style;
        }
        for (CompiledRule rule : rules) {
            if (rule.matches(node)) {
                style = rule.applyStyle(style);
            }
        }
        String inline = node.getAttributeByName("style");
        if (inline != null && inline.trim().length() > 0) {
            try {
                for (Rule rule : CSSParser.parse("x {" + inline + "}")) {
                    for (PropertyValue value : rule.getPropertyValues()) {
                        style = CSSCompiler.applyProperty(value, style, spanner);
                    }
                }
            } catch (Exception e) {
                // A broken style attribute keeps the style built so far.
            }
        }
        return style;
    }

    public void applySpans(HtmlSpanner spanner, SpannableStringBuilder builder) {
        int len = builder.length();
        for (int i = spans.size() - 1; i >= 0; i--) {
            Object[] item = spans.get(i);
            int start = Math.min((Integer) item[1], len);
            int end = Math.min((Integer) item[2], len);
            if (end > start) {
                builder.setSpan(item[0], start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        spans.clear();
    }
}
