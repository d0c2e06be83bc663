/*
 * Describes one watched episode as both a Room row and a Moshi JSON object, keyed by id plus
 * episodeIndex so each episode of a video keeps its own row. userId and timestamp are @Transient,
 * so JSON never carries them and they take their defaults when parsed, with timestamp set to the
 * creation time.
 */
package com.valrato.modules.data.model.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity(tableName = "History", primaryKeys = ["id", "episodeIndex"])
data class History(
    @ColumnInfo
    @Json(name = "vid")
    val id: String = "",
    @ColumnInfo
    @Json(name = "epidx")
    val episodeIndex: String = "0",
    @ColumnInfo
    @Json(name = "ep_label")
    val episodeLabel: String? = "",
    @ColumnInfo
    @Json(name = "ep_duration")
    val episodeDuration: String? = "",
    @ColumnInfo
    @Json(name = "second")
    val second: String? = "0",
    @ColumnInfo
    @Json(name = "title_vie")
    val titleVietNam: String? = "",
    @ColumnInfo
    @Json(name = "title_origin")
    val titleEnglish: String? = "",
    @ColumnInfo
    @Json(name = "small_img")
    val horizontalImage: String? = "",
    @ColumnInfo
    @Transient
    val userId: String? = "",
    @ColumnInfo
    @Transient
    val timestamp: Long = System.currentTimeMillis()
)
