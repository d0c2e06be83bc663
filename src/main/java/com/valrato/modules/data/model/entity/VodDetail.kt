/*
 * Holds the Moshi-parsed model of one content detail payload, with no methods of its own. The
 * generated adapters read each JSON key named in @Json and build a tree: VodDetail carries flat
 * metadata plus lists of Episode, RelatedVod, SeasonVod and DetailActor, and single Payment,
 * ClassifyContent and TrackingData objects. A Kotlin default applies only when a key is absent,
 * while an explicit JSON null is kept as null for nullable fields. Callers must therefore handle
 * both the default and null for nearly every field.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.remote.TrackingData

/**
 * Root of the tree, decoded by the Moshi codegen adapter. Flag-like fields use three JSON types:
 * Int (sub, dub, is_vip, enable_ads), Boolean (verimatrix, is_tvod, is_anthology) and String
 * (is_new, is_coming_soon, enable_report, is_kid). The payload must send the matching type,
 * because Moshi throws instead of converting, for example a Boolean sent where an Int is declared.
 * id is the only non-null field here: a missing "_id" gives "", but "_id": null fails the parse.
 * For example, {"_id":"a1","sub":1} yields isSub 1 and des "", while
 * {"_id":"a1","description":null} yields des null. overlayLogo and shortDescription are var, so
 * changing them after parsing also changes equals and hashCode. genres is typed with
 * SeasonVod.Genre, and payment and trackingData default to empty instances rather than null when
 * their keys are missing.
 */
