/*
 * Room table row keyed by id that records when the row was created; the timestamp defaults to the
 * current time in milliseconds.
 */
package com.valrato.modules.data.model.entity.recommend

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "HighlightRecommendBlock")
data class HighlightRecommendBlock(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "timestamp") val timestamp: Long = System.currentTimeMillis(),
)
