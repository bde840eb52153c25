/*
 * Declares one callback, onDismiss, for code that reacts to a dismissal.
 */
package com.fennodor.interfaces

interface SuperSnackbarInterface {
    fun onDismiss()
}
