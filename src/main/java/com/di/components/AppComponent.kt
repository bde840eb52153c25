/*
 * Builds the app-wide singleton graph from the given Application and the subcomponent and
 * ViewModel modules, then hands out the main-activity subcomponent factory and injects App.
 */
package com.di.components

import android.app.Application
import com.App
import com.di.core.AppSubComponents
import com.di.core.ViewModelModule
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AppSubComponents::class, ViewModelModule::class])
interface AppComponent {

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance application: Application): AppComponent
    }

    fun mainActivityComponent(): MainActivityDiComponent.Factory
    fun inject(application: App)
}
