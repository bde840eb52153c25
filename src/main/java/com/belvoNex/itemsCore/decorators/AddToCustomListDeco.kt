/*
 * Hides the wrapped item when the menu is opened from a custom user list page; on any other page
 * the wrapped item's own visibility decides.
 */
package com.belvoNex.itemsCore.decorators

import com.belvoNex.itemsCore.CMenuConfig
import com.belvoNex.itemsCore.CMenuItemInterface
import com.enums.LibraryTypeBook

class AddToCustomListDeco (menu: CMenuItemInterface) : BaseDeco(menu) {

    private val wrappedItem = menu

    override fun isVisible(config: CMenuConfig): Boolean {
        if (!wrappedItem.isVisible(config))
            return false

        // This is the inverse of RemoveFromCustomListDeco, so the two never show together when
        // they wrap the same item.
        return  if (config.sourcePage == LibraryTypeBook.CustomUserList)
            false
        else
            true
    }

}
