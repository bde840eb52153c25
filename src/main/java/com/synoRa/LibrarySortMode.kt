package com.synoRa

import com.fennodor.superClasses.BaseEnumInterface

/**
 * IsPrime has no entry in SynoRaCreator's menu.
 */
enum class LibrarySortMode: BaseEnumInterface {
    LastModify,
    Alphabetic,
    Author,
    IsPrime;
}
