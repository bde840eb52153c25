/*
 * Shows the wrapped item only for books whose isVideo flag is true.
 */
package com.belvoNex.itemsCore.decorators

import com.belvoNex.itemsCore.CMenuConfig
import com.belvoNex.itemsCore.CMenuItemInterface

class VideoDeco (menu: CMenuItemInterface) : BaseDeco(menu) {

    private val wrappedItem = menu

    override fun isVisible(config: CMenuConfig): Boolean {
        // A hidden wrapped item returns false at once, so isVideo adds a condition on top and
        // never turns a hidden item visible.
        if (!wrappedItem.isVisible(config))
            return false

        return  if (config.book.isVideo)
                    true
                else
                    false
    }

}
