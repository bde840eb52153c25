/*
 * Builds the full candidate list of book context menu entries, each pairing an icon, a title
 * string and an action with the decorator classes that decide whether it is shown. Decorators are
 * stored as fully qualified class names because LibraryContextMenuHelper creates them by
 * reflection; using ::class.java.name keeps those strings in step with the classes at compile
 * time. The helper walks the list in order and keeps an entry only if its chain reports visible,
 * so the order here is the order the menu shows. Each call returns a new list.
 */
package com.belvoNex.itemsCore

import com.belvoNex.itemsCore.decorators.AddShortCutDeco
import com.belvoNex.itemsCore.decorators.AddToCustomListDeco
import com.belvoNex.itemsCore.decorators.AudioDeco
import com.belvoNex.itemsCore.decorators.DownloadDeco
import com.belvoNex.itemsCore.decorators.EmptyDeco
import com.belvoNex.itemsCore.decorators.FaveDeco
import com.belvoNex.itemsCore.decorators.FidiboxDeco
import com.belvoNex.itemsCore.decorators.HasReadDeco
import com.belvoNex.itemsCore.decorators.NotFidiBoxDeco
import com.belvoNex.itemsCore.decorators.NotPodcastDeco
import com.belvoNex.itemsCore.decorators.NotReadDeco
import com.belvoNex.itemsCore.decorators.NotSampleDeco
import com.belvoNex.itemsCore.decorators.NotSubscriptionDeco
import com.belvoNex.itemsCore.decorators.OwnerBookDeco
import com.belvoNex.itemsCore.decorators.RemoveFromCustomListDeco
import com.belvoNex.itemsCore.decorators.SampleDeco
import com.belvoNex.itemsCore.decorators.VideoBookDeco
import com.soldaria.R

class CMenuItemsCreator {

    fun getItems(): ArrayList<CMenuItem> {
        val list = arrayListOf<CMenuItem>()
        // EmptyDeco is the only decorator here, so this entry's visibility rests on that one class
        // alone.
        list.add(
            CMenuItem(
                R.drawable.ic_add_to_custom_list,
                R.string.showOverViewPage,
                arrayListOf(EmptyDeco::class.java.name),
                CMenuItemAction.AboutBook
            )
        )

        // Decorators wrap in list order: AddShortCutDeco wraps the item, DownloadDeco wraps that,
        // and so on, so NotSampleDeco is outermost and its isVisible is the one the helper calls.
        list.add(
            CMenuItem(
                R.drawable.ic_add_to_custom_list,
                R.string.addShortcut,
                arrayListOf(
                    AddShortCutDeco::class.java.name,
                    DownloadDeco::class.java.name,
                    NotFidiBoxDeco::class.java.name,
                    NotSubscriptionDeco::class.java.name,
                    NotSampleDeco::class.java.name
                ),
                CMenuItemAction.AddToPhoneScreen
            )
        )

        list.add(
            CMenuItem(
                R.drawable.ic_add_to_custom_list,
                R.string.buyProduct,
                arrayListOf(SampleDeco::class.java.name),
                CMenuItemAction.AddToBasket
            )
        )

        list.add(
            CMenuItem(
                R.drawable.ic_add_to_custom_list,
                R.string.addToHasRead,
                arrayListOf(OwnerBookDeco::class.java.name, NotReadDeco::class.java.name),
                CMenuItemAction.AddToRead
            )
        )

        // This entry and the next both use ShowToc and differ only in the first decorator
        // (AudioDeco against VideoBookDeco); the helper tests each separately, so both appear if
        // both chains pass.
        list.add(
            CMenuItem(
                R.drawable.ic_add_to_custom_list,
                R.string.showTOC,
                arrayListOf(
                    AudioDeco::class.java.name,
                    NotPodcastDeco::class.java.name,
                    NotSampleDeco::class.java.name
                ),
                CMenuItemAction.ShowToc
            )
        )

        list.add(
            CMenuItem(
                R.drawable.ic_add_to_custom_list,
                R.string.showTOC,
                arrayListOf(
                    VideoBookDeco::class.java.name,
                    NotPodcastDeco::class.java.name,
                    NotSampleDeco::class.java.name
                ),
                CMenuItemAction.ShowToc
            )
        )

        list.add(
            CMenuItem(
                R.drawable.ic_add_to_custom_list,
                R.string.removeFromFav,
                arrayListOf(FaveDeco::class.java.name),
                CMenuItemAction.UnFav
            )
        )

        // Same decorators as the shortcut entry but in another order, so here NotFidiBoxDeco is
        // outermost.
        list.add(
            CMenuItem(
                R.drawable.ic_add_to_custom_list,
                R.string.removeDownloadedFile,
                arrayListOf(
                    DownloadDeco::class.java.name,
                    NotSampleDeco::class.java.name,
                    NotFidiBoxDeco::class.java.name,
                ),
                CMenuItemAction.DeleteFile
            )
        )

        // SampleDeco is last, so it is the outer decorator whose isVisible is checked.
        list.add(
            CMenuItem(
                R.drawable.ic_add_to_custom_list,
                R.string.removeSampleFile,
                arrayListOf(DownloadDeco::class.java.name, SampleDeco::class.java.name),
                CMenuItemAction.DeleteSampleFile
            )
        )

        list.add(
            CMenuItem(
                R.drawable.ic_add_to_custom_list,
                R.string.removeCompleteProduct,
                arrayListOf(OwnerBookDeco::class.java.name),
                CMenuItemAction.DeleteBook
            )
        )

        list.add(
            CMenuItem(
                R.drawable.ic_add_to_custom_list,
                R.string.removeFromFidibox,
                arrayListOf(FidiboxDeco::class.java.name),
                CMenuItemAction.DeletePlusBook
            )
        )

        // Mirrors the AddToRead entry, with HasReadDeco in place of NotReadDeco as the outer
        // decorator.
        list.add(
            CMenuItem(
                R.drawable.ic_add_to_custom_list,
                R.string.removeFromHasRead,
                arrayListOf(OwnerBookDeco::class.java.name, HasReadDeco::class.java.name),
                CMenuItemAction.RemoveFromRead
            )
        )

        list.add(
            CMenuItem(
                R.drawable.ic_add_to_custom_list,
                R.string.addToCustomListLabel,
                arrayListOf(AddToCustomListDeco::class.java.name),
                CMenuItemAction.AddToList
            )
        )

        list.add(
            CMenuItem(
                R.drawable.ic_add_to_custom_list,
                R.string.removeFromCustomUserList,
                arrayListOf(RemoveFromCustomListDeco::class.java.name),
                CMenuItemAction.RemoveFromCustomList
            )
        )

        // Like AboutBook, this entry uses only EmptyDeco.
        list.add(
            CMenuItem(
                R.drawable.ic_add_to_custom_list,
                R.string.sendGift,
                arrayListOf(EmptyDeco::class.java.name),
                CMenuItemAction.Gift
            )
        )

        return list
    }
}
