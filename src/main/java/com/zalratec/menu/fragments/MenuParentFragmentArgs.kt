/*
 * Carries one tocList string argument to and from a Bundle, defaulting to a two-character string
 * of quote marks, not an empty string.
 */
package com.zalratec.menu.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class MenuParentFragmentArgs(
    val tocList: String = "\"\""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("tocList", this.tocList)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MenuParentFragmentArgs {
            bundle.classLoader = MenuParentFragmentArgs::class.java.classLoader
            val __tocList : String?
            if (bundle.containsKey("tocList")) {
                __tocList = bundle.getString("tocList")
                // A key that is present but holds null is rejected, while a missing key falls back
                // to the default below.
                if (__tocList == null) {
                    throw IllegalArgumentException("Argument \"tocList\" is marked as non-null but was passed a null value.")
                }
            } else {
                __tocList = "\"\""
            }
            return MenuParentFragmentArgs(__tocList)
        }
    }
}
