/*
 * Shows the wrapped item only for books whose isPlusMode flag is true, and only after the wrapped
 * item passes its own check.
 */
package com.belvoNex.itemsCore.decorators

import com.belvoNex.itemsCore.CMenuConfig
import com.belvoNex.itemsCore.CMenuItemInterface

class FidiboxDeco (menu: CMenuItemInterface) : BaseDeco(menu) {

    private val wrappedItem = menu

    override fun isVisible(config: CMenuConfig): Boolean {
        if (!wrappedItem.isVisible(config))
            return false

        return  if (config.book.isPlusMode)
                    true
                else
                    false
    }

}
