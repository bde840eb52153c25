/*
 * A single-method callback that receives the preferences and the changed key, both nullable, so
 * implementers must handle null.
 */
package com.fennodor.superClasses

import android.content.SharedPreferences

/**
 * Told about every change to the app's main shared preferences while a BaseFragment is
 * listening: the preferences that changed and the changed key.
 */
interface MainSharedPreferencesCallback {
    fun changePreferences(sharedPreferences: SharedPreferences?, key: String?)
}
