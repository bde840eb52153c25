package fennodor.bookModule.security

/**
 * An iterator over the elements of a [ShortArray].
 */
class ShortArrayIterator(private val array: ShortArray) : ShortIterator() {
    var index = 0
    override fun hasNext() = index < array.size
    /**
     * An empty array fails on the first call: index returns to 0 and NoSuchElementException is
     * thrown.
     */
    override fun nextShort() = try { array[index++] } catch (e: ArrayIndexOutOfBoundsException) { index--; throw NoSuchElementException(e.message) }
}
