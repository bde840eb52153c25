/*
 * Shows the wrapped menu item only when that item is visible and the device runs API level 25
 * (N_MR1) or newer.
 */
package com.belvoNex.itemsCore.decorators

import android.os.Build
import com.belvoNex.itemsCore.CMenuConfig
import com.belvoNex.itemsCore.CMenuItemInterface

class AddShortCutDeco (menu: CMenuItemInterface) : BaseDeco(menu) {

    private val wrappedItem = menu

    override fun isVisible(config: CMenuConfig): Boolean {
        if (!wrappedItem.isVisible(config))
            return false

        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
    }

}
