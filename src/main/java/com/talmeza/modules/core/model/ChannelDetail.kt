/*
 * Describes one channel as Gson decodes it from JSON and Room stores it, with nested stream
 * entries. Each property maps to a snake_case JSON key through SerializedName and carries Expose,
 * so it is kept even when Gson skips fields without that annotation. Every parameter has a
 * default, so a key missing from the JSON keeps its default.
 */
package com.talmeza.modules.core.model

import androidx.room.Entity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A key sent as JSON null leaves its field null instead of the default, so readers must null-check
 * every nullable field; streams and multicast can be reassigned after decoding.
 */
@Entity
data class ChannelDetail(
    @Expose
    @SerializedName("_id")
    val id: String = "",
    @Expose
    @SerializedName("alias_name")
    val aliasName: String? = "",
    @Expose
    @SerializedName("channel_number")
    val channelNumber: Int? = 0,
    @Expose
    @SerializedName("description")
    val description: String? = "",
    @Expose
    @SerializedName("enable_ads")
    val enableAds: Int? = 0,
    @Expose
    @SerializedName("name")
    val name: String? = "",
    @Expose
    @SerializedName("overlay_logo")
    val overlayLogo: String? = "",
    @Expose
    @SerializedName("enable_p2p")
    val enableP2P: Boolean? = false,
    @Expose
    @SerializedName("source_provider")
    val sourceProvider: String? = "",
    @Expose
    @SerializedName("streams")
    var streams: List<Stream>? = emptyList(),
    @Expose
    @SerializedName("timeshift")
    val timeshift: Int? = 0,
    @Expose
    @SerializedName("verimatrix")
    val verimatrix: Boolean? = false,
    @Expose
    @SerializedName("vip_plan")
    val vipPlan: String? = "",
    @Expose
    @SerializedName("multicast")
    var multicast: String? = "",
    @Expose
    @SerializedName("website_url")
    val websiteUrl: String? = ""
) {
    /**
     * One stream entry of the channel; its id and name are both nullable and mutable.
     */
    data class Stream(
        @Expose
        @SerializedName("_id")
        var id: String? = "",
        @Expose
        @SerializedName("name")
        var name: String? = ""
    )
}
