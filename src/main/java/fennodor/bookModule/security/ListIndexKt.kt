/*
 * Index conversions for reversed views of a list, plus a blank-text check.
 */
package fennodor.bookModule.security

/**
 * Index helpers of the delegating lists: element index i maps to the delegate's lastIndex - i,
 * position index i (0..size, for inserts) maps to size - i.
 */
fun List<*>.delegateIndex(index: Int): Int {
    // With 5 elements, index 1 maps to 3. On an empty list the range 0..-1 is empty, so every
    // index throws.
    if (index !in 0..lastIndex) throw IndexOutOfBoundsException("Element index $index must be in range [${0..lastIndex}].")
    return lastIndex - index
}

fun List<*>.toDelegateIndex(index: Int): Int = delegateIndex(index)

fun List<*>.toDelegatePositionIndex(index: Int): Int {
    // An insert may target size itself: with 5 elements, position 0 maps to 5 and position 5 maps
    // to 0.
    if (index !in 0..size) throw IndexOutOfBoundsException("Position index $index must be in range [${0..size}].")
    return size - index
}

/**
 * True for null, empty or whitespace-only text.
 */
fun isBlank(text: CharSequence?): Boolean = text == null || text.all { it.isWhitespace() }
