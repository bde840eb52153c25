/*
 * Describes one menu entry; its own isVisible always returns true, so filtering comes from the
 * decorator chain LibraryContextMenuHelper builds.
 */
package com.belvoNex.itemsCore

class CMenuItem(
    val icon: Int,
    val title: Int,
    val decorators: ArrayList<String>,
    val action: CMenuItemAction
) : CMenuItemInterface {
    override fun isVisible(config: CMenuConfig): Boolean {
        return true
    }
}
