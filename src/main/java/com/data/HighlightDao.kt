/*
 * Room queries over the Highlight table, mirroring BookmarkDao. Most are scoped by bookId, but
 * countHighlights and isExist cover all books. getAllValid hides rows in state Deleted, and
 * deleteAllDeleted removes them.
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
interface HighlightDao {
    /**
     * A row whose rowId already exists is replaced instead of raising a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(highlight: Highlight)

    @Update
    fun update(highlight: Highlight)

    @Delete
    fun delete(highlight: Highlight)

    @Query("SELECT COUNT(*) from Highlight")
    fun countHighlights(): Int

    @Query("SELECT * FROM Highlight WHERE bookId = :bookId")
    fun getAllInTable(bookId:String): List<Highlight>

    /**
     * Room re-emits the LiveData whenever the table changes; by default rows in state Deleted are
     * left out.
     */
    @Query("SELECT * FROM Highlight WHERE bookId = :bookId and state != :state")
    fun getAllValid(bookId:String, state:AnnotationState = AnnotationState.Deleted): LiveData<List<Highlight>>

    /**
     * Looks up by cloud id across all books and returns null when none matches.
     */
    @Query("SELECT * FROM Highlight WHERE cloudId = :highlightId LIMIT 1")
    fun isExist(highlightId:String): Highlight?

    @Query("delete from Highlight where bookId = :bookId and state = :state")
    fun deleteAllDeleted(bookId:String, state:AnnotationState = AnnotationState.Deleted)

    /**
     * Removes rows with a real cloud id whose state is None by default, keeping New, Edited and
     * Deleted rows.
     */
    @Query("delete from Highlight where bookId = :bookId and cloudId != '-1' and state = :state")
    fun deleteCloudAnt(bookId:String, state:AnnotationState = AnnotationState.None)

    @Query("SELECT * FROM Highlight WHERE bookId = :bookId and state = :state")
    fun        getList(bookId: String, state: AnnotationState): List<Highlight>
}
