/*
 * Filters the product-list context menu candidates down to those whose decorator chain reports
 * visible for this product. The kept items go to the callback in the order the creator produced
 * them.
 */
package com.belvoNex.itemsCore

import com.belvoNex.itemsCore.decorators.BaseDeco
import fennodor.bookModule.model.HoldBook

class ProductListActionMenuValidator(private val product: HoldBook, private val callback: ContextMenuInterface?) {
    interface ContextMenuInterface {
        fun getMenu(menuItem: ArrayList<CMenuItem>)
    }

    fun getMenuList() {
        var itemList = ArrayList<CMenuItem>()
        for (item in ProductListMenuItemsCreator().getItems()) {

            // Each decorator wraps the previous one; the outermost decides visibility.
            var tempDecorator: BaseDeco? = null
            for (decorator in item.decorators) {
                // Each name must load as a class with a public constructor taking
                // CMenuItemInterface and must produce a BaseDeco, otherwise reflection throws and
                // no list is delivered.
                val decoClass = Class.forName(decorator)
                val constructor = decoClass.getConstructor(CMenuItemInterface::class.java)
                tempDecorator = constructor.newInstance(tempDecorator ?: item) as BaseDeco
            }

            // An item whose decorator list is empty leaves tempDecorator null and is dropped.
            if (tempDecorator != null && tempDecorator.isVisible(CMenuConfig(product, null))) {

                itemList.add(item)
            }

        }

        callback?.getMenu(itemList)
    }
}
