/*
 * Holds one search hit, or a marker for the section being searched. All fields are final and set
 * only in the constructor, so a result never changes after it is built, and index is a spine
 * position while start and end are offsets into that section's text.
 */
package net.nightwhistler.pageturner.dto;

/**
 * A search hit in a book: the query, the snippet shown around it, the spine index of the section
 * and the start and end offsets of the match in that section's text. A result with a null query
 * and display only reports the section being searched.
 */
public class SearchResult {

    private final String query;
    private final String display;
    private final int index;
    private final int start;
    private final int end;

    public SearchResult(String query, String display, int index, int start, int end) {
        this.query = query;
        this.display = display;
        this.index = index;
        this.start = start;
        this.end = end;
    }

    public String getQuery() {
        return query;
    }

    public String getDisplay() {
        return display;
    }

    public int getIndex() {
        return index;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
