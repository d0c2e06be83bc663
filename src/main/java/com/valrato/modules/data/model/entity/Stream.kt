/*
 * Holds the decoded stream payload as immutable data classes, with Moshi's generated adapters
 * mapping each snake_case JSON key to a property. Every property is nullable and has a default, so
 * a missing key takes the default while an explicit JSON null still yields null; readers must
 * handle both. Two nested classes hold the nested objects for the in-stream no-ads purchase prompt
 * and the resolution cap.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Most string defaults are "", but mqttMode, timeShift24hUrl and noAdsBuyPackageInStream default
 * to null. Callers should test those three for null and the rest for blank. The p2p flags and
 * autoProfile are strings rather than Booleans, so callers compare text. The two revalidate fields
 * are Long while the intro and content times are Int, and the adapter stores numbers without
 * converting them. Each codec variant (H265, AV1, VP9, Dolby Vision, HDR10, HDR10+, HLG) has a DRM
 * URL and a non-DRM URL, and either can be blank for a stream.
 */
@JsonClass(generateAdapter = true)
data class Stream(
    @Json(name = "name")
    val name: String? = "",
    @Json(name = "require_vip_plan")
    val vipPlan: String? = "",
    @Json(name = "require_vip_image")
    val vipImage: String? = "",
    @Json(name = "overlay_logo")
    val overlayLogo: String? = "",
    @Json(name = "intro_from")
    val timeStartIntro: Int? = 0,
    @Json(name = "start_content")
    val timeStartContent: Int? = 0,
    @Json(name = "end_content")
    val timeEndContent: Int? = 0,
    @Json(name = "url")
    val url: String? = "",
    @Json(name = "url_sub")
    val urlSub: String? = "",
    @Json(name = "url_dash_drm")
    val urlDash: String? = "",
    @Json(name = "trailer_url")
    val urlTrailer: String? = "",
    @Json(name = "url_dash_no_drm")
    val urlDashNoDrm: String? = "",
    @Json(name = "must_revalidate")
    val timeRevalidate: Long? = 0,
    @Json(name = "revalidate_span")
    val timeRevalidateSpan: Long? = 0,
    @Json(name = "operator")
    val operatorId: String? = "",
    @Json(name = "session")
    val sessionId: String? = "",
    @Json(name = "merchant")
    val merchant: String? = "",
    @Json(name = "ping_enable")
    val pingEnable: Boolean? = false,
    @Json(name = "ping_session")
    val pingSession: String? = "",
    @Json(name = "ping_enc")
    val pingEncrypt: Boolean? = false,
    @Json(name = "ping_mqtt")
    val pingMqtt: String? = "",
    @Json(name = "mqtt_mode")
    val mqttMode: String? = null,
    @Json(name = "ping_qnet")
    val pingQnet: Int? = 0,
    @Json(name = "timeshift_drm")
    val timeShiftDrm: Int? = 0,
    @Json(name = "dash")
    val urlTimeShiftDash: String? = "",
    @Json(name = "timeshift_url")
    val timeShift24hUrl: String? = null,
    @Json(name = "ping_multicast")
    val pingMulticast: String? = "",
    @Json(name = "warning")
    val warning: List<Warning>? = listOf(),
    @Json(name = "stream_session")
    val streamSession: String? = "",
    @Json(name = "audio")
    val audio: String? = "",
    @Json(name = "audio_img")
    val backgroundAudio: String? = "",
    @Json(name = "url_dash_drm_h265")
    val urlDashDrmH265: String? = "",
    @Json(name = "url_dash_h265")
    val urlDashH265: String? = "",
    @Json(name = "url_dash_drm_av1")
    val urlDashDrmAV1: String? = "",
    @Json(name = "url_dash_av1")
    val urlDashAV1: String? = "",
    @Json(name = "url_dash_drm_vp9")
    val urlDashDrmVP9: String? = "",
    @Json(name = "url_dash_vp9")
    val urlDashVP9: String? = "",
    @Json(name = "url_dash_drm_dolby_vision")
    val urlDashDrmDolbyVision: String? = "",
    @Json(name = "url_dash_dolby_vision")
    val urlDashDolbyVision: String? = "",
    @Json(name = "url_dash_drm_h265_hdr_10")
    val urlDashDrmH265Hdr: String? = "",
    @Json(name = "url_dash_h265_hdr_10")
    val urlDashH265Hdr: String? = "",
    @Json(name = "url_dash_drm_h265_hdr_10_plus")
    val urlDashDrmH265Hdr10Plus: String? = "",
    @Json(name = "url_dash_h265_hdr_10_plus")
    val urlDashH265Hdr10Plus: String? = "",
    @Json(name = "url_dash_drm_h265_hlg")
    val urlDashDrmH265Hlg: String? = "",
    @Json(name = "url_dash_h265_hlg")
    val urlDashH265Hlg: String? = "",
    @Json(name = "ttl_preview")
    val ttlPreview: String? = "",
    @Json(name = "tip_img")
    val tipImage: String? = "",
    @Json(name = "tip_img_shoppertainment")
    val tipImgShoppertainment: String? = "",
    @Json(name = "noads_buy_package_instream")
    val noAdsBuyPackageInStream: NoAdsBuyPackageInStream? = null,
    @Json(name = "resolution")
    val resolution: Resolution? = Resolution(),
    @Json(name = "stream_profiles")
    val streamProfiles: List<StreamProfile>? = listOf(),
    @Json(name = "auto_profile")
    val autoProfile: String? = "",
    @Json(name = "enable_p2p_draribex")
    val enableP2pDraribex: String? = "",
    @Json(name = "content_id_p2p_draribex")
    val contentIdP2pDraribex: String? = "",
    @Json(name = "type_support_p2p_draribex")
    val typeSupportP2pDraribex: String? = "",
    @Json(name = "bandwidth_meter")
    val bandwidthMeter: String? = ""
) {
    // The parent defaults this to null, so the whole prompt is absent when the key is missing. If
    // the object is present but a key inside it is missing, that field becomes "".
    @JsonClass(generateAdapter = true)
    data class NoAdsBuyPackageInStream(
        @Json(name = "btn")
        val btn: String? = "",
        @Json(name = "deep_link")
        val deepLink: String? = "",
        @Json(name = "image")
        val image: String? = "",
        @Json(name = "text")
        val text: String? = ""
    )

    // Both limits stay as strings and default to "0", so callers must parse them. For example,
    // {"max_height":"1080"} decodes to maxHeight "1080" and maxWidth "0". If the parent key is
    // missing, the value is Resolution() with both fields "0". An explicit null still decodes to
    // null.
    @JsonClass(generateAdapter = true)
    data class Resolution(
        @Json(name = "max_height")
        val maxHeight: String? = "0",
        @Json(name = "max_width")
        val maxWidth: String? = "0"
    )
}
