/*
 * Shows the wrapped item only when isSample(App.applicationContext) returns true for the book.
 */
package com.belvoNex.itemsCore.decorators

import com.App
import com.belvoNex.itemsCore.CMenuConfig
import com.belvoNex.itemsCore.CMenuItemInterface

class SampleDeco (menu: CMenuItemInterface) : BaseDeco(menu) {

    private val wrappedItem = menu

    override fun isVisible(config: CMenuConfig): Boolean {
        if (!wrappedItem.isVisible(config))
            return false

        // isSample runs only after the wrapped item passes, and its Context comes from App.
        return  if (config.book.isSample(App.applicationContext))
            true
        else
            false
    }

}
