/*
 * Shortens highlight and bookmark text for display through a static helper.
 */
package net.nightwhistler.pageturner;

/**
 * Text helpers for the reader's lists and dialogs.
 */
public class TextUtil {

    /** Longest text shown for a highlight or bookmark before it is cut. */
    public static final int MAX_LENGTH = 150;

    private TextUtil() {
    }

    /**
     * Trims the text and cuts it to at most {@link #MAX_LENGTH} characters, preferring to cut at
     * the last word boundary, and marks a cut with an ellipsis. A null text gives "".
     */
    public static String shortenText(String text) {
        if (text == null) {
            return "";
        }
        String trimmed = text.trim();
        if (trimmed.length() <= MAX_LENGTH) {
            return trimmed;
        }
        String cut = trimmed.substring(0, MAX_LENGTH);
        int lastSpace = cut.lastIndexOf(' ');
        // A space is used only past the midpoint, so a long opening word is not cut down to little
        // text: with 200 characters and the last space at 120, the result is 120 characters plus
        // the ellipsis; with it at 40, all 150 are kept.
        if (lastSpace > MAX_LENGTH / 2) {
            cut = cut.substring(0, lastSpace);
        }
        return cut.trim() + "…";
    }
}
