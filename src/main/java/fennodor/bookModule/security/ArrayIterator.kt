package fennodor.bookModule.security

/**
 * An iterator over the elements of an array.
 */
class ArrayIterator<T>(private val array: Array<out T>) : Iterator<T> {
    var index = 0
    override fun hasNext() = index < array.size
    /**
     * Undoing the increment leaves hasNext false and consistent, and rethrows as the Iterator
     * contract demands.
     */
    override fun next() = try { array[index++] } catch (e: ArrayIndexOutOfBoundsException) { index--; throw NoSuchElementException(e.message) }
}
