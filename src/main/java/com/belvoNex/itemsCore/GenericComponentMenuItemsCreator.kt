/*
 * Builds the context menu entries for a generic component in the same shape as CMenuItemsCreator,
 * but with only the AboutBook entry guarded by EmptyDeco.
 */
package com.belvoNex.itemsCore

import com.belvoNex.itemsCore.decorators.EmptyDeco
import com.soldaria.R

class GenericComponentMenuItemsCreator {

    fun getItems(): ArrayList<CMenuItem> {
        val list = arrayListOf<CMenuItem>()


        list.add(
            CMenuItem(
                R.drawable.ic_add_to_custom_list,
                R.string.showOverViewPage,
                arrayListOf(EmptyDeco::class.java.name),
                CMenuItemAction.AboutBook
            )
        )

        return list
    }
}
