package fennodor.bookModule.security

/**
 * Returns `true` if the characters are equal, ignoring case differences when [ignoreCase] is `true`.
 * 
 * Any two characters are equal ignoring case if they are equal when both converted to upper case or both converted to lower case.
 */
public fun Char.equals(other: Char, ignoreCase: Boolean = false): Boolean {
    if (this == other) return true
    if (!ignoreCase) return false
    
    // Both cases are compared because case mapping is not symmetric; 'ı' and 'i' match only
    // through upper case, both becoming 'I'.
    return this.uppercaseChar() == other.uppercaseChar() || this.lowercaseChar() == other.lowercaseChar()
}

/**
 * Checks if this character is a high- or low-surrogate code unit used in the UTF-16 encoding.
 */
public fun Char.isSurrogate(): Boolean {
    // The range is inclusive and spans both high and low surrogates, D800 through DFFF.
    return this in Char.MIN_SURROGATE..Char.MAX_SURROGATE
}
