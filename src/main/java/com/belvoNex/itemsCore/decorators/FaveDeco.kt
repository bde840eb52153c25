/*
 * Requires the book's favorite flag on top of the wrapped item's own visibility; NotFaveDeco tests
 * the opposite.
 */
package com.belvoNex.itemsCore.decorators

import com.belvoNex.itemsCore.CMenuConfig
import com.belvoNex.itemsCore.CMenuItemInterface

class FaveDeco (menu: CMenuItemInterface) : BaseDeco(menu) {

    private val wrappedItem = menu

    override fun isVisible(config: CMenuConfig): Boolean {
        if (!wrappedItem.isVisible(config))
            return false

        return  if (config.book.favorite)
                    true
                else
                    false
    }

}
