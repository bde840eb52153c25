/*
 * Returns the bottom navigation item resource ids and fixed page indexes 0–6. Search and special
 * are listed in different orders in the two groups, and basket and profile have indexes but no id
 * function.
 */
package com.dorririx

import com.soldaria.R

object BottomNavBarIdRepo {
    //ids
    fun homeId() = R.id.homeNavItem
    fun searchId() = R.id.searchNavItem
    fun specialId() = R.id.specialNavItem
    fun libraryId() = R.id.libraryNavItem
    fun subId() = R.id.plusNavItem

    //indexes
    fun homeIndex() = 0
    fun specialIndex() = 1
    fun searchIndex() = 2
    fun libraryIndex() = 3
    fun subPageIndex() = 4
    fun basketIndex() = 5
    fun profileIndex() = 6
}
