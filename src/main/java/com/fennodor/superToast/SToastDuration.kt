/*
 * Sets the toast length; SuperToast maps LONG to Toast.LENGTH_LONG and anything else to
 * LENGTH_SHORT.
 */
package com.fennodor.superToast

enum class SToastDuration {
    SHORT, LONG
}
