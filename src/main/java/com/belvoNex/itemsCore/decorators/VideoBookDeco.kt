/*
 * Shows the wrapped item only for books whose isVideoBook flag is true.
 */
package com.belvoNex.itemsCore.decorators

import com.belvoNex.itemsCore.CMenuConfig
import com.belvoNex.itemsCore.CMenuItemInterface

class VideoBookDeco (menu: CMenuItemInterface) : BaseDeco (menu) {

    private val wrappedItem = menu

    override fun isVisible(config: CMenuConfig): Boolean {
        // A hidden wrapped item returns false at once, and isVideoBook is not read.
        if (!wrappedItem.isVisible(config))
            return false

        return  if (config.book.isVideoBook)
                    true
                else
                    false
    }

}
