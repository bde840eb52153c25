/*
 * Root of every decorator here: it passes the visibility check straight to the wrapped item, and
 * each subclass adds one condition on top.
 */
package com.belvoNex.itemsCore.decorators

import com.belvoNex.itemsCore.CMenuConfig
import com.belvoNex.itemsCore.CMenuItemInterface

open class BaseDeco (menu: CMenuItemInterface) : CMenuItemInterface {

    private val wrappedItem = menu

    override fun isVisible(config: CMenuConfig): Boolean {
        return wrappedItem.isVisible(config)
    }

}
