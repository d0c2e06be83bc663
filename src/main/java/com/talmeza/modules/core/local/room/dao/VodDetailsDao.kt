/*
 * Reads and stores one VodDetails row by id. The read is LiveData that updates whenever
 * vod_details changes.
 */
package com.talmeza.modules.core.local.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talmeza.modules.core.model.VodDetails

@Dao
interface VodDetailsDao {
    @Query("SELECT * FROM vod_details WHERE id == :id")
    fun getVodDetails(id: String): LiveData<VodDetails>

    /**
     * REPLACE removes any row that clashes on a key before inserting, so saving the same id again
     * overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVodDetails(vodDetails: VodDetails)
}
