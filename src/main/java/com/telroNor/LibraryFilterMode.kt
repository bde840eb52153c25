/*
 * Filter modes for library lists, paired with the menu entries built for those lists.
 */
package com.telroNor

import com.fennodor.superClasses.BaseEnumInterface

enum class LibraryFilterMode:BaseEnumInterface {
    None,
    Plus,
    Downloaded,
    PDF,
    Audio,
    Video,
    Text,
    ;
}
