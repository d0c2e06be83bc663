/*
 * Maps a TV channel's detail JSON onto Kotlin properties through Moshi-generated adapters, with
 * nested types for stream profiles, resolution and bitrates. Each property has a default that
 * applies only when its key is missing from the JSON. An explicit JSON null on a nullable property
 * yields null rather than the default, so readers must handle both cases.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.remote.TrackingData

/**
 * The id is the only non-null property: a missing "_id" gives "", but an explicit null makes the
 * generated adapter throw. overlayLogo is the only var, so it can be changed after parsing. The
 * flags use different types (enable_ads is an Int defaulting to 0, enable_p2p is a Boolean,
 * enable_report is a String defaulting to "0"), so each check must match its own type.
 */
@JsonClass(generateAdapter = true)
class TvChannelDetail(
    @Json(name = "_id")
    val id: String = "",

    @Json(name = "alias_name")
    val aliasName: String? = "",

    @Json(name = "channel_number")
    val channelNumber: Int? = -1,

    @Json(name = "description")
    val description: String? = "",

    @Json(name = "enable_ads")
    val enableAds: Int? = 0,

    @Json(name = "name")
    val name: String? = "",

    @Json(name = "overlay_logo")
    var overlayLogo: String? = "",

    @Json(name = "source_provider")
    val sourceProvider: String? = "",

    @Json(name = "enable_p2p")
    val enableP2P: Boolean? = false,

    @Json(name = "p2p_type")
    val p2pType: String? = "",

    @Json(name = "timeshift")
    val timeshift: Int? = 0,

    @Json(name = "verimatrix")
    val isVerimatrix: Boolean? = false,

    @Json(name = "vip_plan")
    val vipPlan: String? = "",

    @Json(name = "multicast")
    val multicast: String? = "",

    @Json(name = "multicast_vo")
    val multicastVo: String? = "",

    @Json(name = "drm_type")
    val drmType: String? = "",

    @Json(name = "website_url")
    val websiteUrl: String? = "",

    @Json(name = "is_vip_profile")
    val isVipProfile: Boolean? = false,

    @Json(name = "low_latency")
    val lowLatency: Int? = 0,

    @Json(name = "stream_profiles")
    val streamProfiles: List<StreamProfile>? = emptyList(),

    @Json(name = "resolution")
    val resolution: Resolution? = Resolution(),

    @Json(name = "auto_profile")
    val autoProfile: String? = "",

    @Json(name = "begin_time")
    val startTime: String? = null,

    @Json(name = "end_time")
    val endTime: String? = null,

    @Json(name = "link_direct")
    val linKDirect: String? = "",

    @Json(name = "ref_id")
    val refId: String? = "",

    @Json(name = "app_id")
    val appId: String? = "",

    @Json(name = "enable_report")
    val enableReport: String? = "0",

    @Json(name = "tracking")
    val trackingData: TrackingData? = TrackingData(),

    @Json(name = "is_kid")
    val isKid: String? = "",

    @Json(name = "audio_name_mode")
    val audioNameMode: String? = "",

    @Json(name = "audio_config_name")
    val audioConfigName: List<String?>? = emptyList()
) {

    // requirePayment is a string flag that defaults to "0" when the key is absent. As a data
    // class, two profiles with equal fields compare equal.
    @JsonClass(generateAdapter = true)
    data class StreamProfile(
        @Json(name = "manifest_id")
        val manifestId: String? = "",

        @Json(name = "name")
        val name: String? = "",

        @Json(name = "description")
        val description: String? = "",

        @Json(name = "require_payment")
        val requirePayment: String? = "0"
    )

    // Both dimensions are kept as strings defaulting to "0", so numeric use needs a conversion
    // such as "1080" to 1080. A null or non-numeric value must be handled there.
    @JsonClass(generateAdapter = true)
    data class Resolution(
        @Json(name = "max_height")
        val maxHeight: String? = "0",

        @Json(name = "max_width")
        val maxWidth: String? = "0"
    )

    // requiredVipPlan may itself be null and may also hold null entries.
    @JsonClass(generateAdapter = true)
    data class Bitrate(
        @Json(name = "_id")
        val id: String? = "",

        @Json(name = "name")
        val name: String? = "",

        @Json(name = "icon_vip")
        val iconVip: String? = "",

        @Json(name = "require_vip_plan")
        val requiredVipPlan: List<String?>? = emptyList()
    )
}
