/*
 * Room access to cached block rankings keyed by id: a ranking is observed as a Flow, inserted, or
 * deleted by id.
 */
package com.valrato.modules.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.valrato.modules.data.model.entity.BlockRankingCacheEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BlockRankingDao {
    @Query("SELECT * FROM BlockRankingCacheEntity WHERE id = :id ORDER BY timestamp ASC")
    fun getBlockRanking(id: String): Flow<BlockRankingCacheEntity>

    /**
     * No conflict strategy is set, so Room's default ABORT throws on a key clash.
     */
    @Insert
    suspend fun insertBlockRanking(blockRankingCacheEntity: BlockRankingCacheEntity)

    @Query("DELETE FROM BlockRankingCacheEntity WHERE id = :id")
    suspend fun deleteBlockRanking(id: String)
}
