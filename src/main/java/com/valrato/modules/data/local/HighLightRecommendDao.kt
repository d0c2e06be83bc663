/*
 * Keeps the BlockItem rows of each highlight block in the HighLightRecommend table, read oldest
 * timestamp first and cleared per block.
 */
package com.valrato.modules.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valrato.modules.data.model.entity.playos.BlockItem

@Dao
interface HighLightRecommendDao {

    @Query("SELECT * FROM HighLightRecommend WHERE highlight_block_id = :blockId ORDER BY timestamp ASC")
    suspend fun getListHighLightRecommendItem(blockId: String): List<BlockItem>

    /**
     * The table key is (id, highlight_block_id), so a repeated item replaces its row only within
     * the same block.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertListHighLightRecommendItem(blockItems: List<BlockItem>)

    @Query("DELETE FROM HighLightRecommend WHERE highlight_block_id = :blockId")
    suspend fun deleteListHighLightRecommendItem(blockId: String)

}
