/*
 * Describes one content item of a highlight block, used both as a Moshi JSON model and as a Room
 * row in the HighLightRecommend table. Moshi's generated adapter fills the constructor from the
 * server keys named in each @Json, and Room stores the same properties in the columns named in
 * each @ColumnInfo. The nested types are JSON shapes that are each kept inside a single column of
 * the row. Two properties are skipped by Moshi and have to be assigned after parsing and before
 * the row is written, because one of them is part of the primary key. Nearly every value, flags
 * and numbers included, is held as a nullable string.
 */
package com.valrato.modules.data.model.entity.playos

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.PosterOverlay

/**
 * The primary key pairs id with highlight_block_id, so the same item can be stored once per block,
 * and any row whose highlightBlockId was never set shares the empty default. With the generated
 * adapter, a missing key takes the Kotlin default, while an explicit JSON null on a nullable
 * property yields null, not the default. For the non-null id, a missing key gives "" but an
 * explicit null throws a JsonDataException. Several Kotlin names differ from their keys
 * (playDirect reads is_play, idBitrates reads profile_trailer, ribbonsInformation reads
 * highlighted_info), so match data by the key.
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = "HighLightRecommend", primaryKeys = ["id", "highlight_block_id"])
data class BlockItem(
    @Json(name = "id")
    @ColumnInfo(name = "id")
    val id: String = "",

    @Json(name = "title")
    @ColumnInfo(name = "title")
    val title: String? = "",

    @Json(name = "title_page")
    @ColumnInfo(name = "title_page")
    val titlePage: String? = "",

    @Json(name = "is_play")
    @ColumnInfo(name = "is_play")
    val playDirect: String? = "",

    @Json(name = "time_watched")
    @ColumnInfo(name = "time_watched")
    val timeWatched: String? = "",

    @Json(name = "begin_time")
    @ColumnInfo(name = "begin_time")
    val startTime: String? = "",

    @Json(name = "end_time")
    @ColumnInfo(name = "end_time")
    val endTime: String? = "",

    @Json(name = "is_dynamic")
    @ColumnInfo(name = "is_dynamic")
    val isDynamic: String? = "",

    @Json(name = "type")
    @ColumnInfo(name = "type")
    val type: String? = "",

    @Json(name = "is_new")
    @ColumnInfo(name = "is_new")
    val isNew: String? = "",

    @Json(name = "image")
    @ColumnInfo(name = "image")
    val image: Image? = Image(),

    @Json(name = "detail")
    @ColumnInfo(name = "detail")
    val detail: Detail? = Detail(),

    @Json(name = "labels")
    @ColumnInfo(name = "labels")
    val label: List<Label>? = emptyList(),

    @Json(name = "refer_structure_type")
    @ColumnInfo(name = "refer_structure_type")
    val referStructureType: String? = "",

    @Json(name = "comment_type")
    @ColumnInfo(name = "comment_type")
    val commentType: String? = "",

    @Json(name = "highlight_id")
    @ColumnInfo(name = "highlight_id")
    val highlightId: String? = "",

    @Json(name = "channel_name")
    @ColumnInfo(name = "channel_name")
    val channelName: String? = "",

    @Json(name = "show_icon_timeshift")
    @ColumnInfo(name = "show_icon_timeshift")
    val showTimeShift: String? = "",

    @Json(name = "timeshift_limit")
    @ColumnInfo(name = "timeshift_limit")
    val timeShiftLimit: String? = "",

    @Json(name = "id_trailer")
    @ColumnInfo(name = "id_trailer")
    val idTrailer: String? = "",

    @Json(name = "profile_trailer")
    @ColumnInfo(name = "profile_trailer")
    val idBitrates: List<String>? = emptyList(),

    @Json(name = "is_trailer")
    @ColumnInfo(name = "is_trailer")
    val isTrailer: String? = "0",

    @Json(name = "is_subscribed")
    @ColumnInfo(name = "is_subscribed")
    val isSubscribed: String? = "",

    @Json(name = "playlist_total")
    @ColumnInfo(name = "playlist_total")
    val totalVideoInPlaylist: String? = "",

    @Json(name = "is_premier")
    @ColumnInfo(name = "is_premier")
    val isPremier: String? = "",

    @Json(name = "is_multicam")
    @ColumnInfo(name = "is_multicam")
    val isMulticam: String? = "",

    @Json(name = "label_event")
    @ColumnInfo(name = "label_event")
    val labelEvent: String? = "",

    @Json(name = "random_position")
    @ColumnInfo(name = "random_position")
    val randomPosition: String? = "",

    @Json(name = "app_id")
    @ColumnInfo(name = "app_id")
    val appId: String? = "",

    @Json(name = "pin")
    @ColumnInfo(name = "pin")
    val pin: String? = "1",

    @Json(name = "livetv_info")
    @ColumnInfo(name = "livetv_info")
    val liveTvInformation: LiveTvInformation? = LiveTvInformation(),

    @Json(name = "poster_overlays")
    @ColumnInfo(name = "poster_overlays")
    val posterOverlays: List<PosterOverlay>? = emptyList(),

    @Json(name = "auto_profile")
    @ColumnInfo(name = "auto_profile")
    val autoProfile: String? = "",

    @Json(ignore = true)
    @ColumnInfo(name = "highlight_block_id")
    var highlightBlockId: String = "",

    @Json(ignore = true)
    @ColumnInfo(name = "is_recommend_data")
    var isRecommendData: String = "0",

    @Json(name = "highlighted_info")
    @ColumnInfo(name = "highlighted_info")
    val ribbonsInformation: List<RibbonInformation>? = emptyList(),

    @Json(name = "trailer_info")
    @ColumnInfo(name = "trailer_info")
    val trailerInformation: TrailerInformation? = TrailerInformation(),

    @Json(name = "itm")
    @ColumnInfo(name = "itm")
    val itm: String? = "",

    @Json(name = "achievement_info")
    @ColumnInfo(name = "achievement_info")
    val achievementInfo: List<RibbonInformation>? = emptyList()
) {
    // Holds the image variants per layout. horizontal and horizontal_title read the landscape keys
    // and vertical reads portrait. Every field falls back to an empty string when its key is
    // absent, so callers check for emptiness as well as null.
    @JsonClass(generateAdapter = true)
    data class Image(
        @Json(name = "title")
        val title: String? = "",

        @Json(name = "landscape")
        val horizontal: String? = "",

        @Json(name = "landscape_title")
        val horizontal_title: String? = "",

        @Json(name = "portrait")
        val vertical: String? = "",

        @Json(name = "icon_states")
        val iconStates: String? = ""
    )

    // Only people defaults to null, while every other list defaults to empty. Callers must
    // therefore handle a null people list even when the key is simply missing. appForceUpdate
    // defaults to "0" rather than "", so a missing key still gives a parseable number.
    @JsonClass(generateAdapter = true)
    data class Detail(
        @Json(name = "release")
        @ColumnInfo
        val release: String? = "",

        @Json(name = "duration_i")
        val durationNumber: String? = "",

        @Json(name = "duration_s")
        val duration: String? = "",

        @Json(name = "category")
        val category: String? = "",

        @Json(name = "country")
        val country: String? = "",

        @Json(name = "age_rating")
        val age: String? = "",

        @Json(name = "description")
        val des: String? = "",

        @Json(name = "people")
        val people: List<People>? = null,

        @Json(name = "short_description")
        val shortDes: String? = "",

        @Json(name = "app_force_update")
        val appForceUpdate: String? = "0",

        @Json(name = "app_latest_version")
        val appLatestVersion: String? = "",

        @Json(name = "app_upgrade_file")
        val appUpgradeFile: String? = "",

        @Json(name = "meta_data")
        val metaData: List<String>? = emptyList(),

        @Json(name = "priority_tag")
        val priorityTag: String? = ""

    ) {
        // Each person entry is fully optional. No field acts as a key, so duplicate entries stay
        // in the list in server order.
        @JsonClass(generateAdapter = true)
        data class People(
            @Json(name = "id")
            val id: String? = "",

            @Json(name = "image")
            val image: String? = "",

            @Json(name = "name")
            val name: String? = "",

            @Json(name = "type")
            val type: String? = ""
        )
    }

    // Pairs a position with a url, both kept as raw text with an empty default.
    @JsonClass(generateAdapter = true)
    data class Label(
        @Json(name = "position")
        val position: String? = "",

        @Json(name = "url")
        val url: String? = ""
    )

    // When livetv_info is absent, the parent default builds this object, and its own default
    // builds a Resolution, so defaults reach all the way down. An explicit JSON null at either
    // level stops that chain, and the value is null there instead.
    @JsonClass(generateAdapter = true)
    data class LiveTvInformation(
        @Json(name = "low_latency")
        val lowLatency: String? = "",

        @Json(name = "auto_profile")
        val autoProfile: String? = "",

        @Json(name = "verimatrix")
        val verimatrix: String? = "",

        @Json(name = "source_provider")
        val sourceProvider: String? = "",

        @Json(name = "overlay_logo")
        val overlayLogo: String? = "",

        @Json(name = "multicast")
        val multicast: String? = "",

        @Json(name = "multicast_vo")
        val multicastVo: String? = "",

        @Json(name = "drm_type")
        val drmType: String? = "",

        @Json(name = "resolution")
        val resolution: Resolution? = Resolution()
    )

    // Both bounds are strings that default to "0" instead of "". A missing key therefore still
    // converts with toInt, giving 0, while any other text has to be validated by the caller.
    @JsonClass(generateAdapter = true)
    data class Resolution(
        @Json(name = "max_height")
        val maxHeight: String? = "0",

        @Json(name = "max_width")
        val maxWidth: String? = "0"
    )

    // Shared by two parent lists, the highlighted_info and achievement_info keys, so a change here
    // alters the parsing and the stored column of both. count and avgRate are text and are not
    // checked as numbers.
    @JsonClass(generateAdapter = true)
    data class RibbonInformation(
        @Json(name = "content")
        val content: String? = "",

        @Json(name = "type")
        val type: String? = "",

        @Json(name = "count")
        val count: String? = "",

        @Json(name = "bg_color")
        val bgColor: String? = "",

        @Json(name = "avg_rate")
        val avgRate: String? = "",

        @Json(name = "icon")
        val icon: String? = ""
    )

    // Carries only the trailer url. The parent's idTrailer, idBitrates and isTrailer fields are
    // parsed independently, and this object does not tie them together.
    @JsonClass(generateAdapter = true)
    data class TrailerInformation(
        @Json(name = "url")
        val url: String? = ""
    )
}
