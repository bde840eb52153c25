/*
 * A Runnable that hides the soft keyboard for the given view's window; a null context makes run do
 * nothing.
 */
package com.fennodor.helpers

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class HideKeyboardTask(private var context: Context?, private var view: View?) : Runnable {

    override fun run() {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

}
