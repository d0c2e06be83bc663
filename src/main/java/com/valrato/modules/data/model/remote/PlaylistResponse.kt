/*
 * Describes the JSON shape of a playlist reply so that Moshi can parse it. An envelope of code and
 * msg wraps one Data object, and its videos list holds Video entries, each with its stream
 * profiles, resolution and maturity rating. Every property is nullable and has a default. An
 * absent key yields the default, while an explicit JSON null yields null, so callers must handle
 * both. Most flags and counts arrive as strings, such as "0", rather than as numbers or booleans.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.VodImageMetaData

/**
 * Top-level envelope. When the reply omits them, code falls back to 0, msg to an empty string and
 * data to null.
 */
@JsonClass(generateAdapter = true)
data class PlaylistResponse(
    @Json(name = "code")
    val code: Int? = 0,

    @Json(name = "msg")
    val msg: String? = "",

    @Json(name = "data")
    val data: Data? = null,



    ) {
    /**
     * Filled from a video's "maturity_rating" object. All four parts are plain strings and are
     * empty when their keys are absent.
     */
    @JsonClass(generateAdapter = true)
    data class ClassifyContent(
        @Json(name = "position")
        val position: String? = "",
        @Json(name = "prefix")
        val prefix: String? = "",
        @Json(name = "advisories")
        val advisories: String? = "",
        @Json(name = "value")
        val value: String? = "",
    )

    /**
     * Playlist details. Some Kotlin names differ from their JSON keys: des reads "description",
     * releaseDate reads "release", totalVideo reads "total" (kept as a string, not an Int) and
     * trackingData reads "tracking". When keys are missing, enableReport falls back to "0",
     * trackingData to a newly built TrackingData and highlightedInfo to an empty list.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "id")
        val id: String? = "",

        @Json(name = "title")
        val title: String? = "",

        @Json(name = "description")
        val des: String? = "",

        @Json(name = "background")
        val background: String? = "",

        @Json(name = "release")
        val releaseDate: String? = "",

        @Json(name = "total")
        val totalVideo: String? = "",

        @Json(name = "videos")
        val videos: List<Video>? = null,

        @Json(name = "meta_data")
        val metaData: List<String>? = null,

        @Json(name = "priority_tag")
        val priorityTag: String? = "",

        @Json(name = "ref_id")
        val refId: String? = "",

        @Json(name = "enable_report")
        val enableReport: String? = "0",

        @Json(name = "tracking")
        val trackingData: TrackingData? = TrackingData(),

        @Json(name = "is_kid")
        val isKid: String? = "",

        @Json(name = "highlighted_info")
        val highlightedInfo: List<VodImageMetaData>? = listOf(),

        @Json(name = "image")
        val image : ImageUrls? = null
    )

    /**
     * Only the "title" key of the "image" object is mapped, and the adapter skips any other keys
     * there.
     */
    @JsonClass(generateAdapter = true)
    data class ImageUrls(
        @Json(name = "title")
        val title: String? = "",
    )


    /**
     * One playlist entry. Note the two durations: duration holds "duration_s" while durationNumber
     * holds "duration". Other renamed keys are isLasted from "is_latest", refItemId from "ref_id",
     * backgroundAudio from "audio_img" and classifyContent from "maturity_rating". isNew, isLasted
     * and addedEpisodeTotal default to "0". priorityTag defaults to null, unlike the empty string
     * in Data, and resolution defaults to a Resolution of "0" by "0".
     */
    @JsonClass(generateAdapter = true)
    data class Video(
        @Json(name = "id")
        val id: String? = "",

        @Json(name = "episode_id")
        val episodeId: String? = "",

        @Json(name = "is_new")
        val isNew: String? = "0",

        @Json(name = "title")
        val title: String? = "",

        @Json(name = "landscape")
        val landscape: String? = "",

        @Json(name = "country")
        val country: String? = "",

        @Json(name = "release")
        val releaseDate: String? = "",

        @Json(name = "duration_s")
        val duration: String? = "",

        @Json(name = "age_rating")
        val age: String? = "",

        @Json(name = "timeline_img")
        val thumbUrl: String? = "",

        @Json(name = "stream_profiles")
        val streamProfiles: List<StreamProfile>? = null,

        @Json(name = "resolution")
        val resolution: Resolution? = Resolution(),

        @Json(name = "auto_profile")
        val autoProfile: String? = "",

        @Json(name = "duration")
        val durationNumber: String? = "",

        @Json(name = "time_watched")
        val timeWatched: String? = "",

        @Json(name = "meta_data")
        val metaData: List<String>? = null,

        @Json(name = "priority_tag")
        val priorityTag: String? = null,

        @Json(name = "is_latest")
        val isLasted: String? = "0",

        @Json(name = "added_episode_total")
        val addedEpisodeTotal: String? = "0",

        @Json(name = "verimatrix")
        val isVerimatrix: String? = "",

        @Json(name = "maturity_rating")
        val classifyContent: ClassifyContent? = null,

        @Json(name = "overlay_logo")
        val overlayLogo: String? = "",

        @Json(name = "real_episode_id")
        val realEpisodeId: String? = "",

        @Json(name = "app_id")
        val appId: String? = "",

        @Json(name = "ref_id")
        val refItemId: String? = "",

        @Json(name = "ref_episode_id")
        val refEpisodeId: String? = "",

        @Json(name = "audio")
        val audio: String? = "",

        @Json(name = "audio_img")
        val backgroundAudio: String? = ""






    )

    /**
     * requirePayment is a string flag that defaults to "0", and manifestId reads "manifest_id".
     */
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



    /**
     * Both dimensions are strings that default to "0", so callers must parse them before any
     * numeric use.
     */
    @JsonClass(generateAdapter = true)
    data class Resolution(
        @Json(name = "max_height")
        val maxHeight: String? = "0",

        @Json(name = "max_width")
        val maxWidth: String? = "0"
    )

    /**
     * id comes from "_id". requiredLogin is an Int defaulting to 0, unlike the string flags
     * elsewhere, and requiredVipPlan stays null when absent.
     */
    @JsonClass(generateAdapter = true)
    data class Url(
        @Json(name = "_id")
        val id: String? = "",

        @Json(name = "name")
        val name: String? = "",

        @Json(name = "require_login")
        val requiredLogin: Int? = 0,

        @Json(name = "require_vip_plan")
        val requiredVipPlan: List<String>?= null,
    )


}
