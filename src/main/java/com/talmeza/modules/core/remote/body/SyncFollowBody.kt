package com.talmeza.modules.core.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A plain class, not a data class, so two bodies with equal fields are not equal.
 */
class SyncFollowBody( // dữ liệu đồng bộ yêu thích
    @SerializedName("type") @Expose private var type: String = "",
    @SerializedName("id") @Expose private var id: String = "",
)
