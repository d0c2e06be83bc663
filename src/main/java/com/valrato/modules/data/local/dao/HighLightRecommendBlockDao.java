/*
 * Persists highlight recommendation blocks by id in the HighlightRecommendBlock table, with
 * suspend-style read, upsert and delete.
 */
package com.valrato.modules.data.local.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.valrato.modules.data.model.entity.recommend.HighlightRecommendBlock;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface HighLightRecommendBlockDao {
    /**
     * The result is delivered as a list, so an id with no stored row gives an empty list rather
     * than null.
     */
    @Query("SELECT * FROM HighlightRecommendBlock WHERE id = :id")
    @Nullable
    Object getHighLightRecommendBlock(@NotNull String id, @NotNull Continuation<? super List<HighlightRecommendBlock>> continuation);

    /**
     * REPLACE overwrites the stored row that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insertHighLightRecommendBlock(@NotNull HighlightRecommendBlock highlightRecommendBlock, @NotNull Continuation<? super Unit> continuation);

    @Query("DELETE FROM HighlightRecommendBlock WHERE id = :id")
    @Nullable
    Object deleteHighLightRecommendBlock(@NotNull String id, @NotNull Continuation<? super Unit> continuation);
}
