/*
 * Supplies three candidate context-menu items for recent products, in this order: remove from this
 * list, show the overview page, and mark as read. Each item has EmptyDeco as its only decorator
 * name.
 */
package com.belvoNex.itemsCore

import com.belvoNex.itemsCore.decorators.EmptyDeco
import com.soldaria.R

class RecentProductsMenuItemsCreator {
    /**
     * Returns a fresh ArrayList on each call, so callers can filter or reorder it without changing
     * later results.
     */
    fun getItems(): ArrayList<CMenuItem> {
        var menuList = ArrayList<CMenuItem>()

        menuList.add(
            CMenuItem(
                R.drawable.ic_add_to_custom_list,
                R.string.removeFromThisList,
                arrayListOf(EmptyDeco::class.java.name),
                CMenuItemAction.RemoveFromReading
            )
        )
        menuList.add(
            CMenuItem(
                R.drawable.ic_add_to_custom_list,
                R.string.showOverViewPage,
                arrayListOf(EmptyDeco::class.java.name),
                CMenuItemAction.AboutBook
            )
        )

        menuList.add(
            CMenuItem(
                R.drawable.ic_add_to_custom_list,
                R.string.addToHasRead,
                arrayListOf(EmptyDeco::class.java.name),
                CMenuItemAction.AddToRead
            )
        )

        return menuList
    }
}
