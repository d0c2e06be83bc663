/*
 * Room access to highlight recommend block rows by id: suspend calls read, replace and delete
 * them.
 */
package com.valrato.modules.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valrato.modules.data.model.entity.recommend.HighlightRecommendBlock

@Dao
interface HighLightRecommendBlockDao {

    @Query("SELECT * FROM HighlightRecommendBlock WHERE id = :id ORDER BY timestamp ASC")
    suspend fun getHighLightRecommendBlock(id: String): List<HighlightRecommendBlock>

    /**
     * REPLACE means inserting a block whose id already exists overwrites the stored row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHighLightRecommendBlock(highlightRecommendBlock: HighlightRecommendBlock)

    @Query("DELETE FROM HighlightRecommendBlock WHERE id = :id")
    suspend fun deleteHighLightRecommendBlock(id: String)
}
