/*
 * Renders header tags for HtmlSpanner. For each header it pushes a 1.2x relative size span and a
 * bold span over the header's text range onto the span stack. It then appends a newline to the
 * builder. getStyle supplies the base header style (bold, block display, 32dp). The constructor
 * hands its size and scaling factors to HeaderHandler.
 */
package com.fennodor.reader;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import net.nightwhistler.htmlspanner.handlers.HeaderHandler;
import net.nightwhistler.htmlspanner.style.Style;
import net.nightwhistler.htmlspanner.style.StyleValue;

public class HTagHandler extends HeaderHandler {
    @Override
    public void handleTagNode(org.htmlcleaner.TagNode node, SpannableStringBuilder builder, int start, int end, net.nightwhistler.htmlspanner.style.Style style, net.nightwhistler.htmlspanner.SpanStack stack) {

        Style headerStyle = stack.getStyle(node, this.getStyle());

        Style _headerStyle = new Style();
        _headerStyle.setTextAlignment(Style.TextAlignment.CENTER);
        _headerStyle.setFontWeight(Style.FontWeight.BOLD);
        _headerStyle.setDisplayStyle(Style.DisplayStyle.BLOCK);
        _headerStyle.setFontSize(StyleValue.parse("64dp"));
        int col = 0xFF0000;
        _headerStyle.setColor(col);
        headerStyle.setTextAlignment(Style.TextAlignment.CENTER);

        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.2f);


        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

        // Both spans cover only start to end, so the newline appended below lies outside them.
        stack.pushSpan(sizeSpan, start, end);
        stack.pushSpan(boldSpan, start, end);

        builder.append("\n");

    }

    public void setTypeFace(Typeface typeFace){
    }

    /**
     * relativeSize and globalScaling are passed unchanged to HeaderHandler.
     */
    public HTagHandler(float relativeSize, float globalScaling) {
        super(relativeSize, globalScaling);
    }

    @Override
    public net.nightwhistler.htmlspanner.style.Style getStyle() {

            // The parent's style is extended with bold weight, block display and a fixed 32dp
            // size.
            return super.getStyle().setFontWeight(net.nightwhistler.htmlspanner.style.Style.FontWeight.BOLD).setDisplayStyle(net.nightwhistler.htmlspanner.style.Style.DisplayStyle.BLOCK).setFontSize(StyleValue.parse("32dp"));
    }
}
