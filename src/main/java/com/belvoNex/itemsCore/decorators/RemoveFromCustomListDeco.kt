/*
 * Shows the wrapped item only on a custom user list page, the inverse of AddToCustomListDeco.
 */
package com.belvoNex.itemsCore.decorators

import com.belvoNex.itemsCore.CMenuConfig
import com.belvoNex.itemsCore.CMenuItemInterface
import com.enums.LibraryTypeBook

class RemoveFromCustomListDeco (menu: CMenuItemInterface) : BaseDeco(menu) {

    private val wrappedItem = menu

    override fun isVisible(config: CMenuConfig): Boolean {
        if (!wrappedItem.isVisible(config))
            return false

        // When sourcePage holds any other page, the result is false even if the wrapped item is
        // visible.
        return  if (config.sourcePage == LibraryTypeBook.CustomUserList)
            true
        else
            false
    }

}
