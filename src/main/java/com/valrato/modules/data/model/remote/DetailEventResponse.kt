/*
 * Describes the JSON body of an event detail response, and Moshi generates an adapter for each
 * nested class. The top level holds a message and a Data object, and Data carries the event's
 * playback, payment, image, multicam and interactive settings through its nested classes. Every
 * property is nullable with a default, so a missing key yields the default while an explicit JSON
 * null yields null. Most flags arrive as strings such as "0" rather than booleans, so callers must
 * compare or parse them.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.VodDetail
import com.valrato.modules.data.model.entity.VodImageMetaData

/**
 * Because msg and data have defaults, a body missing either key still decodes, and a missing data
 * key gives an empty Data rather than null.
 */
@JsonClass(generateAdapter = true)
data class DetailEventResponse(
    @Json(name = "msg") val msg: String? = "",
    @Json(name = "data") val data: Data? = Data(),
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "id") val id: String? = "",
        @Json(name = "is_multicam") val isMulticam: String? = "",
        @Json(name = "comment_type") val commentType: String? = "",
        @Json(name = "verimatrix") val isVerimatrix: String? = "",
        @Json(name = "description") val description: String? = "",
        @Json(name = "source_provider") val sourceProvider: String? = "",
        @Json(name = "begin_time") val startTime: Long? = 0L,
        @Json(name = "end_time") val endTime: Long? = 0L,
        @Json(name = "title") val title: String? = "",
        @Json(name = "enable_ads") val enableAds: String? = "",
        @Json(name = "btn_buy_package") val btnBuyPackage: String? = "",
        @Json(name = "is_premier") val isPremier: Int? = 0,
        @Json(name = "multicast") val multicast: String? = "",
        @Json(name = "fee") val fee: String? = "",
        @Json(name = "is_tvod") val isTvod: String? = "",
        @Json(name = "label_event") val labelEvent: String? = "",
        @Json(name = "image") val image: Image? = Image(),
        @Json(name = "payment") val payment: Payment? = Payment(),
        @Json(name = "stream_profiles") val streamProfiles: List<StreamProfile>? = listOf(),
        @Json(name = "resolution") val resolution: Resolution? = Resolution(),
        @Json(name = "low_latency") val lowLatency: String? = "",
        @Json(name = "multicast_vo") val multicastVo: String? = "",
        @Json(name = "drm_type") val drmType: String? = "",
        @Json(name = "multi_audio") val multiAudio: List<AudioInfo>? = listOf(),
        @Json(name = "link_direct") val linkDirect: String? = "",
        @Json(name = "maturity_rating") val classifyContent: VodDetail.ClassifyContent? = null,
        @Json(name = "meta_data") val metaData: List<String>? = null,
        @Json(name = "priority_tag") val priorityTag: String? = null,
        @Json(name = "ribbon_payment") val ribbonPayment: String? = "",
        @Json(name = "multicam") val multiCamInfo: MultiCamInfo? = MultiCamInfo(),
        @Json(name = "is_interactive_sports") val enableInteractive: String? = "0",
        @Json(name = "is_interactive_overlay") val enableInteractiveOverlay: String? = "0",
        @Json(name = "overlay_logo") val overlayLogo: String? = "",
        @Json(name = "ref_id") val refId: String? = "",
        @Json(name = "auto_profile") val autoProfile: String? = "",
        @Json(name = "app_id") val appId: String? = "",
        @Json(name = "episode_id") val episodeId: String? = "",
        @Json(name = "ref_episode_id") val refEpisodeId: String? = "",
        @Json(name = "enable_report") val enableReport: String? = "0",
        @Json(name = "tracking") val trackingData: TrackingData? = TrackingData(),
        @Json(name = "type") val eventType: String? = "",
        @Json(name = "asset_id") val assetId: String? = "",
        @Json(name = "is_kid") val isKid: String? = "",
        @Json(name = "highlighted_info") val highlightedInfo: List<VodImageMetaData>? = listOf(),
        @Json(name = "achievement_info") val achievementInfo: List<VodImageMetaData>? = listOf()
    ) {
        // totalcam and show_tip_duration are strings defaulting to "0", so callers must parse them
        // before using them as numbers, and the camera list is read from the item key.
        @JsonClass(generateAdapter = true)
        data class MultiCamInfo(
            @Json(name = "btntip_ok") val btnTipOk: String? = "",
            @Json(name = "btntip_info") val btnTipInfo: String? = "",
            @Json(name = "show_tip_title") val showTipTitle: String? = "",
            @Json(name = "btntip_down") val btnTipDown: String? = "",
            @Json(name = "btntip_back_forward") val btnTipBackForward: String? = "",
            @Json(name = "btntip_back_forward_in_multiview") val btnTipBackForwardInMultiview: String? = "",
            @Json(name = "show_tip_duration") val showTipDuration: String? = "0",
            @Json(name = "totalcam") val totalCam: String? = "0",
            @Json(name = "item") val listMultiCams: List<MultiCam>? = listOf()
        )

        // Each camera entry pairs a full stream with a mosaic stream, and each defaults to an
        // empty MultiCamStreamData when its key is absent.
        @JsonClass(generateAdapter = true)
        data class MultiCam(
            @Json(name = "full") val full: MultiCamStreamData? = MultiCamStreamData(),
            @Json(name = "mosaic") val mosaic: MultiCamStreamData? = MultiCamStreamData(),
        )

        // Repeats the playback fields of Data for a single camera and reuses StreamProfile and
        // Resolution, so each camera's stream settings have the same shape as the main event's.
        @JsonClass(generateAdapter = true)
        data class MultiCamStreamData(
            @Json(name = "source_provider") val sourceProvider: String? = "",
            @Json(name = "low_latency") val lowLatency: String? = "",
            @Json(name = "title") val title: String? = "",
            @Json(name = "id") val id: String? = "",
            @Json(name = "multicast") val multicast: String? = "",
            @Json(name = "verimatrix") val verimatrix: String? = "",
            @Json(name = "drm_type") val drmType: String? = "",
            @Json(name = "multicast_vo") val multicastVo: String? = "",
            @Json(name = "stream_profiles") val streamProfiles: List<StreamProfile>? = listOf(),
            @Json(name = "resolution") val resolution: Resolution? = Resolution(),
            @Json(name = "auto_profile") val autoProfile: String? = ""
        )

        // Each multi_audio entry holds only a name string.
        @JsonClass(generateAdapter = true)
        data class AudioInfo(
            @Json(name = "audio_name") val audioName: String? = "",
        )

        // Each image value is a plain string, and an absent key gives an empty string, not null.
        @JsonClass(generateAdapter = true)
        data class Image(
            @Json(name = "portrait") val portrait: String? = "",
            @Json(name = "landscape") val landscape: String? = "",
            @Json(name = "landscape_title") val landscapeTitle: String? = "",
            @Json(name = "title") val title: String? = "",
        )

        // Price, name and plan all arrive as strings, so the price is not numeric until a caller
        // converts it.
        @JsonClass(generateAdapter = true)
        data class Payment(
            @Json(name = "require_vip_price") val requireVipPrice: String? = "",
            @Json(name = "require_vip_name") val requireVipName: String? = "",
            @Json(name = "require_vip_plan") val requireVipPlan: String? = "",
        )

        // Both sizes are strings defaulting to "0", so a missing resolution parses as 0 by 0.
        @JsonClass(generateAdapter = true)
        data class Resolution(
            @Json(name = "max_height") val maxHeight: String? = "0",
            @Json(name = "max_width") val maxWidth: String? = "0",
        )

        // A profile without a require_payment key reads as "0", which is the same as an explicit
        // "0".
        @JsonClass(generateAdapter = true)
        data class StreamProfile(
            @Json(name = "manifest_id") val manifestId: String? = "",
            @Json(name = "name") val name: String? = "",
            @Json(name = "description") val description: String? = "",
            @Json(name = "require_payment") val requirePayment: String? = "0",
        )
        // Here require_login is an Int rather than a string flag. require_vip_plan maps to a list
        // of strings, while Payment maps the same key to a single string.
        @JsonClass(generateAdapter = true)
        data class Birate(
            @Json(name = "require_login") val requireLogin: Int? = 0,
            @Json(name = "_id") val bitrateId: String? = "",
            @Json(name = "name") val name: String? = "",
            @Json(name = "require_vip_plan") val requirePlans: List<String>? = listOf()
        )
    }
}
