/*
 * Caches ranking data per id in the block_ranking_cache table. Reads are observed as a Flow, while
 * writes and deletes are suspend calls whose Continuation is resumed when they complete.
 */
package com.valrato.modules.data.local.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.valrato.modules.data.model.entity.BlockRankingCacheEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface BlockRankingDao {
    /**
     * The Flow runs the query again and emits whenever the table changes, so collectors see
     * inserts and deletes made through this DAO.
     */
    @Query("SELECT * FROM block_ranking_cache WHERE id = :id")
    @NotNull
    Flow<BlockRankingCacheEntity> getBlockRanking(@NotNull String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insertBlockRanking(@NotNull BlockRankingCacheEntity blockRankingCacheEntity, @NotNull Continuation<? super Unit> continuation);

    @Query("DELETE FROM block_ranking_cache WHERE id = :id")
    @Nullable
    Object deleteBlockRanking(@NotNull String id, @NotNull Continuation<? super Unit> continuation);
}
