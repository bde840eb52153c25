/*
 * Persists the last chosen home mode as a string preference under the key fennodorLastHome. It
 * stores the enum constant's name rather than an ordinal.
 */
package com.dorririx

import android.content.Context
import com.enums.HomeMode
import com.fennodor.helpers.PreferencesHelper

class HomeStateHandler {
    companion object {

        fun saveLastHome(context: Context,homeMode: HomeMode) {
           storeLastHome(context,homeMode)
        }

        private fun storeLastHome(context: Context,lastHome: HomeMode) {
            PreferencesHelper.setStringPreferences(context,"fennodorLastHome",lastHome.name)
        }

    }
}
