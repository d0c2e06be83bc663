/*
 * Stores the BlockItem rows that belong to a highlight block in the HighlightRecommend table,
 * grouped by highlight_block_id. A block's items are read, written in bulk and removed together.
 */
package com.valrato.modules.data.local.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.valrato.modules.data.model.entity.playos.BlockItem;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface HighLightRecommendDao {

    @Query("SELECT * FROM HighlightRecommend WHERE highlight_block_id = :blockId")
    @Nullable
    Object getListHighLightRecommendItem(@NotNull String blockId, @NotNull Continuation<? super List<BlockItem>> continuation);

    /**
     * Each item replaces any stored row with the same primary key. Rows absent from the list are
     * kept, so replacing a block's whole set needs the delete by block id first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insertListHighLightRecommendItem(@NotNull List<BlockItem> highLightRecommendItems, @NotNull Continuation<? super Unit> continuation);

    @Query("DELETE FROM HighlightRecommend WHERE highlight_block_id = :blockId")
    @Nullable
    Object deleteListHighLightRecommendItem(@NotNull String blockId, @NotNull Continuation<? super Unit> continuation);
}
