/*
 * Filters the candidate entries from CMenuItemsCreator for one book and source page, then hands
 * the result to the callback. For each entry it builds its decorators by reflection, each wrapping
 * the previous one, and asks the outermost for visibility. Nothing is returned; with a null
 * callback the list is dropped.
 */
package com.belvoNex.itemsCore

import com.belvoNex.itemsCore.decorators.BaseDeco
import com.enums.LibraryTypeBook

import fennodor.bookModule.model.HoldBook

class LibraryContextMenuHelper(
    private val book: HoldBook,
    private val sourcePage: LibraryTypeBook,
    private val callback: ContextMenuInterface?
) {

    fun getMenuList() {
        val list = java.util.ArrayList<CMenuItem>()
        CMenuItemsCreator().getItems().forEach {
            var deco: BaseDeco? = null
            var wrapper: Any? = null
            // Each decorator wraps the previous one, starting from the menu item itself
            for (s in it.decorators) {
                // Each decorator class needs a public constructor taking CMenuItemInterface, or
                // getConstructor throws NoSuchMethodException.
                val constructor =
                    Class.forName(s).getConstructor(
                        CMenuItemInterface::class.java
                    )
                deco = constructor.newInstance(wrapper ?: it) as BaseDeco
                wrapper = deco
            }
            // An entry with no decorators leaves wrapper null and is skipped; a kept entry is
            // added as the original CMenuItem, not its decorator.
            if (wrapper != null && deco!!.isVisible(
                    CMenuConfig(
                        book = book,
                        sourcePage = sourcePage
                    )
                )
            )
                list.add(it)
        }
        callback?.getMenu(list)
    }

    interface ContextMenuInterface {
        fun getMenu(list: java.util.ArrayList<CMenuItem>)
    }
}
