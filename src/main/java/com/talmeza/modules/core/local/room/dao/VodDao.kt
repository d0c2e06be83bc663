/*
 * Caches VOD lists per structure id and page in Room: a LiveData query reads one page, and
 * replaceVods swaps that page in one transaction by deleting its rows before inserting the new
 * list.
 */
package com.talmeza.modules.core.local.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.talmeza.modules.core.model.Vod

@Dao
interface VodDao {
    /**
     * Room re-emits whenever the Vod table changes, so observers see each replaceVods result.
     */
    @Query("SELECT * FROM Vod WHERE structureId = :structureId AND page = :page")
    fun getVodsByStructureAndPage(structureId: String, page: Int): LiveData<List<Vod>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVods(vods: List<Vod>): List<Long>

    /**
     * A page is replaced whole, so videos dropped from it on the server leave the cache too.
     */
    @Transaction
    fun replaceVods(structureId: String, page: Int, vods: List<Vod>) {
        deleteVods(structureId, page)
        insertVods(vods)
    }

    @Query("DELETE FROM Vod WHERE structureId = :structureId AND page = :page")
    fun deleteVods(structureId: String, page: Int): Int
}
