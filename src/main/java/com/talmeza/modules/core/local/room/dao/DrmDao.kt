/*
 * Room DAO for DrmKey rows: insert overwrites a conflicting row, deleteDrmById and getDrmById work
 * by id, and the returned LiveData re-queries whenever DrmKey changes.
 */
package com.talmeza.modules.core.local.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.talmeza.modules.core.model.DrmKey

@Dao
interface DrmDao {
    @Query("DELETE FROM DrmKey WHERE id = :id")
    fun deleteDrmById(id: String): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(drmKey: DrmKey): Long

    @Query("SELECT * FROM DrmKey WHERE id = :id")
    fun getDrmById(id: String): LiveData<DrmKey>
}
