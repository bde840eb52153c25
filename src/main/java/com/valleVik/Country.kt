/*
 * Represents a country by ISO code, phone code and name, and tests whether search text matches it.
 */
package com.valleVik

import java.util.Locale

class Country(val iso: String, phoneCode: String, name: String) {
    val name: String
    val phoneCode: String

    /**
     * True when the lowercased query occurs in the name, ISO code or phone code; for example "ir"
     * matches ISO "IR", and an empty query matches every country.
     */
    fun isEligibleForQuery(query: String): Boolean {
        val queryLowerCase = normalizeAlef(query.lowercase(Locale.getDefault()))
        return normalizeAlef(
            name.lowercase(
        Locale.getDefault()
            )
        ).contains(queryLowerCase) || iso.lowercase(
            Locale.getDefault()
        ).contains(queryLowerCase) || phoneCode.lowercase(
            Locale.getDefault()
        ).contains(queryLowerCase)
    }

    /**
     * Turns each U+0622 into U+0627; applied to both query and name so they compare alike.
     */
    fun normalizeAlef(query: String): String {
        return query.replace("\u0622", "\u0627")
    }

    init {
            this.name = name
        this.phoneCode = phoneCode
    }
}
