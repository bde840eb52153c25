/*
 * Requires book.hasRead to be true in addition to the wrapped item's visibility; NotReadDeco tests
 * the opposite.
 */
package com.belvoNex.itemsCore.decorators

import com.belvoNex.itemsCore.CMenuConfig
import com.belvoNex.itemsCore.CMenuItemInterface

class HasReadDeco (menu: CMenuItemInterface) : BaseDeco(menu) {

    private val wrappedItem = menu

    override fun isVisible(config: CMenuConfig): Boolean {
        if (!wrappedItem.isVisible(config))
            return false

        return  if (config.book.hasRead)
                    true
                else
                    false
    }

}
