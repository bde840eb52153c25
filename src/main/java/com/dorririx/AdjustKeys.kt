/*
 * Groups compile-time string constants: short codes named after app events, and the ISO 4217
 * currency codes IRR and USD.
 */
package com.dorririx

object AdjustKeys {

    const val OPEN_ADJUST = "15q3kq"
    const val NEW_USER_ADJUST = "brau5p"
    const val LOGIN_ADJUST = "fj34fj"
    const val SAMPLE_DOWNLOAD_ADJUST = "ulf73f"
    const val COMPLETE_DOWNLOAD_ADJUST = "dismn3"
    const val NEW_CUSTOMER_ADJUST = "67qt89"
    const val ADD_COMMENT_ADJUST = "z6baez"
    const val ADD_TO_CART_ADJUST = "d5yvwa"
    const val CURRENCY_ADJUST = "IRR"
    const val DOLLAR_CURRENCY_ADJUST = "USD"
    /**
     * Although it follows the currency codes, this is a short code like the event ones, not a
     * currency.
     */
    const val INVOICE_AMOUNT_ADJUST = "v8rqwq"


}
