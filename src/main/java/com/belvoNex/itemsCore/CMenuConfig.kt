/*
 * Carries the book and optional source page that decorator chains test visibility against.
 */
package com.belvoNex.itemsCore

import com.enums.LibraryTypeBook

import fennodor.bookModule.model.HoldBook

class CMenuConfig(
    val book: HoldBook, val sourcePage: LibraryTypeBook?
)
