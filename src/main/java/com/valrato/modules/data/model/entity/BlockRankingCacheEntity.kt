/*
 * Room entity that caches one BlockRankingResponse per id, together with the time it was stored.
 * Room needs a type converter for the response column.
 */
package com.valrato.modules.data.model.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.valrato.modules.data.model.remote.playos.BlockRankingResponse

@Entity(tableName = "block_ranking_cache")
data class BlockRankingCacheEntity(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "response")
    val response: BlockRankingResponse,
    @ColumnInfo(name = "timestamp")
    val timestamp: Long = System.currentTimeMillis()
)
