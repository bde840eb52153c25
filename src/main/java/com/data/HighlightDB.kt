/*
 * Room database holding the Highlight and Bookmark tables, with AnnotationState columns stored
 * through MyTypeConverter. getDatabase builds one shared instance named highlight_db and caches
 * it. databaseWriteExecutor is a shared pool of four threads for running DAO work off the caller's
 * thread.
 */
package com.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@Database(entities = [Highlight::class, Bookmark::class], version = 1, exportSchema = false)
@TypeConverters(MyTypeConverter::class)
abstract class HighlightDB : RoomDatabase() {

    abstract fun highlightDao(): HighlightDao
    abstract fun bookmarkDao(): BookmarkDao

    companion object {
        /**
         * Volatile makes the instance written inside the lock visible to threads that read it
         * without locking.
         */
        @Volatile
        private var INSTANCE: HighlightDB? = null
        private const val NUMBER_OF_THREADS = 4
        val databaseWriteExecutor: ExecutorService = Executors.newFixedThreadPool(NUMBER_OF_THREADS)


        /**
         * Returns the cached instance without locking. Otherwise it builds one under the companion
         * lock from applicationContext, so no Activity is held.
         */
        fun getDatabase(context: Context): HighlightDB {
            return INSTANCE ?: synchronized(this) {
                val instance = Room.databaseBuilder(
                        context.applicationContext,
                        HighlightDB::class.java,
                        "highlight_db"
                ).build()
                INSTANCE = instance
                instance
            }
        }
    }
}
