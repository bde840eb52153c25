/*
 * Iterates a float array from front to back and turns a read past the end into
 * NoSuchElementException.
 */
package fennodor.bookModule.security

import java.util.NoSuchElementException

class FloatArrayIterator(val array: FloatArray) : FloatIterator() {

    private var index = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun nextFloat(): Float {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so index stays at array.size after a failed read.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
