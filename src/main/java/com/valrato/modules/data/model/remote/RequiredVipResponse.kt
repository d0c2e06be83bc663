/*
 * Models one JSON reply that holds either playable stream data or what a viewer must buy to watch
 * it, parsed by Moshi into three nested data classes. The outer class holds status and error
 * codes, VIP offer texts, per-codec DASH URLs and stream profiles. Its "data" object becomes
 * Stream, and that object's "require_obj_msg" becomes RequiredVipMessage. Every property is
 * nullable and has a default, so a missing key never fails parsing, but an explicit JSON null
 * replaces the default.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.StreamProfile
import com.valrato.modules.data.model.entity.Warning

/**
 * Moshi's code generator builds this adapter at compile time, so property names can differ from
 * the JSON keys: "status" fills codeState, "error_code" fills codeError and "data" fills stream. A
 * missing string key defaults to an empty string, except "msg", which defaults to null. Callers
 * checking for a message therefore test for null rather than emptiness. A reply without "data"
 * still gets a Stream whose fields all hold their defaults.
 */
@JsonClass(generateAdapter = true)
data class RequiredVipResponse(
    @Json(name = "preview_url") val previewUrl: String? = "",
    @Json(name = "require_vip_name") val requireVipName: String? = "",
    @Json(name = "require_vip_price") val requireVipPrice: String? = "",
    @Json(name = "trailer_url") val trailerUrl: String? = "",
    @Json(name = "is_tvod") val isTvod: Boolean? = false,
    @Json(name = "require_vip_plan") val requireVipPlan: String? = "",
    @Json(name = "require_vip_image") val requireVipImage: String? = "",
    @Json(name = "require_vip_description") val requireVipDescription: String? = "",
    @Json(name = "require_vip_title") val requireVipTitle: String? = "",
    @Json(name = "btn_active") val requireVipBtnActive: String? = "",
    @Json(name = "btn_skip") val requireVipBtnSkip: String? = "",
    @Json(name = "url_dash") val urlDash: String? = "",
    @Json(name = "url_dash_h265") val urlDashH265: String? = "",
    @Json(name = "url_dash_av1") val urlDashAV1: String? = "",
    @Json(name = "url_dash_vp9") val urlDashVP9: String? = "",
    @Json(name = "url_dash_dolby_vision") val urlDashDolbyVision: String? = "",
    @Json(name = "url_dash_h265_hdr_10") val urlDashH265Hdr: String? = "",
    @Json(name = "url_dash_h265_hdr_10_plus") val urlDashH265Hdr10Plus: String? = "",
    @Json(name = "url_dash_h265_hlg") val urlDashH265Hlg: String? = "",
    @Json(name = "status") val codeState: Int? = 0,
    @Json(name = "msg") val message: String? = null,
    @Json(name = "error_code") val codeError: Int? = 0,
    @Json(name = "enable_preview") val enablePreview: String? = "",
    @Json(name = "data") val stream: Stream? = Stream(),
    @Json(name = "stream_profiles") val streamProfiles: List<StreamProfile>? = emptyList(),
    @Json(name = "auto_profile") val autoProfile: String? = ""
) {
    // Filled from the "data" object. Its urlDash reads "url_dash_drm", while the outer urlDash
    // reads "url_dash", so the two same-named properties carry different URLs. urlDashNoDrm holds
    // the URL under "url_dash_no_drm". timeShift24hUrl defaults to null, while most other strings
    // default to empty. Absent timings and revalidation values default to 0.
    @JsonClass(generateAdapter = true)
    data class Stream(
        @Json(name = "name") val name: String? = "",
        @Json(name = "require_vip_plan") val vipPlan: String? = "",
        @Json(name = "require_vip_image") val vipImage: String? = "",
        @Json(name = "overlay_logo") val overlayLogo: String? = "",
        @Json(name = "intro_from") val timeStartIntro: Int? = 0,
        @Json(name = "start_content") val timeStartContent: Int? = 0,
        @Json(name = "end_content") val timeEndContent: Int? = 0,
        @Json(name = "url") val url: String? = "",
        @Json(name = "url_sub") val urlSub: String? = "",
        @Json(name = "url_dash_drm") val urlDash: String? = "",
        @Json(name = "trailer_url") val urlTrailer: String? = "",
        @Json(name = "url_dash_no_drm") val urlDashNoDrm: String? = "",
        @Json(name = "must_revalidate") val timeRevalidate: Long? = 0L,
        @Json(name = "revalidate_span") val timeRevalidateSpan: Long? = 0L,
        @Json(name = "operator") val operatorId: String? = "",
        @Json(name = "session") val sessionId: String? = "",
        @Json(name = "merchant") val merchant: String? = "",
        @Json(name = "ping_enable") val pingEnable: Boolean? = false,
        @Json(name = "ping_session") val pingSession: String? = "",
        @Json(name = "ping_enc") val pingEncrypt: Boolean? = false,
        @Json(name = "ping_qnet") val pingQnet: Int? = 0,
        @Json(name = "timeshift_drm") val timeShiftDrm: Int? = 0,
        @Json(name = "dash") val urlTimeShiftDash: String? = "",
        @Json(name = "timeshift_url") val timeShift24hUrl: String? = null,
        @Json(name = "ping_multicast") val pingMulticast: String? = "",
        @Json(name = "warning") val warning: List<Warning>? = emptyList(),
        @Json(name = "stream_session") val streamSession: String? = "",
        @Json(name = "audio") val audio: String? = "",
        @Json(name = "audio_img") val backgroundAudio: String? = "",
        @Json(name = "url_dash_drm_h265") val urlDashDrmH265: String? = "",
        @Json(name = "url_dash_h265") val urlDashH265: String? = "",
        @Json(name = "ttl_preview") val ttlPreview: String? = "",
        @Json(name = "require_obj_msg") val requiredVipMessage: RequiredVipMessage? = RequiredVipMessage(),
        @Json(name = "bandwidth_meter") val bandwidthMeter: String? = ""
    ) {
        // Read from "require_obj_msg". A missing object still yields an instance with all three
        // texts empty, and null appears only when the JSON sends it explicitly.
        @JsonClass(generateAdapter = true)
        data class RequiredVipMessage(
            @Json(name = "title") val title: String? = "",
            @Json(name = "subtitle") val subtitle: String? = "",
            @Json(name = "available") val available: String? = ""
        )
    }
}
