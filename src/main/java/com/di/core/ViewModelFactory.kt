/*
 * ViewModelProvider factory that creates ViewModels from a Dagger-built map of classes to
 * providers.
 */
package com.di.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject constructor(private val viewModels: MutableMap<Class<out ViewModel>, Provider<ViewModel>>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Looks up the provider by the exact requested class and asks it for an instance.
        return viewModels[modelClass]?.get() as T
    }
}
