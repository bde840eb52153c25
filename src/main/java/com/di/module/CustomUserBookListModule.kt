/*
 * Supplies the dashboard book-list database helpers to the graph, each built from the Context
 * passed to the module's constructor.
 */
package com.di.module

import android.content.Context
import dagger.Module
import dagger.Provides
import fennodor.bookModule.dashboardBookList.DashboardBookListDBHelper
import fennodor.bookModule.dashboardBookList.DashboardBookListItemDBHelper
import javax.inject.Singleton

@Module
class CustomUserBookListModule(private val context: Context) {

    @Singleton
    val dashboardBookListDBHelper: DashboardBookListDBHelper
        @Provides
        get() {
            // Each call to this getter constructs a new helper around the same stored context.
            return DashboardBookListDBHelper(context)
        }

    @Singleton
    val dashboardBookListItemDBHelper: DashboardBookListItemDBHelper
        @Provides
        get() {
            return DashboardBookListItemDBHelper(context)
        }

}
