/*
 * Stand-in for the Radaee PDF SDK's bookmark helper (com.radaee.util), which is not served to
 * this build. Only the members the app calls are here.
 */
package com.radaee.util;

public class BookmarkHandler {

    /** A bookmark: its zero-based page and its label. */
    public static class Bookmark {
        public int page;
        public String bmLabel;

        public Bookmark(int page, String bmLabel) {
            this.page = page;
            this.bmLabel = bmLabel;
        }
    }
}
