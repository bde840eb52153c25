/*
 * Hides the wrapped item for podcast books, so the item shows only for items that are visible and
 * have isPodcast false.
 */
package com.belvoNex.itemsCore.decorators

import com.belvoNex.itemsCore.CMenuConfig
import com.belvoNex.itemsCore.CMenuItemInterface

class NotPodcastDeco (menu: CMenuItemInterface) : BaseDeco(menu) {

    private val wrappedItem = menu

    override fun isVisible(config: CMenuConfig): Boolean {
        if (!wrappedItem.isVisible(config))
            return false

        return  if (!config.book.isPodcast)
            true
        else
            false
    }

}
