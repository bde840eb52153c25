/*
 * Holds one search hit: the zero-based page it was found on and the text snippet shown for it in
 * the results list.
 */
package com.radaee.util;

public class SearchItem {
    public String snippet;
    public int pageIndex;


    public int getPageIndex() {
        return pageIndex;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }
}
