package com.talmeza.modules.core.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Private fields are sent as type and object_id, and Kotlin code cannot read them back.
 */
data class SyncHistoryVodBody( // dữ liệu đồng bộ lịch sử vod
    @SerializedName("type") @Expose private var type: String = "",
    @SerializedName("object_id") @Expose private var objectId: String = "",
)
