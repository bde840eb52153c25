/*
 * Stores and reads the annotations of one book through the database from HighlightDB, with every
 * query scoped by the bookId given at construction. Each write takes an Annotation and picks the
 * highlight DAO or the bookmark DAO from its runtime type. Most methods are suspend functions. The
 * two "valid" getters instead return LiveData, which can be observed. insertAll does not suspend:
 * it runs on HighlightDB's shared write executor.
 */
package com.telleTor

import android.content.Context
import androidx.lifecycle.LiveData
import com.data.Annotation
import com.data.AnnotationState
import com.data.Bookmark
import com.data.Highlight
import com.data.HighlightDB

class AnnotationDBRepository(context: Context, private val bookId: String) {

    private var database: HighlightDB = HighlightDB.getDatabase(context)


    /**
     * An Annotation that is neither a Highlight nor a Bookmark matches no branch and is ignored;
     * update and delete behave the same way.
     */
    suspend fun insert(highlight: Annotation) {
        if (highlight is Highlight) {
            database.highlightDao().insert(highlight)
        } else if (highlight is Bookmark) {
            database.bookmarkDao().insert(highlight)
        }
    }

    suspend fun update(highlight: Annotation) {

        if (highlight is Highlight) {
            database.highlightDao().update(highlight)
        } else if (highlight is Bookmark) {
            database.bookmarkDao().update(highlight)
        }
    }

    suspend fun delete(highlight: Annotation) {
        if (highlight is Highlight) {
            database.highlightDao().delete(highlight)
        } else if (highlight is Bookmark) {
            database.bookmarkDao().delete(highlight)
        }
    }

    /**
     * Returns every bookmark row for this book, whatever its state, while getBookmarkList narrows
     * the rows to one AnnotationState.
     */
    suspend fun getAllBookmarkInTable(): List<Bookmark> {
        return database.bookmarkDao().getAllInTable(bookId)
    }

    suspend fun getAllHighlightInTable(): List<Highlight> {
        return database.highlightDao().getAllInTable(bookId)
    }

    suspend fun getHighlightList(state: AnnotationState): List<Highlight> {
        return database.highlightDao().getList(bookId, state)
    }

    suspend fun getBookmarkList(state: AnnotationState): List<Bookmark> {
        return database.bookmarkDao().getList(bookId, state)
    }

    fun getAllValidBookmark(): LiveData<List<Bookmark>> =
            database.bookmarkDao().getAllValid(bookId)


    fun getAllValidHighlight(): LiveData<List<Highlight>> =
            database.highlightDao().getAllValid(bookId)

    /**
     * Clears both tables for this book through two separate DAO calls, highlights first.
     */
    suspend fun deleteAllCloudAnt() {
        database.highlightDao().deleteCloudAnt(bookId)
        database.bookmarkDao().deleteCloudAnt(bookId)
    }

    suspend fun deleteAllDeleted() {
        database.highlightDao().deleteAllDeleted(bookId)
        database.bookmarkDao().deleteAllDeleted(bookId)
    }

    /**
     * Returns at once while the loop runs on the write executor, so the rows may not exist yet
     * when the caller continues. An entry is inserted only when isExist returns null for its
     * cloudId, which keeps repeated imports from duplicating rows. Every entry must have a
     * non-null cloudId.
     */
    fun insertAll(annotations: List<Annotation>) {
        HighlightDB.databaseWriteExecutor.execute {
            for (anottation in annotations) {
                if (anottation is Highlight && database.highlightDao().isExist(anottation.cloudId!!) == null) {
                    database.highlightDao().insert(anottation)
                }else if (anottation is Bookmark && database.bookmarkDao().isExist(anottation.cloudId!!) == null) {
                    database.bookmarkDao().insert(anottation)
                }
            }
        }
    }

}
