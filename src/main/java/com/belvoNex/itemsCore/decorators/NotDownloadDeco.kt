/*
 * Shows the wrapped item only while bookIsDownloaded() returns false, the complement of
 * DownloadDeco.
 */
package com.belvoNex.itemsCore.decorators

import com.belvoNex.itemsCore.CMenuConfig
import com.belvoNex.itemsCore.CMenuItemInterface

class NotDownloadDeco (menu: CMenuItemInterface) : BaseDeco(menu) {

    private val wrappedItem = menu

    override fun isVisible(config: CMenuConfig): Boolean {
        if (!wrappedItem.isVisible(config))
            return false

        // bookIsDownloaded() is never called when the wrapped item is already hidden.
        return  if (!config.book.bookIsDownloaded())
                    true
                else
                    false
    }

}
