package fennodor.bookModule.security

/**
 * An iterator over the elements of an [IntArray].
 */
class IntArrayIterator(private val array: IntArray) : IntIterator() {
    var index = 0
    override fun hasNext() = index < array.size
    /**
     * Stepping index back keeps it at array.size after a failed call; NoSuchElementException is
     * what Iterator requires.
     */
    override fun nextInt() = try { array[index++] } catch (e: ArrayIndexOutOfBoundsException) { index--; throw NoSuchElementException(e.message) }
}
