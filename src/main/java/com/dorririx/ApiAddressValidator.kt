/*
 * Uses the action's method as the address when it is non-empty; a null action, null method or ""
 * falls back to defaultAddress.
 */
package com.dorririx

import com.fennodor.models.ActionHandleModel

object ApiAddressValidator {
    fun getAddress(action: ActionHandleModel?, defaultAddress: String): String{
        var address = defaultAddress

        action?.method?.let {
            if (it.isNotEmpty()) {
                address = it
            }
        }

        return address
    }
}
