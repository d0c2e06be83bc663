package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Whether the user follows the VOD (or channel).
 */
data class CheckHasFollowVodResponse(
    @Expose @SerializedName("status") val status: Int = 0,
    @Expose @SerializedName("msg") val message: String = "",
    @Expose @SerializedName("is_favorited") val isFavorited: Boolean = false
)
