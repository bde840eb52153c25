/*
 * Shows the wrapped item only when bookIsDownloaded() returns true for the config's book;
 * NotDownloadDeco tests the opposite.
 */
package com.belvoNex.itemsCore.decorators

import com.belvoNex.itemsCore.CMenuConfig
import com.belvoNex.itemsCore.CMenuItemInterface

class DownloadDeco (menu: CMenuItemInterface) : BaseDeco(menu) {

    private val wrappedItem = menu

    override fun isVisible(config: CMenuConfig): Boolean {
        if (!wrappedItem.isVisible(config))
            return false

        return  if (config.book.bookIsDownloaded())
                    true
                else
                    false
    }

}
