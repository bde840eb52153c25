// Stand-in for the htmlspanner library (net.nightwhistler.htmlspanner), which is not served:
// a CSS rule ready to use: which elements it matches and what it does to their style.
package net.nightwhistler.htmlspanner.css;

import com.osbcp.cssparser.PropertyValue;

import net.nightwhistler.htmlspanner.HtmlSpanner;
import net.nightwhistler.htmlspanner.style.Style;

import org.htmlcleaner.TagNode;

import java.util.List;

public class CompiledRule {

    private final HtmlSpanner spanner;
    private final List<String[]> selectors;
    private final List<PropertyValue> values;
    private final String text;

    CompiledRule(HtmlSpanner spanner, List<String[]> selectors, List<PropertyValue> values, String text) {
        this.spanner = spanner;
        this.selectors = selectors;
        this.values = values;
        this.text = text;
    }

    /**
     * True when one of the rule's selectors matches: its last part matches the node and each
     * earlier part matches an ancestor, in order (descendant and child combinators alike).
     */
    public boolean matches(TagNode node) {
        for (String[] parts : selectors) {
            if (parts.length == 0 || !matchesPart(node, parts[parts.length - 1])) {
                continue;
            }
            TagNode current = node.getParent();
            int i = parts.length - 2;
            while (i >= 0 && current != null) {
                if (matchesPart(current, parts[i])) {
                    i--;
                }
                current = current.getParent();
            }
            if (i < 0) {
                return true;
            }
        }
        return false;
    }

    public Style applyStyle(Style style) {
        Style result = style;
        for (PropertyValue value : values) {
            result = CSSCompiler.applyProperty(value, result, spanner);
        }
        return result;
    }

    /**
     * One simple selector: tag, .class, #id or combinations such as p.note; pseudo-classes and
     * attribute selectors never match.
     */
    private static boolean matchesPart(TagNode node, String part) {
        if (part.indexOf(':') >= 0 || part.indexOf('[') >= 0) {
            return false;
        }
        String[] pieces = part.split("(?=[.#])");
        for (String piece : pieces) {
            if (piece.length() == 0 || piece.equals("*")) {
                continue;
            }
            if (piece.startsWith(".")) {
                String classes = node.getAttributeByName("class");
                if (classes == null || !(" " + classes.trim() + " ").contains(" " + piece.substring(1) + " ")) {
                    return false;
                }
            } else if (piece.startsWith("#")) {
                if (!piece.substring(1).equals(node.getAttributeByName("id"))) {
                    return false;
                }
            } else if (!piece.equalsIgnoreCase(node.getName())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return text;
    }
}
