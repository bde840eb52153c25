/*
 * A callback contract that reports row or menu taps with the HoldBook and its position.
 */
package com.interfaces

import fennodor.bookModule.model.HoldBook

interface ProductListItemClickCallback {
    fun onRowClicked(product: HoldBook, position: Int)
    fun onMenuClicked(product: HoldBook, position: Int)
}
