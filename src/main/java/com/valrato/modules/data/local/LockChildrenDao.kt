/*
 * Room access to LockChildren records of a given type: lookup by program ids, a full listing
 * ordered by address, and single-record replace or delete.
 */
package com.valrato.modules.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valrato.modules.data.model.entity.LockChildren

@Dao
abstract class LockChildrenDao {
    /**
     * Each entry of ids is bound as its own IN-list argument.
     */
    @Query("SELECT * FROM LockChildren WHERE type = :type AND programId IN (:ids)")
    abstract suspend fun getLockChildren(type: String, ids: List<String>): List<LockChildren>

    @Query("SELECT * FROM LockChildren WHERE type = :type ORDER BY address ASC")
    abstract suspend fun getAllLockChildrenByType(type: String): List<LockChildren>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertLockChildren(data: LockChildren)

    @Delete
    abstract suspend fun deleteLockChildren(data: LockChildren)
}
