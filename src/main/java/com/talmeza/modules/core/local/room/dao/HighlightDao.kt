/*
 * Caches highlights grouped by their type column and replaces one group at a time, leaving the
 * other groups stored.
 */
package com.talmeza.modules.core.local.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.talmeza.modules.core.model.Highlight

@Dao
interface HighlightDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHighlights(highlights: List<Highlight>)

    /**
     * The structureIds argument is compared with the type column as one single value; it is not
     * split into several ids.
     */
    @Query("DELETE FROM Highlights  WHERE type = :structureIds")
    fun deleteHighlights(structureIds: String)

    @Query("SELECT * FROM Highlights  WHERE type = :structureIds")
    fun observeHighlights(structureIds: String): LiveData<List<Highlight>>

    /**
     * Only rows of the given type are cleared before the insert, and both steps commit together.
     */
    @Transaction
    fun replaceHighlights(
        structureIds: String,
        highlights: List<Highlight>
    ) {
        deleteHighlights(structureIds)
        insertHighlights(highlights)
    }
}
