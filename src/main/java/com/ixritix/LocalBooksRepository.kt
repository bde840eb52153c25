/*
 * Holds two book database helpers and mostly passes queries straight through to them, returning
 * lists of HoldBook that are paged by a nullable offset. Construction also starts a
 * DownloadedBooksTask with this repository as its callback. The task's result arrives in onResult
 * and is published through the books LiveData, which bookList exposes. getAllDownloadedBooks
 * builds on getAllBooks and filters its result in memory.
 */
package com.ixritix

import android.content.Context
import androidx.lifecycle.MutableLiveData
import fennodor.bookModule.dashboardBookList.DashboardBookListItemDBHelper
import fennodor.bookModule.databases.BooksSQLiteHelper
import fennodor.bookModule.model.HoldBook
import fennodor.bookModule.tasks.DownloadedBooksTask

class LocalBooksRepository
    (context: Context)
    : DownloadedBooksTask.CallBackInterface {

    var dashboardBookListHelper: DashboardBookListItemDBHelper
    var books: MutableLiveData<ArrayList<HoldBook>>

    var booksSQLiteHelper: BooksSQLiteHelper

    val bookList: MutableLiveData<ArrayList<HoldBook>>
        get() {
            return books
        }

    init {
        DownloadedBooksTask(context, this)
        books = MutableLiveData()
        booksSQLiteHelper = BooksSQLiteHelper(context)

        dashboardBookListHelper = DashboardBookListItemDBHelper(context)
    }

    // Sets the LiveData value directly, which notifies observers of bookList with the delivered
    // list.
    override fun onResult(bookList: ArrayList<HoldBook>) {
        books.value = bookList
    }

    fun getAllAudioBooks(offset: Int?): ArrayList<HoldBook> {
        return booksSQLiteHelper.getAllAudiBooks(offset)

    }

    fun getAllBooks(offset: Int?): ArrayList<HoldBook> {
        return booksSQLiteHelper.getAllBooks(offset)

    }

    // The page size is fixed at 30 here, unlike the other queries, which pass only an offset.
    fun getAllCustomListBooks(id: String, offset: Int?): ArrayList<HoldBook> {
        return dashboardBookListHelper.getCustomListBooks(id, offset, 30)

    }

    fun getAllDownloadedBooks(): ArrayList<HoldBook> {

        // Passes a null offset to getAllBooks, then filters whatever list that returns.
        val books = this.getAllBooks(null)

        val list = ArrayList<HoldBook>()
        for (book in books) {
            // Skips null entries so the download checks below never run on a missing book.
            if (book != null) {
                // A book is kept if either copy is downloaded, so a book with only its audio
                // downloaded is still listed.
                if (book.bookIsDownloaded() || book.audioBookIsDownloaded()) {
                    list.add(book)
                }
            }
        }

        return list
    }

    fun getAllHasReadBooks(offset: Int?): ArrayList<HoldBook> {

        return booksSQLiteHelper.getAllHasReadBooks(offset)
    }

    fun getAllMySubscriptionBooks(offset: Int?): ArrayList<HoldBook> {
        return booksSQLiteHelper.getAllSubscriptionBooks(offset)
    }

    fun getAllPodcastBooks(offset: Int?): ArrayList<HoldBook> {
        return booksSQLiteHelper.getAllPodcastBooks(offset)
    }

    fun getAllReadingBooks(offset: Int?): ArrayList<HoldBook> {
        return booksSQLiteHelper.getAllReadingBooks(offset)
    }

    fun getAllTextBooks(offset: Int?): ArrayList<HoldBook> {
        return booksSQLiteHelper.getAllTextBooks(offset)
    }

    fun getAllVideoBooks(offset: Int?): ArrayList<HoldBook> {
        return booksSQLiteHelper.getAllVideoBooks(offset)
    }

}
