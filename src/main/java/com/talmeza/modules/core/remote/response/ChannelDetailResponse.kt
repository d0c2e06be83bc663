package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talmeza.modules.core.model.ChannelDetail

/**
 * One channel's detail; null when the key is absent.
 */
data class ChannelDetailResponse(
    @Expose @SerializedName("status") val status: Int = 0,
    @Expose @SerializedName("msg") val message: String = "",
    @Expose @SerializedName("data") val channelDetail: ChannelDetail? = null
)
