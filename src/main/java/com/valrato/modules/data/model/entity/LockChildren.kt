/*
 * Holds one row of the LockChildren table, keyed by the id and type pair together, and the JSON
 * object whose id and type strings fill it.
 */
package com.valrato.modules.data.model.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Entity(tableName = "LockChildren", primaryKeys = ["id", "type"])
@JsonClass(generateAdapter = true)
data class LockChildren(
    @NonNull
    @ColumnInfo
    @Json(name = "id")
    val id: String = "",
    @ColumnInfo
    @Json(name = "type")
    val type: String = ""
)
