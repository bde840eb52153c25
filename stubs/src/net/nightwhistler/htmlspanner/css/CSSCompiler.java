// Stand-in for the htmlspanner library (net.nightwhistler.htmlspanner), which is not served:
// turns a parsed CSS rule into a CompiledRule, and applies single declarations (color,
// background-color, font-size, font-weight, font-style, font-family, text-align, display,
// margin-bottom, text-indent) to a Style. Other properties are ignored.
package net.nightwhistler.htmlspanner.css;

import android.graphics.Color;

import com.osbcp.cssparser.PropertyValue;
import com.osbcp.cssparser.Rule;
import com.osbcp.cssparser.Selector;

import net.nightwhistler.htmlspanner.HtmlSpanner;
import net.nightwhistler.htmlspanner.style.Style;
import net.nightwhistler.htmlspanner.style.StyleValue;

import java.util.ArrayList;
import java.util.List;

public final class CSSCompiler {

    private CSSCompiler() {
    }

    public static CompiledRule compile(Rule rule, HtmlSpanner spanner) {
        List<String[]> selectors = new ArrayList<String[]>();
        StringBuilder text = new StringBuilder();
        for (Selector selector : rule.getSelectors()) {
            String s = selector.toString().replace(">", " ").replace("+", " ").replace("~", " ").trim();
            selectors.add(s.split("\\s+"));
            text.append(text.length() > 0 ? ", " : "").append(selector);
        }
        return new CompiledRule(spanner, selectors, rule.getPropertyValues(), text.toString());
    }

    public static Style applyProperty(PropertyValue propertyValue, Style style, HtmlSpanner spanner) {
        String property = propertyValue.getProperty().toLowerCase();
        String value = propertyValue.getValue().replace("!important", "").trim();
        String v = value.toLowerCase();

        if (property.equals("color")) {
            Integer color = parseColor(v);
            return color != null ? style.setColor(color) : style;
        }
        if (property.equals("background-color")) {
            Integer color = parseColor(v);
            return color != null ? style.setBackgroundColor(color) : style;
        }
        if (property.equals("font-size")) {
            StyleValue size = parseFontSize(v);
            return size != null ? style.setFontSize(size) : style;
        }
        if (property.equals("font-weight")) {
            boolean bold = v.equals("bold") || v.equals("bolder") || v.matches("[6-9]00");
            return style.setFontWeight(bold ? Style.FontWeight.BOLD : Style.FontWeight.NORMAL);
        }
        if (property.equals("font-style")) {
            boolean italic = v.equals("italic") || v.equals("oblique");
            return style.setFontStyle(italic ? Style.FontStyle.ITALIC : Style.FontStyle.NORMAL);
        }
        if (property.equals("font-family") && spanner != null && spanner.getFontResolver() != null) {
            return style.setFontFamily(spanner.getFontResolver().getFont(value));
        }
        if (property.equals("text-align")) {
            if (v.equals("center")) return style.setTextAlignment(Style.TextAlignment.CENTER);
            if (v.equals("right")) return style.setTextAlignment(Style.TextAlignment.RIGHT);
            if (v.equals("left")) return style.setTextAlignment(Style.TextAlignment.LEFT);
            if (v.equals("justify")) return style.setTextAlignment(Style.TextAlignment.JUSTIFY);
            return style;
        }
        if (property.equals("display")) {
            if (v.equals("none")) return style.setDisplayStyle(Style.DisplayStyle.NONE);
            if (v.startsWith("inline")) return style.setDisplayStyle(Style.DisplayStyle.INLINE);
            return style.setDisplayStyle(Style.DisplayStyle.BLOCK);
        }
        if (property.equals("margin-bottom")) {
            StyleValue margin = StyleValue.parse(v);
            return margin != null ? style.setMarginBottom(margin) : style;
        }
        if (property.equals("text-indent")) {
            StyleValue indent = StyleValue.parse(v);
            return indent != null ? style.setTextIndent(indent) : style;
        }
        // Other declarations are dropped here, such as margin-top or the border properties, which
        // htmlspanner's CSSCompiler also applies.
        return style;
    }

    private static StyleValue parseFontSize(String v) {
        if (v.equals("xx-small")) return new StyleValue(0.6f, StyleValue.Unit.EM);
        if (v.equals("x-small")) return new StyleValue(0.75f, StyleValue.Unit.EM);
        if (v.equals("small") || v.equals("smaller")) return new StyleValue(0.9f, StyleValue.Unit.EM);
        if (v.equals("medium")) return new StyleValue(1f, StyleValue.Unit.EM);
        if (v.equals("large") || v.equals("larger")) return new StyleValue(1.2f, StyleValue.Unit.EM);
        if (v.equals("x-large")) return new StyleValue(1.5f, StyleValue.Unit.EM);
        if (v.equals("xx-large")) return new StyleValue(2f, StyleValue.Unit.EM);
        return StyleValue.parse(v);
    }

    private static Integer parseColor(String v) {
        try {
            if (v.matches("#[0-9a-f]{3}")) {
                v = "#" + v.charAt(1) + v.charAt(1) + v.charAt(2) + v.charAt(2) + v.charAt(3) + v.charAt(3);
            }
            if (v.startsWith("rgb(") && v.endsWith(")")) {
                String[] p = v.substring(4, v.length() - 1).split(",");
                return Color.rgb(Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()), Integer.parseInt(p[2].trim()));
            }
            return Color.parseColor(v);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
