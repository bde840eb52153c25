/*
 * Stand-in for the Radaee PDF SDK (com.radaee.pdf), which is not served to this build. Only the
 * members the app calls are here: one page and the search over its text, the lines its content
 * shows (see Document).
 */
package com.radaee.pdf;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Page {

    private final String text;

    Page(String text) {
        this.text = text;
    }

    /** Prepares the page's text for the Objs* calls and FindOpen. */
    public void ObjsStart() {
    }

    public int ObjsGetCharCount() {
        return text.length();
    }

    /** The text from char index from (inclusive) to to (exclusive), clipped to the page's text. */
    public String ObjsGetString(int from, int to) {
        from = Math.max(0, Math.min(from, text.length()));
        to = Math.max(from, Math.min(to, text.length()));
        return text.substring(from, to);
    }

    /**
     * Moves a char index to the start (dir < 0) or the end (dir > 0) of the word it falls in;
     * the result stays inside the text.
     */
    public int ObjsAlignWord(int index, int dir) {
        if (text.isEmpty()) return 0;
        index = Math.max(0, Math.min(index, text.length() - 1));
        if (dir < 0) {
            while (index > 0 && !Character.isWhitespace(text.charAt(index - 1))) index--;
        } else if (dir > 0) {
            while (index < text.length() - 1 && !Character.isWhitespace(text.charAt(index + 1))) index++;
        }
        return index;
    }

    /** Finds every occurrence of key in the page's text; null for an empty key. */
    public Finder FindOpen(String key, boolean matchCase, boolean wholeWord) {
        if (key == null || key.isEmpty()) return null;
        String haystack = matchCase ? text : text.toLowerCase(Locale.ROOT);
        String needle = matchCase ? key : key.toLowerCase(Locale.ROOT);
        List<Integer> hits = new ArrayList<>();
        for (int at = haystack.indexOf(needle); at >= 0; at = haystack.indexOf(needle, at + 1)) {
            int end = at + needle.length();
            boolean whole = (at == 0 || !Character.isLetterOrDigit(haystack.charAt(at - 1)))
                    && (end == haystack.length() || !Character.isLetterOrDigit(haystack.charAt(end)));
            if (!wholeWord || whole) hits.add(at);
        }
        return new Finder(hits);
    }

    /**
     * Close does nothing here, and this Page stays usable after it. The SDK's Close releases the
     * native page.
     */
    public void Close() {
    }

    /** The occurrences found by FindOpen, in text order. */
    public static class Finder {
        private final List<Integer> hits;

        Finder(List<Integer> hits) {
            this.hits = hits;
        }

        public int GetCount() {
            return hits.size();
        }

        /** The char index where occurrence i starts. */
        public int GetFirstChar(int i) {
            return hits.get(i);
        }

        public void Close() {
        }
    }
}
