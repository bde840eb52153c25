package com.mellerio

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates [ReadingFragmentViewModel] for one book, passing the application and the book id its
 * constructor needs.
 */
class ReadingFragmentVMFactory(private val app: Application, private val bookId: String) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ReadingFragmentViewModel::class.java)) {
            return ReadingFragmentViewModel(app, bookId) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
