/*
 * Gives a screen access to the user's custom book lists stored locally, through a repository built
 * on a list helper and a list item helper.
 */
package com.melleRio

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import fennodor.bookModule.dashboardBookList.CustomUserBookListRepository
import fennodor.bookModule.dashboardBookList.DashboardBookListDBHelper
import fennodor.bookModule.dashboardBookList.DashboardBookListItemDBHelper
import fennodor.bookModule.dashboardBookList.DashboardBookListModel
import fennodor.bookModule.interfaces.DashboardBookListInterface

class LibraryDashboardViewModel(application: Application) : AndroidViewModel(application) {
    var repository: CustomUserBookListRepository =
        CustomUserBookListRepository(application, DashboardBookListDBHelper(application), DashboardBookListItemDBHelper(application))

    /**
     * Holds null until getUserBooksFromDB assigns the lists read from the database.
     */
    val customUserList: MutableLiveData<ArrayList<DashboardBookListModel>> =
        MutableLiveData<ArrayList<DashboardBookListModel>>().apply {
            ArrayList<DashboardBookListModel>()
        }

    fun deleteList(listId: String, listener: DashboardBookListInterface?) {
        // customUserList is not refreshed here; call getUserBooksFromDB to reload it after a
        // deletion.
        repository.deleteList(listId, listener)
    }

    fun getUserBooksFromDB() {
        // Reads on the calling thread and assigns with setValue, so this must be called on the
        // main thread.
        customUserList.value = repository.getAllListFromDB()
    }
}
