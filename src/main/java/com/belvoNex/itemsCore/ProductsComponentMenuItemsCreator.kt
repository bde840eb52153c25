/*
 * Supplies the product-component context menu candidates: the overview page action, then add to
 * custom list, each with EmptyDeco as its only decorator name.
 */
package com.belvoNex.itemsCore

import com.belvoNex.itemsCore.decorators.EmptyDeco
import com.soldaria.R

class ProductsComponentMenuItemsCreator {
    fun getItems(): ArrayList<CMenuItem> {
        var menuList = ArrayList<CMenuItem>()

        menuList.add(
            CMenuItem(
                R.drawable.ic_add_to_custom_list,
                R.string.showOverViewPage,
                arrayListOf(EmptyDeco::class.java.name),
                CMenuItemAction.AboutBook
            )
        )


        // Shares its title resource with the product-list add-to-list entry but carries EmptyDeco
        // instead of AddToCustomListDeco.
        menuList.add(
            CMenuItem(
                R.drawable.ic_add_to_custom_list,
                R.string.addToCustomListLabel,
                arrayListOf(EmptyDeco::class.java.name),
                CMenuItemAction.AddToList
            )
        )

        return menuList
    }
}
