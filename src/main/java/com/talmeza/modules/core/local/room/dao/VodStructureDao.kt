/*
 * Caches vod_structure rows under two keys, refer_structure and owner_type. Each key has a query,
 * a delete and a transactional replace. Both replace paths share one insert, so a row can match
 * both filters, and a replace under one key can drop rows the other key's observers were showing.
 */
package com.talmeza.modules.core.local.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.talmeza.modules.core.model.VodStructure

@Dao
interface VodStructureDao {
    @Query("SELECT * FROM vod_structure WHERE refer_structure == :referStructureId")
    fun getVodStructuresByReferStructure(referStructureId: String): LiveData<List<VodStructure>>

    @Insert
    fun insertVodStructures(vodStructure: List<VodStructure>): List<Long>

    @Query("DELETE FROM vod_structure WHERE refer_structure == :referStructureId")
    fun deleteVodStructuresByReferStructure(referStructureId: String): Int

    /**
     * Runs atomically, so LiveData observers of this refer_structure never see the table emptied.
     * A failing insert rolls back the delete.
     */
    @Transaction
    fun replaceVodStructuresByReferStructure(referStructureId: String, vodStructure: List<VodStructure>) {
        deleteVodStructuresByReferStructure(referStructureId)
        insertVodStructures(vodStructure)
    }

    @Query("SELECT * FROM vod_structure WHERE owner_type == :ownerType")
    fun getVodStructuresByOwnerType(ownerType: String): LiveData<List<VodStructure>>

    @Query("DELETE FROM vod_structure WHERE owner_type == :ownerType")
    fun deleteVodStructuresByOwnerType(ownerType: String): Int

    /**
     * Same pattern keyed on owner_type. Passing an empty list simply clears that owner type's
     * rows.
     */
    @Transaction
    fun replaceVodStructuresByOwnerType(ownerType: String, vodStructure: List<VodStructure>) {
        deleteVodStructuresByOwnerType(ownerType)
        insertVodStructures(vodStructure)
    }
}
