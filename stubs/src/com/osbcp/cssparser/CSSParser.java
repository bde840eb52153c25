// Stand-in for the osbcp CSS parser (com.osbcp.cssparser), which is not served:
// reads "selectors { property: value; ... }" rules from a style sheet. Comments are dropped;
// at-rules without a block (@import, @charset) and nested blocks (@media) are skipped,
// while @font-face is kept as a rule with the single selector "@font-face".
package com.osbcp.cssparser;

import java.util.ArrayList;
import java.util.List;

public final class CSSParser {

    private CSSParser() {
    }

    public static List<Rule> parse(String css) throws Exception {
        List<Rule> rules = new ArrayList<Rule>();
        String text = css.replaceAll("(?s)/\\*.*?\\*/", "");
        int i = 0;
        while (i < text.length()) {
            int open = text.indexOf('{', i);
            if (open < 0) {
                break;
            }
            String head = text.substring(i, open).trim();
            // Drop block-less at-rules that precede this block.
            while (head.startsWith("@") && head.indexOf(';') >= 0) {
                head = head.substring(head.indexOf(';') + 1).trim();
            }
            int close = text.indexOf('}', open);
            if (close < 0) {
                break;
            }
            int nested = text.indexOf('{', open + 1);
            if (nested >= 0 && nested < close) {
                // A block holding blocks (@media ...): skip it whole.
                int depth = 0;
                int j = open;
                for (; j < text.length(); j++) {
                    char c = text.charAt(j);
                    if (c == '{') depth++;
                    if (c == '}' && --depth == 0) break;
                }
                i = j + 1;
                continue;
            }
            Rule rule = new Rule();
            for (String selector : head.split(",")) {
                if (selector.trim().length() > 0) {
                    rule.addSelector(new Selector(selector.trim().replaceAll("\\s+", " ")));
                }
            }
            for (String declaration : text.substring(open + 1, close).split(";")) {
                int colon = declaration.indexOf(':');
                if (colon > 0) {
                    rule.addPropertyValue(new PropertyValue(
                            declaration.substring(0, colon).trim().toLowerCase(),
                            declaration.substring(colon + 1).trim()));
                }
            }
            if (!rule.getSelectors().isEmpty()) {
                rules.add(rule);
            }
            i = close + 1;
        }
        return rules;
    }
}
