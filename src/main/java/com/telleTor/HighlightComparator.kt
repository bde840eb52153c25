/*
 * Orders highlights by index, and within the same index by start offset, sorting a list in place.
 */
package com.telleTor

import com.data.Highlight
import java.util.Collections
import java.util.Comparator

class HighlightComparator : Comparator<Highlight> {

    fun sort(highLights: List<Highlight>) {
        Collections.sort(highLights, this)
    }

    /**
     * For example, index 3 start 120 against index 3 start 40 compares the starts, so the second
     * highlight sorts first. The index, or the start when the indexes are equal, must be non-null.
     */
    override fun compare(lhs: Highlight, rhs: Highlight): Int {
        var lhsNumber: Int
        var rhsNumber: Int
        if (lhs.index != rhs.index) {
            lhsNumber = lhs.index!!
            rhsNumber = rhs.index!!
        } else {
            lhsNumber = lhs.start!!
            rhsNumber = rhs.start!!
        }
        return lhsNumber.compareTo(rhsNumber)
    }
}
