/*
 * Application subclass that fills process-wide statics and starts Fresco, Firebase and storage
 * folder checks on startup. The Dagger component is built lazily on first read of appComponent.
 */
package com

import android.app.Application
import android.content.Context
import android.os.Handler
import com.di.components.AppComponent
import com.di.components.DaggerAppComponent
import com.dorririx.ConfigClass
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.firebase.FirebaseApp
import com.fennodor.helpers.KeyMapper

open class App : Application() {

    companion object {
        @JvmField
        var applicationContext: Context? = null

        @Volatile
        @JvmField
        var applicationHandler: Handler? = null
    }

    /**
     * Nothing is built in onCreate; the first read of appComponent creates it, and later reads
     * reuse it.
     */
    private val appComponentLazy = lazy {
        createAppComponent()
    }

    fun createAppComponent(): AppComponent {
        return DaggerAppComponent.factory().create(this)
    }

    override fun onCreate() {
        // Set before super.onCreate, so code reading these statics during startup finds them
        // filled.
        App.applicationContext = this.applicationContext
        // The handler posts to the main thread.
        applicationHandler = Handler(applicationContext.mainLooper)
        KeyMapper.FENNODOR_APP_ID_KEY = packageName
        super.onCreate()
        Fresco.initialize(this)
        FirebaseApp.initializeApp(this)
        ConfigClass.validateStorageFolders(this)
    }

    val appComponent: AppComponent
        get() = appComponentLazy.value
}
