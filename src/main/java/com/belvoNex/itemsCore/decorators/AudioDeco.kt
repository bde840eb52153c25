/*
 * Keeps the wrapped item visible only for books whose isSoundFormat flag is set.
 */
package com.belvoNex.itemsCore.decorators

import com.belvoNex.itemsCore.CMenuConfig
import com.belvoNex.itemsCore.CMenuItemInterface

class AudioDeco (menu: CMenuItemInterface) : BaseDeco (menu) {

    private val wrappedItem = menu

    override fun isVisible(config: CMenuConfig): Boolean {
        // The wrapped check runs first and returns early, so isSoundFormat is read only when the
        // wrapped item is visible.
        if (!wrappedItem.isVisible(config))
            return false

        return  if (config.book.isSoundFormat)
                    true
                else
                    false
    }

}
