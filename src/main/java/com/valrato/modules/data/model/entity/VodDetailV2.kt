/*
 * Maps the JSON keys of a video detail payload to Kotlin properties so that Moshi can parse the
 * whole payload into one object graph. VodDetailV2 is the root, and its nested classes are filled
 * from sub-objects and arrays of the same payload. Each class has Moshi generate its adapter at
 * build time, so a property can be renamed safely as long as its @Json name stays the same.
 * Defaults apply only when a key is missing: a key sent as explicit null sets a nullable property
 * to null.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.playos.Block
import com.valrato.modules.data.model.remote.TrackingData

/**
 * Flag-like fields such as drm, enableAds, isKid and isComingSoon default to "0", and episodeType
 * defaults to "-1", so callers compare strings rather than booleans. The var properties
 * (episodeBlockTitle, overlayLogo, isTvod, isVip and trailerInfo) can be reassigned after parsing.
 * If payment or trailerInfo is absent from the payload, it becomes an empty instance rather than
 * null.
 */
@JsonClass(generateAdapter = true)
data class VodDetailV2(
    @Json(name = "id")
    val id: String? = "",
    @Json(name = "ref_id")
    val refId: String? = "",
    @Json(name = "title")
    val title: String? = "",
    @Json(name = "description")
    val description: String? = "",
    @Json(name = "short_description")
    val shortDescription: String? = "",
    @Json(name = "meta_data")
    val metaData: List<String>? = emptyList(),
    @Json(name = "highlighted_info")
    val highlightedInfo: List<VodImageMetaData>? = emptyList(),
    @Json(name = "achievement_info")
    val achievementInfo: List<VodImageMetaData>? = emptyList(),
    @Json(name = "image")
    val image: ImageUrls? = null,
    @Json(name = "duration")
    val duration: String? = "",
    @Json(name = "countries")
    val countries: String? = "",
    @Json(name = "genres")
    val genres: List<String>? = emptyList(),
    @Json(name = "episode_total")
    val episodeTotal: String? = "",
    @Json(name = "episode_current")
    val episodeCurrent: String? = "",
    @Json(name = "episodes")
    val episodes: List<Episode>? = emptyList(),
    @Json(name = "episode_block_title")
    var episodeBlockTitle: String? = "",
    @Json(name = "drm")
    val drm: String? = "0",
    @Json(name = "source_provider")
    val sourceProvider: String? = "",
    @Json(name = "episode_type")
    val episodeType: String? = "-1",
    @Json(name = "app_id")
    val appId: String? = "",
    @Json(name = "maturity_rating")
    val maturityRating: MaturityRating? = null,
    @Json(name = "enable_report")
    val enableReport: String? = "0",
    @Json(name = "tracking")
    val tracking: TrackingData? = null,
    @Json(name = "is_kid")
    val isKid: String? = "0",
    @Json(name = "blocks")
    val blocks: List<Block>? = emptyList(),
    @Json(name = "enable_ads")
    val enableAds: String? = "0",
    @Json(name = "website_url")
    val webUrl: String? = "",
    @Json(name = "payment")
    val payment: Payment? = Payment(),
    @Json(name = "is_coming_soon")
    val isComingSoon: String? = "0",
    @Json(name = "structures")
    val structureIds: List<String>? = emptyList(),
    @Json(name = "overlay_logo")
    var overlayLogo: String? = "",
    @Json(name = "is_tvod")
    var isTvod: String? = "",
    @Json(name = "is_vip")
    var isVip: String? = "",
    @Json(name = "trailer_info")
    var trailerInfo: TrailerInfo? = TrailerInfo(),
    @Json(name = "shoppertainment")
    val shoppertainment: String? = ""
) {
    // The property names differ from the JSON keys: require_vip_plan fills id, require_vip_name
    // fills name and require_vip_price fills price.
    @JsonClass(generateAdapter = true)
    data class Payment(
        @Json(name = "require_vip_plan")
        val id: String? = "",
        @Json(name = "require_vip_name")
        val name: String? = "",
        @Json(name = "require_vip_price")
        val price: String? = "")

    // Every field here is an optional string, and a missing maturity_rating object leaves the
    // parent's maturityRating null.
    @JsonClass(generateAdapter = true)
    data class MaturityRating(
        @Json(name = "value")
        val value: String? = "",
        @Json(name = "prefix")
        val prefix: String? = "",
        @Json(name = "position")
        val position: String? = "",
        @Json(name = "advisories")
        val advisories: String? = ""
    )

    // id is the only non-null field, so the generated adapter rejects an episode whose id is JSON
    // null, while a missing id becomes "". refEpisodeId defaults to null instead of "", and
    // duration defaults to "0". duration_s is a separate key that is read into durationS.
    @JsonClass(generateAdapter = true)
    data class Episode(
        @Json(name = "id")
        val id: String = "",
        @Json(name = "real_episode_id")
        val realEpisodeId: String? = "",
        @Json(name = "thumb")
        val thumb: String? = "",
        @Json(name = "title")
        val title: String? = "",
        @Json(name = "ref_episode_id")
        val refEpisodeId: String? = null,
        @Json(name = "ribbon_episode")
        val ribbonEpisode: String? = "",
        @Json(name = "auto_profile")
        val autoProfile: String? = "",
        @Json(name = "timeline_img")
        val timelineImg: String? = "",
        @Json(name = "description")
        val description: String? = "",
        @Json(name = "is_preview")
        val isPreview: String? = "",
        @Json(name = "duration_s")
        val durationS: String? = "",
        @Json(name = "is_latest")
        val isLatest: String? = "",
        @Json(name = "is_vip")
        val isVip: String? = "",
        @Json(name = "duration")
        val duration: String? = "0"
    )

    // Holds two image URLs, and any key that is absent becomes an empty string.
    @JsonClass(generateAdapter = true)
    data class ImageUrls(
        @Json(name = "landscape")
        val landscape: String? = "",
        @Json(name = "title")
        val title: String? = ""
    )

    // A payload without trailer_info still yields an instance here, with url set to "".
    @JsonClass(generateAdapter = true)
    data class TrailerInfo(
        @Json(name = "url")
        val url: String? = ""
    )
}
