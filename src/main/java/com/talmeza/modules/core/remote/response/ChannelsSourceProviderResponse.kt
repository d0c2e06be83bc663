package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talmeza.modules.core.model.ChannelSourceProvider

/**
 * The channels of a source provider; absent keys keep these defaults.
 */
data class ChannelsSourceProviderResponse(
    @Expose @SerializedName("status") val status: Int = 0,
    @Expose @SerializedName("msg") val message: String = "",
    @Expose @SerializedName("data") val channels: List<ChannelSourceProvider> = emptyList()
)
