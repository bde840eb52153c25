/*
 * Names the operation a context menu entry triggers; CMenuItemsCreator gives each entry one value,
 * and two entries share ShowToc.
 */
package com.belvoNex.itemsCore

enum class CMenuItemAction {
    AboutBook,
    AddToPhoneScreen,
    AddToBasket,
    DownloadBook,
    ShowToc,
    UnFav,
    AddToFav,
    DeleteFile,
    DeleteAudioFile,
    DeleteVideoFile,
    DeleteSampleFile,
    RemoveFromRead,
    RemoveFromReading,
    DeleteBook,
    DeletePlusBook,
    AddToRead,
    AddToList,
    RemoveFromCustomList,
    Gift
}
