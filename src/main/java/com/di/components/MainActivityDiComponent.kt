/*
 * Child graph of the app graph, created per Context, that injects MainActivity and HomeFragment
 * with both app-level and context-bound bindings.
 */
package com.di.components

import android.content.Context
import com.welnonex.MainActivity
import com.quarevex.HomeFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent
interface MainActivityDiComponent {
    @Subcomponent.Factory
    interface Factory {

        fun create(@BindsInstance context: Context): MainActivityDiComponent
    }

    fun inject(activity: MainActivity)
    fun inject(fragment: HomeFragment)
}
