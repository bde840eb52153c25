// Stand-in for the htmlspanner library (net.nightwhistler.htmlspanner), which is not served:
// a tag handler with a base style; the CSS rules and style attribute of the element refine it,
// and the result becomes spans (typeface, size, colours, alignment, indent) and, for block
// elements, line breaks.
package net.nightwhistler.htmlspanner.handlers;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import net.nightwhistler.htmlspanner.HtmlSpanner;
import net.nightwhistler.htmlspanner.SpanStack;
import net.nightwhistler.htmlspanner.TagNodeHandler;
import net.nightwhistler.htmlspanner.spans.FontFamilySpan;
import net.nightwhistler.htmlspanner.style.Style;
import net.nightwhistler.htmlspanner.style.StyleValue;

import org.htmlcleaner.TagNode;

/**
 * Both beforeChildren and handleTagNode resolve the element's style through the span stack. A
 * block element gets a line break, plus one more when its bottom margin is positive and text
 * already exists. Spans are then pushed straight onto the stack over start to end. This stub does
 * less than the library: it never handles a top margin, since its Style has none.
 */
public class StyledTextHandler extends TagNodeHandler {

    private final Style style;

    public StyledTextHandler() {
        this(new Style());
    }

    public StyledTextHandler(Style style) {
        this.style = style;
    }

    public Style getStyle() {
        return style;
    }

    @Override
    public void beforeChildren(TagNode node, SpannableStringBuilder builder, SpanStack spanStack) {
        Style useStyle = spanStack.getStyle(node, getStyle());
        if (useStyle.getDisplayStyle() == Style.DisplayStyle.BLOCK) {
            appendNewLine(builder);
        }
    }

    @Override
    public final void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanStack spanStack) {
        handleTagNode(node, builder, start, end, spanStack.getStyle(node, getStyle()), spanStack);
    }

    public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, Style useStyle, SpanStack spanStack) {
        if (useStyle.getDisplayStyle() == Style.DisplayStyle.BLOCK) {
            appendNewLine(builder);
            StyleValue margin = useStyle.getMarginBottom();
            if (margin != null && margin.getFloatValue() > 0 && builder.length() > 0) {
                builder.append('\n');
            }
        }
        pushStyleSpans(useStyle, start, end, spanStack);
    }

    protected void pushStyleSpans(Style useStyle, int start, int end, SpanStack spanStack) {
        HtmlSpanner spanner = getSpanner();
        boolean bold = useStyle.getFontWeight() == Style.FontWeight.BOLD;
        boolean italic = useStyle.getFontStyle() == Style.FontStyle.ITALIC;

        if (useStyle.getFontFamily() != null) {
            spanStack.pushSpan(new FontFamilySpan(useStyle.getFontFamily(), bold, italic), start, end);
        } else if (bold || italic) {
            int s = bold && italic ? Typeface.BOLD_ITALIC : bold ? Typeface.BOLD : Typeface.ITALIC;
            spanStack.pushSpan(new StyleSpan(s), start, end);
        }

        StyleValue size = useStyle.getFontSize();
        if (size != null) {
            if (size.getUnit() == StyleValue.Unit.PX) {
                if (size.getIntValue() > 0) {
                    spanStack.pushSpan(new AbsoluteSizeSpan(size.getIntValue(), true), start, end);
                }
            } else if (size.getFloatValue() > 0) {
                spanStack.pushSpan(new RelativeSizeSpan(size.getFloatValue()), start, end);
            }
        }

        boolean colours = spanner == null || spanner.isUseColoursFromStyle();
        if (colours && useStyle.getColor() != null) {
            spanStack.pushSpan(new ForegroundColorSpan(useStyle.getColor() | 0xFF000000), start, end);
        }
        if (colours && useStyle.getBackgroundColor() != null) {
            spanStack.pushSpan(new BackgroundColorSpan(useStyle.getBackgroundColor() | 0xFF000000), start, end);
        }

        if (useStyle.getTextAlignment() != null) {
            Layout.Alignment alignment;
            switch (useStyle.getTextAlignment()) {
                case CENTER:
                    alignment = Layout.Alignment.ALIGN_CENTER;
                    break;
                case RIGHT:
                    alignment = Layout.Alignment.ALIGN_OPPOSITE;
                    break;
                default:
                    alignment = Layout.Alignment.ALIGN_NORMAL;
            }
            spanStack.pushSpan(new AlignmentSpan.Standard(alignment), start, end);
        }

        StyleValue indent = useStyle.getTextIndent();
        if (indent != null && indent.getFloatValue() > 0) {
            int px = indent.getUnit() == StyleValue.Unit.PX ? indent.getIntValue() : (int) (indent.getFloatValue() * 16);
            spanStack.pushSpan(new LeadingMarginSpan.Standard(px, 0), start, end);
        }
    }
}
