/*
 * Room queries over the Bookmark table. Most are scoped by bookId, but countBookmarks and isExist
 * cover all books. getAllValid hides rows in state Deleted, and deleteAllDeleted removes them.
 */
package com.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface BookmarkDao {
    /**
     * A row whose rowId already exists is replaced instead of raising a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bookmark: Bookmark)

    @Update
    fun update(bookmark: Bookmark)

    @Delete
    fun delete(bookmark: Bookmark)

    /**
     * Counts bookmarks across every book, not just one.
     */
    @Query("SELECT COUNT(*) from Bookmark")
    fun countBookmarks(): Int

    @Query("SELECT * FROM Bookmark WHERE bookId = :bookId")
    fun getAllInTable(bookId:String): List<Bookmark>

    /**
     * Room re-emits the LiveData whenever the table changes; by default rows in state Deleted are
     * left out.
     */
    @Query("SELECT * FROM Bookmark WHERE bookId = :bookId and state != :state")
    fun getAllValid(bookId:String, state:AnnotationState = AnnotationState.Deleted): LiveData<List<Bookmark>>

    /**
     * Looks up by cloud id across all books and returns null when none matches.
     */
    @Query("SELECT * FROM Bookmark WHERE cloudId = :bookmarkId LIMIT 1")
    fun isExist(bookmarkId:String): Bookmark?

    @Query("delete from Bookmark where bookId = :bookId and state = :state")
    fun deleteAllDeleted(bookId:String, state:AnnotationState = AnnotationState.Deleted)

    /**
     * Removes rows with a real cloud id whose state is None by default, keeping New, Edited and
     * Deleted rows.
     */
    @Query("delete from Bookmark where bookId = :bookId and cloudId != '-1' and state = :state")
    fun deleteCloudAnt(bookId:String, state:AnnotationState = AnnotationState.None)

    @Query("SELECT * FROM Bookmark WHERE bookId = :bookId and state = :state")
    fun  getList(bookId: String, state: AnnotationState):List<Bookmark>
}
