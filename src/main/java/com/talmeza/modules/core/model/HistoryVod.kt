/*
 * Holds one watch-history record for a video that Room can store and Gson can read from or write
 * to JSON. Only the fields marked Expose map to the listed JSON keys; episode, progress, sync,
 * user and provider fields carry no Expose.
 */
package com.talmeza.modules.core.model

import androidx.room.Entity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor. The defaults
 * are empty text, 0, false, and -1 for episode.
 */
@Entity
data class HistoryVod(
        @Expose
        @SerializedName("object_id")
        var vodId: String = "",
        @Expose
        @SerializedName("title_origin")
        var titleOrigin: String = "",
        @Expose
        @SerializedName("title_vie")
        var titleVietnam: String = "",
        @Expose
        @SerializedName("thumb")
        var horizontalImage: String = "",
        @Expose
        @SerializedName("standing_thumb")
        var verticalImage: String = "",
        var episode: Int = -1,
        var episodeName: String = "",
        var currentDuration: Long = 0,
        var duration: Long = 0,
        @Expose
        @SerializedName("timestamp")
        var timestamp: Long = 0,
        var syncToServer: Boolean = false,
        var userId: String = "",
        var sourceProvider: String = ""
)
