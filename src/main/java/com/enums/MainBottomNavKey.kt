/*
 * Five constants, Special, None, Home, Library and Search, with no fields or methods.
 */
package com.enums

enum class MainBottomNavKey {
    Special, None, Home, Library, Search
}
