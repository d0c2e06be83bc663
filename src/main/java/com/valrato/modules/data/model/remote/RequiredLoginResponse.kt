/*
 * Holds the parsed body of a JSON response: a trailer URL, a VIP-plan value, one DASH URL per
 * codec or HDR format, a list of StreamProfile entries and two more string settings, each mapped
 * from its snake_case key through @Json.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.StreamProfile

/**
 * Every property is nullable, so a key sent as JSON null stays null, while a key that is absent
 * takes the default "" or an empty list.
 */
@JsonClass(generateAdapter = true)
data class RequiredLoginResponse(
    @Json(name = "trailer_url") val trailerUrl: String? = "",
    @Json(name = "require_vip_plan") val requireVipPlan: String? = "",
    @Json(name = "url_dash") val urlDash: String? = "",
    @Json(name = "url_dash_h265") val urlDashH265: String? = "",
    @Json(name = "url_dash_av1") val urlDashAV1: String? = "",
    @Json(name = "url_dash_vp9") val urlDashVP9: String? = "",
    @Json(name = "url_dash_dolby_vision") val urlDashDolbyVision: String? = "",
    @Json(name = "url_dash_h265_hdr_10") val urlDashH265Hdr: String? = "",
    @Json(name = "url_dash_h265_hdr_10_plus") val urlDashH265Hdr10Plus: String? = "",
    @Json(name = "url_dash_h265_hlg") val urlDashH265Hlg: String? = "",
    @Json(name = "stream_profiles") val streamProfiles: List<StreamProfile>? = emptyList(),
    @Json(name = "auto_profile") val autoProfile: String? = "",
    @Json(name = "bandwidth_meter") val bandwidthMeter: String? = "",
)
