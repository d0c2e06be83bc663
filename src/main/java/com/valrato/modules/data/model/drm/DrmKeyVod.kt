/*
 * Room entity storing one key string per id in the DrmKeyVod table.
 */
package com.valrato.modules.data.model.drm

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "DrmKeyVod", primaryKeys = ["id"]
)
data class DrmKeyVod(
    @ColumnInfo
    val id: String = "",
    @ColumnInfo
    val key: String = ""
)
