/*
 * Loads one page of library books for a chosen list type from a local repository, optionally
 * narrows it by a format or status filter, and publishes the result through LiveData.
 * loadBooksFromDB runs the query and the filter on the IO dispatcher, then sets the count and the
 * list on the main thread. All loads run under this ViewModel's job, which onCleared cancels.
 */
package com.melleRio

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.enums.LibraryTypeBook
import com.telroNor.LibraryFilterMode
import com.ixritix.LocalBooksRepository

import fennodor.bookModule.model.HoldBook

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class LibraryFragmentViewModel(application: Application) : AndroidViewModel(application) {
    private val viewModelJob = Job()
    /**
     * The Main dispatcher lets LiveData be set through value, which Android requires on the main
     * thread, and the shared job lets all loads be cancelled together.
     */
    private val scope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val repository: LocalBooksRepository = LocalBooksRepository(application)

    /**
     * The getter returns the repository's bookList on each read, so this class keeps no list of
     * its own.
     */
    val books: MutableLiveData<ArrayList<HoldBook>>
        get() = repository.bookList
    /**
     * Size of the repository result before any filter mode is applied, or null when the query
     * returns null.
     */
    val countOfResult = MutableLiveData<Int>()

    /**
     * Maps each list type to its repository query with the paging offset. customListId is used
     * only for CustomUserList, and unhandled types yield an empty list.
     */
    private fun loadBooksByListType(theListType: LibraryTypeBook, offset: Int, customListId: String): ArrayList<HoldBook>? {
        val theBooks: ArrayList<HoldBook>? = when (theListType) {
            LibraryTypeBook.AllReadingBooks -> {
                repository.getAllReadingBooks(offset)
            }
            LibraryTypeBook.AllVideos -> {
                repository.getAllVideoBooks(offset)
            }
            LibraryTypeBook.AllAudio -> {
                repository.getAllAudioBooks(offset)
            }
            LibraryTypeBook.allSubscriptionBooks -> {
                repository.getAllMySubscriptionBooks(offset)
            }
            LibraryTypeBook.AllReadBooks -> {
                repository.getAllHasReadBooks(offset)
            }
            LibraryTypeBook.CustomUserList -> {
                repository.getAllCustomListBooks(customListId, offset)
            }
            LibraryTypeBook.AllBooks -> {
                repository.getAllBooks(offset)
            }
            // The downloaded list is fetched without the offset, so it is not paged here.
            LibraryTypeBook.AllDownloadBooks -> {
                repository.getAllDownloadedBooks()
            }
            LibraryTypeBook.AllTextBooks -> {
                repository.getAllTextBooks(offset)
            }
            LibraryTypeBook.allPodcastBooks -> {
                repository.getAllPodcastBooks(offset)
            }
            else -> {
                ArrayList()
            }
        }
        return theBooks
    }

    /**
     * Keeps, in repository order, the books that match filterMode. For example, with Audio, three
     * books of which one is in audio format give a one-item list. Modes without a branch, None
     * included, give an empty list.
     */
    private fun filterBooksByMode(books: ArrayList<HoldBook>?, filterMode: LibraryFilterMode): ArrayList<HoldBook> {
        val theBooks = ArrayList<HoldBook>()
        for (holdBook in books!!) {
            if (holdBook != null) {
                when (filterMode) {
                    LibraryFilterMode.Downloaded -> {
                        if (holdBook.bookIsDownloaded()) {
                            theBooks.add(holdBook)
                        }
                    }
                    LibraryFilterMode.Plus -> {
                        if (holdBook.isSubMode()) {
                            theBooks.add(holdBook)
                        }
                    }
                    LibraryFilterMode.PDF -> {
                        if (holdBook.isPDF()) {
                            theBooks.add(holdBook)
                        }
                    }
                    LibraryFilterMode.Text -> {
                        if (holdBook.isReadingFormat()) {
                            theBooks.add(holdBook)
                        }
                    }
                    LibraryFilterMode.Audio -> {
                        if (holdBook.isAudioFormat()) {
                            theBooks.add(holdBook)
                        }
                    }
                    LibraryFilterMode.Video -> {
                        if (holdBook.isVideo()) {
                            theBooks.add(holdBook)
                        }
                    }
                    else -> {
                    }

                }
            }
        }
        return theBooks
    }

    fun loadBooksFromDB(
        theListType: LibraryTypeBook,
        offset: Int,
        customListId: String,
        filterMode: LibraryFilterMode
    ) {
        scope.launch {
            var booksAsync = async(Dispatchers.IO) {
                loadBooksByListType(theListType, offset, customListId)
            }
            var books = booksAsync.await()
            countOfResult.value = books?.size
            // Skipping the filter for None keeps the full list.
            if (filterMode != LibraryFilterMode.None) {
                booksAsync = async(Dispatchers.IO) {
                    filterBooksByMode(books, filterMode)
                }
                books = booksAsync.await()
            }
            // The final list, filtered or not, is written to the repository's books LiveData.
            repository.books.value = books
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops any load still running, so it cannot set LiveData after the ViewModel is cleared.
        viewModelJob.cancel()
    }

}
