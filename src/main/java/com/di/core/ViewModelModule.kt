package com.di.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melleRio.HomeViewModel
import com.melleRio.MainActivityViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class ViewModelModule {
    /**
     * Map ViewModel with ViewModelKey to put a generic ViewModel inside a map
     * and then provide that generic ViewModel to a new instance of a ViewModelFactory
     */
    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    protected abstract fun bindHomeViewModel(viewModel: HomeViewModel): ViewModel

    /**
     * Each new ViewModel needs an IntoMap binding keyed by its own class, or the factory cannot
     * create it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MainActivityViewModel::class)
    protected abstract fun bindMainViewModel(viewModel: MainActivityViewModel): ViewModel

    /**
     * Requests for ViewModelProvider.Factory receive ViewModelFactory, built with the map above.
     */
    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}
