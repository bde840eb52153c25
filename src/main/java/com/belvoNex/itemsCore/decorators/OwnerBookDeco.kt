/*
 * Shows the wrapped item only when isOwner() returns true for the config's book.
 */
package com.belvoNex.itemsCore.decorators

import com.belvoNex.itemsCore.CMenuConfig
import com.belvoNex.itemsCore.CMenuItemInterface

class OwnerBookDeco (menu: CMenuItemInterface) : BaseDeco(menu) {

    private val wrappedItem = menu

    override fun isVisible(config: CMenuConfig): Boolean {
        if (!wrappedItem.isVisible(config))
            return false

        // isOwner() runs only when the wrapped item is already visible.
        return  if (config.book.isOwner())
                    true
                else
                    false
    }

}
