/*
 * Keeps the wrapped item visible only when the book's isReadingFormat flag is true.
 */
package com.belvoNex.itemsCore.decorators

import com.belvoNex.itemsCore.CMenuConfig
import com.belvoNex.itemsCore.CMenuItemInterface

class BookDeco (menu: CMenuItemInterface) : BaseDeco (menu) {

    private val wrappedItem = menu

    override fun isVisible(config: CMenuConfig): Boolean {

        // Each decorator checks its wrapped item first, so BookDeco(FaveDeco(x)) shows only if x,
        // favorite and isReadingFormat all hold.
        if (!wrappedItem.isVisible(config))
            return false

        return  if (config.book.isReadingFormat)
                    true
                else
                    false
    }

}
