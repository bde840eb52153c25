/*
 * Shows the wrapped item only when isInMyPlan() returns false for the book, after the wrapped item
 * passes.
 */
package com.belvoNex.itemsCore.decorators

import com.belvoNex.itemsCore.CMenuConfig
import com.belvoNex.itemsCore.CMenuItemInterface

class NotSubscriptionDeco (menu: CMenuItemInterface) : BaseDeco(menu) {

    private val wrappedItem = menu

    override fun isVisible(config: CMenuConfig): Boolean {
        if (!wrappedItem.isVisible(config))
            return false

        return  if (!config.book.isInMyPlan())
            true
        else
            false
    }

}
