/*
 * Shows the wrapped item only for books whose isPlusMode flag is false; FidiboxDeco tests the
 * opposite.
 */
package com.belvoNex.itemsCore.decorators

import com.belvoNex.itemsCore.CMenuConfig
import com.belvoNex.itemsCore.CMenuItemInterface

class NotFidiBoxDeco (menu: CMenuItemInterface) : BaseDeco(menu) {

    private val wrappedItem = menu

    override fun isVisible(config: CMenuConfig): Boolean {
        if (!wrappedItem.isVisible(config))
            return false

        // A false wrapped result has already returned, so this negation is reached only for
        // visible items.
        return  if (!config.book.isPlusMode)
                    true
                else
                    false
    }

}
