/*
 * Shows the wrapped item only when the book is not a sample, the complement of SampleDeco.
 */
package com.belvoNex.itemsCore.decorators

import com.App
import com.belvoNex.itemsCore.CMenuConfig
import com.belvoNex.itemsCore.CMenuItemInterface

class NotSampleDeco (menu: CMenuItemInterface) : BaseDeco(menu) {

    private val wrappedItem = menu

    override fun isVisible(config: CMenuConfig): Boolean {
        if (!wrappedItem.isVisible(config))
            return false

        // isSample needs a Context, and it takes App.applicationContext rather than anything from
        // config.
        return  if (!config.book.isSample(App.applicationContext))
            true
        else
            false
    }

}