@JsonClass(generateAdapter = true)
data class VodDetail(
    @Json(name = "_id")
    val id: String = "",

    @Json(name = "description")
    val des: String? = "",

    @Json(name = "title_origin")
    val titleEnglish: String? = "",

    @Json(name = "title_vie")
    val titleVietnam: String? = "",

    @Json(name = "thumb")
    val horizontalImage: String? = "",

    @Json(name = "banner_thumb")
    val horizontalImageBackup: String? = "",

    @Json(name = "verimatrix")
    val isVerimatrix: Boolean? = false,

    @Json(name = "overlay_logo")
    var overlayLogo: String? = "",

    @Json(name = "short_description")
    var shortDescription: String? = "",

    @Json(name = "app_id")
    val appId: String? = "",

    @Json(name = "content_image_type")
    val contentType: String? = "",

    @Json(name = "list_structure_name")
    val structureNames: List<String>? = emptyList(),

    @Json(name = "list_structure_id")
    val structureIds: List<String>? = emptyList(),

    @Json(name = "nation")
    val nation: String? = "",

    @Json(name = "source_provider")
    val sourceProvider: String? = "",

    @Json(name = "type")
    val type: String? = "",

    @Json(name = "website_url")
    val webUrl: String? = "",

    @Json(name = "enable_ads")
    val enableAds: Int? = 0,

    @Json(name = "avrg_duration")
    val avgrDuration: String? = "",

    @Json(name = "movie_release_date")
    val releaseDate: String? = "",

    @Json(name = "age_min")
    val minAge: Int? = 0,

    @Json(name = "is_new")
    val isNew: String? = "",

    @Json(name = "ribbon_payment")
    val ribbonPayment: String? = null,

    @Json(name = "maturity_rating")
    val classifyContent: ClassifyContent? = null,

    @Json(name = "ref_id")
    val refId: String? = "",

    @Json(name = "sub")
    val isSub: Int? = 0,

    @Json(name = "dub")
    val isDub: Int? = 0,

    @Json(name = "episode_current")
    val episodeCurrent: Int? = 0,

    @Json(name = "episode_total")
    val episodeTotal: Int? = 0,

    @Json(name = "episode_type")
    val episodeType: Int? = 0,

    @Json(name = "episode_title_type")
    val episodeTitleType: Int? = 0,

    @Json(name = "episodes")
    val episodes: List<Episode>? = emptyList(),

    @Json(name = "is_anthology")
    val isAnthology: Boolean? = false,

    @Json(name = "related_videos")
    val relatedVods: List<RelatedVod>? = emptyList(),

    @Json(name = "link_videos")
    val seasonVods: List<SeasonVod>? = emptyList(),

    @Json(name = "is_tvod")
    val isTvod: Boolean? = false,

    @Json(name = "is_vip")
    val isVip: Int? = 0,

    @Json(name = "payment")
    val payment: Payment? = Payment(),

    @Json(name = "actors")
    val actors: List<String>? = emptyList(),

    @Json(name = "actors_detail")
    val detailActors: List<DetailActor>? = emptyList(),

    @Json(name = "directors")
    val directors: List<String>? = emptyList(),

    @Json(name = "tags_genre")
    val genres: List<SeasonVod.Genre>? = null,

    @Json(name = "title_image")
    val titleImage: String? = null,

    @Json(name = "is_coming_soon")
    val isComingSoon: String? = "0",

    @Json(name = "meta_data")
    val metaData: List<String>? = emptyList(),

    @Json(name = "priority_tag")
    val priorityTag: String? = "",

    @Json(name = "added_episode_total")
    val addedEpisodeTotal: String? = "0",

    @Json(name = "enable_report")
    val enableReport: String? = "0",

    @Json(name = "tracking")
    val trackingData: TrackingData? = TrackingData(),

    @Json(name = "is_kid")
    val isKid: String? = "",
) {
    // One entry of VodDetail.episodes. Two VIP-related keys map to different types:
    // "is_required_vip" is a Boolean in isVip, and "is_vip" is a String in isVipUser, so the two
    // are read independently. Numeric-looking values such as duration, timeWatched and isLasted
    // are Strings defaulting to "0", while durations defaults to "". Callers that need numbers
    // must parse them and handle "" or null. resolution defaults to a Resolution() instance when
    // absent, but it becomes null if the JSON sends null.
    @JsonClass(generateAdapter = true)
    data class Episode(
        @Json(name = "_id")
        val id: String = "",

        @Json(name = "title")
        val title: String? = "",

        @Json(name = "description")
        val des: String? = "",

        @Json(name = "standing_img")
        val verticalImage: String? = "",

        @Json(name = "thumb")
        val horizontalImage: String? = "",

        @Json(name = "timeline_img")
        val thumbnailUrl: String? = "",

        @Json(name = "ribbon_episode")
        val ribbonEpisode: String? = "",

        @Json(name = "is_required_vip")
        val isVip: Boolean? = false,

        @Json(name = "is_trailer")
        val isTrailer: Int? = 0,

        @Json(name = "duration")
        val duration: String? = "0",

        @Json(name = "duration_s")
        val durations: String? = "",

        @Json(name = "time_watched")
        val timeWatched: String? = "0",

        @Json(name = "stream_profiles")
        val streamProfiles: List<StreamProfile>? = emptyList(),

        @Json(name = "resolution")
        val resolution: Resolution? = Resolution(),

        @Json(name = "is_latest")
        val isLasted: String? = "0",

        @Json(name = "auto_profile")
        val autoProfile: String? = "",

        @Json(name = "real_episode_id")
        val episodeId: String? = "",

        @Json(name = "ref_episode_id")
        val refEpisodeId: String? = "",

        @Json(name = "is_preview")
        val isPreview: String? = "",

        @Json(name = "is_vip")
        val isVipUser: String? = "",
    ) {
        // A playable profile listed in Episode.streamProfiles. All four fields are nullable
        // Strings. requirePayment is a String flag that defaults to "0", so comparisons must be
        // made against string values, not numbers or booleans.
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

        // Maximum frame size, with both dimensions kept as Strings that default to "0". A caller
        // computing an aspect ratio from these must parse them and guard against "0", "" and null
        // to avoid dividing by zero.
        @JsonClass(generateAdapter = true)
        data class Resolution(
            @Json(name = "max_height")
            val maxHeight: String? = "0",

            @Json(name = "max_width")
            val maxWidth: String? = "0"
        )

        // Nested in Episode with the keys _id, name, require_login and require_vip_plan.
        // requireLogin is an Int flag defaulting to 0. requirePlans is a list that defaults to
        // empty when the key is absent and becomes null only on an explicit JSON null.
        @JsonClass(generateAdapter = true)
        data class Bitrate(
            @Json(name = "_id")
            val id: String? = "",

            @Json(name = "name")
            val name: String? = "",

            @Json(name = "require_login")
            val requireLogin: Int? = 0,

            @Json(name = "require_vip_plan")
            val requirePlans: List<String>? = emptyList(),
        )
    }

    // Payment requirement for the whole title. id comes from "require_vip_plan" and is non-null,
    // so "require_vip_plan": null makes the entire VodDetail parse fail, while a missing key gives
    // "". price is a String, so any numeric use requires parsing.
    @JsonClass(generateAdapter = true)
    data class Payment(
        @Json(name = "require_vip_plan")
        val id: String = "",

        @Json(name = "require_vip_name")
        val name: String? = "",

        @Json(name = "require_vip_price")
        val price: String? = "",
    )

    // Built from the "maturity_rating" object. It defaults to null in VodDetail rather than to an
    // empty instance, so callers must null-check it before reading position, prefix, advisories or
    // value.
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

    // Has the same two keys as RelatedVod.Genre and SeasonVod.Genre, but the three are distinct
    // types. A list of one cannot be assigned to another without mapping each element.
    @JsonClass(generateAdapter = true)
    data class Genre(
        @Json(name = "id")
        val id: String? = "",

        @Json(name = "name")
        val name: String? = ""
    )

    // Structured actor entry from "actors_detail". It is parsed separately from the plain "actors"
    // string list, and nothing in this model keeps the two lists aligned by index or count.
    @JsonClass(generateAdapter = true)
    data class DetailActor(
        @Json(name = "_id")
        val id: String? = "",

        @Json(name = "avatar")
        val avatar: String? = "",

        @Json(name = "full_name")
        val name: String? = "",

        @Json(name = "description")
        val des: String? = "",
    )

    // Item in VodDetail.relatedVods. id is non-null, so "_id": null fails the parse. Unlike
    // VodDetail, ageMin is a String here rather than an Int. playDirect, metaData and priorityTag
    // default to null, not to empty values, so absent and null look the same for them. genres uses
    // the nested RelatedVod.Genre.
    @JsonClass(generateAdapter = true)
    data class RelatedVod(
        @Json(name = "_id")
        val id: String = "",

        @Json(name = "content_image_type")
        val contentType: String? = "",

        @Json(name = "source_provider")
        val sourceProvider: String? = "",

        @Json(name = "description")
        val des: String? = "",

        @Json(name = "ribbon_partner")
        val ribbonPartner: String? = "",

        @Json(name = "ribbon_payment")
        val ribbonPayment: String? = "",

        @Json(name = "ribbon_age")
        val ribbonAge: String? = "",

        @Json(name = "thumb")
        val horizontalImage: String? = "",

        @Json(name = "standing_thumb")
        val verticalImage: String? = "",

        @Json(name = "title_origin")
        val titleEnglish: String? = "",

        @Json(name = "title_vie")
        val titleVietnam: String? = "",

        @Json(name = "trailer")
        val trailer: String? = "",

        @Json(name = "is_new")
        val isNew: String? = "",

        @Json(name = "movie_release_date")
        val releaseDate: String? = "",

        @Json(name = "age_min")
        val ageMin: String? = "",

        @Json(name = "avrg_duration")
        val avgDuration: String? = "",

        @Json(name = "tags_genre")
        val genres: List<Genre>? = null,

        @Json(name = "nation")
        val nation: String? = "",

        @Json(name = "is_play")
        val playDirect: String? = null,

        @Json(name = "meta_data")
        val metaData: List<String>? = null,

        @Json(name = "priority_tag")
        val priorityTag: String? = null,

        @Json(name = "poster_overlays")
        val posterOverlays: List<PosterOverlay>? = emptyList(),
    ) {
        // Genre type used only by RelatedVod.genres. It is decoded from an object with "id" and
        // "name", both nullable Strings defaulting to "".
        @JsonClass(generateAdapter = true)
        data class Genre(
            @Json(name = "id")
            val id: String? = "",

            @Json(name = "name")
            val name: String? = ""
        )
    }

    // Item in VodDetail.seasonVods, read from "link_videos". Unlike RelatedVod, its id is
    // nullable, so "_id": null parses to null instead of failing. ageMin is a String, and
    // playDirect and genres default to null.
    @JsonClass(generateAdapter = true)
    data class SeasonVod(
        @Json(name = "_id")
        val id: String? = "",

        @Json(name = "thumb")
        val horizontalImage: String? = "",

        @Json(name = "title_origin")
        val titleOrigin: String? = "",

        @Json(name = "title_vie")
        val titleVie: String? = "",

        @Json(name = "source_provider")
        val sourceProvider: String? = "",

        @Json(name = "is_new")
        val isNew: String? = "",

        @Json(name = "movie_release_date")
        val releaseDate: String? = "",

        @Json(name = "age_min")
        val ageMin: String? = "",

        @Json(name = "avrg_duration")
        val avgDuration: String? = "",

        @Json(name = "tags_genre")
        val genres: List<Genre>? = null,

        @Json(name = "nation")
        val nation: String? = "",

        @Json(name = "is_play")
        val playDirect: String? = null,

        @Json(name = "poster_overlays")
        val posterOverlays: List<PosterOverlay>? = emptyList(),
    ) {
        /**
         * Genre type shared by SeasonVod.genres and VodDetail.genres, so both lists hold the same
         * element class. It is decoded from "id" and "name", both nullable Strings defaulting to
         * "".
         */
        @JsonClass(generateAdapter = true)
        data class Genre(
            @Json(name = "id")
            val id: String? = "",

            @Json(name = "name")
            val name: String? = ""
        )
    }
}
