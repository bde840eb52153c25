/*
 * Night-mode choices whose names AppThemeHandler stores in preferences.
 */
package com.fennodor.theme

import com.fennodor.superClasses.BaseEnumInterface

enum class NightThemeMode : BaseEnumInterface {
    Light,
    Night,
    Default
}
