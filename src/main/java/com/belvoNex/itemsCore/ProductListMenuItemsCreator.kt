/*
 * Builds the fixed list of candidate context-menu items for a product list. Each item pairs icon
 * and title resources with decorator class names and an action. ProductListActionMenuValidator
 * instantiates those names reflectively and keeps only items whose decorator reports visible,
 * preserving the order they are added here.
 */
package com.belvoNex.itemsCore

import com.belvoNex.itemsCore.decorators.AddToCustomListDeco
import com.belvoNex.itemsCore.decorators.EmptyDeco
import com.belvoNex.itemsCore.decorators.FaveDeco
import com.belvoNex.itemsCore.decorators.NotFaveDeco
import com.belvoNex.itemsCore.decorators.SampleDeco
import com.soldaria.R

class ProductListMenuItemsCreator {
    /**
     * Returns a new list on each call, so callers may filter or change it without affecting later
     * calls.
     */
    fun getItems(): ArrayList<CMenuItem> {
        var menuList = ArrayList<CMenuItem>()


        // Decorators are referenced through ::class.java.name rather than literal strings, so
        // renaming or moving a decorator class also updates the name the validator loads with
        // Class.forName.
        menuList.add(
            CMenuItem(
                R.drawable.ic_add_to_custom_list,
                R.string.buyProduct,
                arrayListOf(SampleDeco::class.java.name),
                CMenuItemAction.AddToBasket
            )
        )

        menuList.add(
            CMenuItem(
                R.drawable.ic_add_to_custom_list,
                R.string.removeFromFav,
                arrayListOf(FaveDeco::class.java.name),
                CMenuItemAction.UnFav
            )
        )

        menuList.add(
            CMenuItem(
                R.drawable.ic_add_to_custom_list,
                R.string.addToFromFav,
                arrayListOf(NotFaveDeco::class.java.name),
                CMenuItemAction.AddToFav
            )
        )

        menuList.add(
            CMenuItem(
                R.drawable.ic_add_to_custom_list,
                R.string.addToCustomListLabel,
                arrayListOf(AddToCustomListDeco::class.java.name),
                CMenuItemAction.AddToList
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


        return menuList
    }
}
