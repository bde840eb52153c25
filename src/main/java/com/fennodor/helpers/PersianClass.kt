/*
 * Converts digits and formats amounts for display. farsiNumbers maps each Latin or Arabic-Indic
 * digit to the Persian digit with the same value, using its offset from each script's zero. The
 * price functions parse the string with parseAmount into a BigDecimal, group it with a US-symbol
 * DecimalFormat, and then pass the result through farsiNumbers. getPriceFormat adds the toman
 * word, while persianNumbersPrice is the same as getPriceFormatWithoutToman.
 */
package com.fennodor.helpers

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Shows numbers the Persian way: Latin (and Arabic-Indic) digits become Persian digits, and prices
 * get thousands separators. Everything that is not a digit is left as it is.
 */
object PersianClass {

    /**
     * Each script's ten digits occupy consecutive code points, so a digit's value is its distance
     * from that script's zero.
     */
    private const val PERSIAN_ZERO = '\u06F0'
    private const val ARABIC_ZERO = '\u0660'
    private const val TOMAN = "تومان"

    /**
     * Any value is shown through its toString(); null gives "". For example 1402 gives "۱۴۰۲" and
     * "12:05" gives "۱۲:۰۵".
     */
    @JvmStatic
    fun farsiNumbers(input: Any?): String {
        if (input == null) return ""
        val text = input.toString()
        val out = StringBuilder(text.length)
        for (c in text) {
            // Adding an Int to a Char gives a Char: '7' is 7 past '0' and becomes PERSIAN_ZERO +
            // 7. Characters that are already Persian digits fall through unchanged.
            out.append(
                when (c) {
                    in '0'..'9' -> PERSIAN_ZERO + (c - '0')
                    in ARABIC_ZERO..(ARABIC_ZERO + 9) -> PERSIAN_ZERO + (c - ARABIC_ZERO)
                    else -> c
                }
            )
        }
        return out.toString()
    }

    /**
     * The price with thousands separators, in Persian digits and followed by the toman word:
     * "12500" gives "۱۲,۵۰۰ تومان".
     */
    @JvmStatic
    fun getPriceFormat(price: String?): String {
        return getPriceFormatWithoutToman(price) + " " + TOMAN
    }

    /**
     * The price with thousands separators in Persian digits, without the currency word (callers
     * show their own label). "12500" and "12500.0" both give "۱۲,۵۰۰"; null or blank counts as 0.
     * A value that is not a number is only converted digit by digit.
     */
    @JvmStatic
    fun getPriceFormatWithoutToman(price: String?): String {
        val amount = parseAmount(price) ?: return farsiNumbers(price)
        // US symbols fix the separators to ',' and '.' whatever the device locale is, so
        // farsiNumbers receives only Latin digits and these two marks.
        val symbols = DecimalFormatSymbols(Locale.US)
        // The pattern groups by thousands and keeps up to two decimals, dropping trailing zeros:
        // 1250.50 gives 1,250.5 and 12500.0 gives 12,500.
        val format = DecimalFormat("#,##0.##", symbols)
        return farsiNumbers(format.format(amount))
    }

    /**
     * A credit amount with thousands separators in Persian digits: "150000" gives "۱۵۰,۰۰۰".
     */
    @JvmStatic
    fun persianNumbersPrice(price: String?): String {
        return getPriceFormatWithoutToman(price)
    }

    /**
     * Reads the amount the server sent, which may carry Persian digits, grouping commas, a ".0"
     * tail or an exponent ("1.25E7" from Float.toString). Null when it is not a number.
     */
    private fun parseAmount(price: String?): BigDecimal? {
        // Blank input counts as zero, so the price functions show a Persian zero rather than empty
        // text.
        if (price == null || price.isBlank()) return BigDecimal.ZERO
        val latin = StringBuilder()
        // Persian and Arabic-Indic digits become Latin digits, both thousands separators are
        // dropped, and the Arabic decimal separator becomes a dot, so BigDecimal can parse the
        // result. For example, "۱۲,۵۰۰" becomes "12500".
        for (c in price.trim()) {
            when (c) {
                in PERSIAN_ZERO..(PERSIAN_ZERO + 9) -> latin.append('0' + (c - PERSIAN_ZERO))
                in ARABIC_ZERO..(ARABIC_ZERO + 9) -> latin.append('0' + (c - ARABIC_ZERO))
                ',', '\u066C' -> {}
                '\u066B' -> latin.append('.')
                else -> latin.append(c)
            }
        }
        // BigDecimal accepts exponents, so "1.25E7" parses to 12500000. Any other leftover
        // character, such as a currency word, makes it throw, and the amount becomes null.
        return try {
            BigDecimal(latin.toString())
        } catch (e: NumberFormatException) {
            null
        }
    }
}
