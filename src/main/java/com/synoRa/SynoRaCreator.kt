/*
 * Builds the library sort menu as a list of three entries, each pairing a string resource with a
 * LibrarySortMode; IsPrime gets no entry.
 */
package com.synoRa

import android.content.Context
import com.vallatra.BaseObjectOverFlowMenus
import com.belvoNex.itemsCore.ItemOverFlowModel
import com.soldaria.R

class SynoRaCreator(context: Context) : ArrayList<BaseObjectOverFlowMenus>() {

    init {
        add(ItemOverFlowModel(R.string.sortLastModify, LibrarySortMode.LastModify))
        add(ItemOverFlowModel(R.string.sortAlphabetic, LibrarySortMode.Alphabetic))
        add(ItemOverFlowModel(R.string.sortAuthor, LibrarySortMode.Author))
    }

}
