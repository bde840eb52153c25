/*
 * Shows the wrapped item only when the book's isInMyPlan flag is true, after the wrapped item
 * passes its own check.
 */
package com.belvoNex.itemsCore.decorators

import com.belvoNex.itemsCore.CMenuConfig
import com.belvoNex.itemsCore.CMenuItemInterface

class SubscriptionDeco (menu: CMenuItemInterface) : BaseDeco(menu) {

    private val wrappedItem = menu

    override fun isVisible(config: CMenuConfig): Boolean {
        if (!wrappedItem.isVisible(config))
            return false

        return  if (config.book.isInMyPlan)
            true
        else
            false
    }

}
