package fennodor.bookModule.security

/**
 * Appends the string representation of the specified [value] to this sequence.
 */
public fun <T: Appendable> T.append(vararg value: CharSequence): T {
    // Items are appended in argument order; with no arguments the receiver is returned unchanged.
    for (item in value)
        append(item)
    return this
}

/** Translates a single value to a [CharSequence] on an Appendable */
@PublishedApi
internal fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    when {
        transform != null -> append(transform(element))
        // The cast selects append(CharSequence), which the Appendable contract writes as the text
        // "null".
        element == null -> append(null as CharSequence?)
        element is CharSequence -> append(element)
        // Chars take the append(Char) overload rather than going through toString.
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

/**
 * Appends a subsequence of [value] to this Appendable.
 */
public fun <T: Appendable> T.appendRange(value: CharSequence, startIndex: Int, endIndex: Int): T =
    this.append(value, startIndex, endIndex) as T
