/*
 * Builds the filter options for a library list by subclassing ArrayList and filling itself during
 * construction. Each entry pairs a string resource with a LibraryFilterMode. The "all books" entry
 * with None is added first for every list type, and the list type chosen at construction decides
 * which options follow it.
 */
package com.telroNor

import com.belvoNex.itemsCore.ItemOverFlowModel
import com.enums.LibraryTypeBook
import com.soldaria.R

class LibraryFilterMenuCreator(listType:LibraryTypeBook): ArrayList<ItemOverFlowModel>() {
    init {
        add(ItemOverFlowModel(R.string.allBooksFilter, LibraryFilterMode.None))
        // Any list type not matched below yields only the None entry. For example, AllBooks gives
        // four entries in this order: None, Downloaded, Text, Audio.
        when(listType) {
            LibraryTypeBook.AllVideos -> {
                add(ItemOverFlowModel(R.string.subBooksFilter, LibraryFilterMode.Plus))
                add(ItemOverFlowModel(R.string.downloadedBooksFilter, LibraryFilterMode.Downloaded))
            }
            // Gives the same options as AllVideos.
            LibraryTypeBook.AllAudio -> {
                add(ItemOverFlowModel(R.string.subBooksFilter, LibraryFilterMode.Plus))
                add(ItemOverFlowModel(R.string.downloadedBooksFilter, LibraryFilterMode.Downloaded))
            }
            LibraryTypeBook.AllReadingBooks -> {
                add(ItemOverFlowModel(R.string.subBooksFilter, LibraryFilterMode.Plus))
                add(ItemOverFlowModel(R.string.allTextBooks, LibraryFilterMode.Text))
                add(ItemOverFlowModel(R.string.allAudioBooks, LibraryFilterMode.Audio))
            }
            // Gives the same options as AllReadingBooks.
            LibraryTypeBook.AllDownloadBooks -> {
                add(ItemOverFlowModel(R.string.subBooksFilter, LibraryFilterMode.Plus))
                add(ItemOverFlowModel(R.string.allTextBooks, LibraryFilterMode.Text))
                add(ItemOverFlowModel(R.string.allAudioBooks, LibraryFilterMode.Audio))
            }
            LibraryTypeBook.AllBooks -> {
                add(ItemOverFlowModel(R.string.downloadedBooksFilter, LibraryFilterMode.Downloaded))
                add(ItemOverFlowModel(R.string.allTextBooks, LibraryFilterMode.Text))
                add(ItemOverFlowModel(R.string.allAudioBooks, LibraryFilterMode.Audio))
            }
            else -> {}
        }
    }
}
