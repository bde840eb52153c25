/*
 * Handles a request's result from its JSON and success flag: it hides the fragment's progress in
 * both cases, passes non-null JSON to the hosting LoginActivity on success, and on failure shows a
 * toast and the email error only while the fragment is showing.
 */
package com.quarevex

import com.welnonex.LoginActivity
import com.soldaria.R
import org.json.JSONObject

internal class AttemptRegisterCallback(
    private val fragment: LoginWithEmailFragment
) :
    Function2<JSONObject?, Boolean, Unit> {
    override fun invoke(json: JSONObject?, success: Boolean) {
        if (success) {
            fragment.showProgress(false)
            if (json != null) {
                (fragment.activity as LoginActivity?)?.loginSuccess(json)
            }
        } else {
            fragment.showProgress(false)
            if (fragment.fragmentIsShowing) {
                fragment.showFailToast(R.string.generalFailMessage)
                fragment.showError(fragment.requireActivity().resources.getString(R.string.emailError))
            }
        }
    }
}
