package fennodor.bookModule.security

/**
 * An iterator over the elements of a [LongArray].
 */
class LongArrayIterator(private val array: LongArray) : LongIterator() {
    var index = 0
    override fun hasNext() = index < array.size
    /**
     * On overrun, index is restored to size and the error becomes NoSuchElementException.
     */
    override fun nextLong() = try { array[index++] } catch (e: ArrayIndexOutOfBoundsException) { index--; throw NoSuchElementException(e.message) }
}
