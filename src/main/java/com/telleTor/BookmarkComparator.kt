/*
 * Orders bookmarks by index, and within the same index by position, sorting a list in place.
 */
package com.telleTor

import com.data.Bookmark
import java.util.Collections
import java.util.Comparator

class BookmarkComparator : Comparator<Bookmark> {
    /**
     * Collections.sort rearranges the list it is given, so the list passed in must be mutable at
     * runtime.
     */
    fun sort(Bookmarks: List<Bookmark>) {
        Collections.sort(Bookmarks, this)
    }

    /**
     * For example, index 2 position 50 against index 2 position 10 compares the positions and
     * gives a positive result. The second one therefore sorts first.
     */
    override fun compare(lhs: Bookmark, rhs: Bookmark): Int {
        var lhsNumber: Int
        var rhsNumber: Int
        if (lhs.index != rhs.index) {
            lhsNumber = lhs.index!!
            rhsNumber = rhs.index!!
        } else {
            lhsNumber = lhs.position!!
            rhsNumber = rhs.position!!
        }
        return lhsNumber.compareTo(rhsNumber)
    }
}
