/*
 * Describes one video-on-demand title as a single object that Gson fills from a detail JSON
 * response and that Room can store as a table row. Each JSON key is bound to a Kotlin field
 * through @SerializedName, and nested payloads such as episodes, related videos, season links and
 * the payment requirement are parsed into the inner data classes. Every property has a default, so
 * keys missing from a response leave empty strings, empty lists, zeros or false rather than
 * failing.
 */
package com.talmeza.modules.core.model

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.Ignore
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The fields are mutable vars on a data class, so equals and hashCode follow their current values;
 * mutating an instance changes its hash, which matters if it sits in a hash-based set or map. Gson
 * sets fields by reflection, so an explicit JSON null can still land in a field typed as non-null
 * String, such as thumb or titleVie.
 */
@Entity
data class VodDetails(

    @SerializedName("_id")
    @Expose @NonNull var id: String = "",
    @SerializedName("actors")
    @Expose var actors: List<String>? = emptyList(),
    @SerializedName("avrg_duration")
    @Expose var avrgDuration: String? = "",
    @SerializedName("description")
    @Expose var description: String? = "",
    @SerializedName("directors")
    @Expose var directors: List<String>? = emptyList(),
    @SerializedName("dub")
    @Expose var dub: Int? = 0,
    @SerializedName("enable_ads")
    @Expose var enableAds: Int? = 0,
    @SerializedName("episode_current")
    @Expose var episodeCurrent: Int? = 0,
    @SerializedName("episode_total")
    @Expose var episodeTotal: Int? = 0,
    @SerializedName("episode_type")
    @Expose var episodeType: Int? = 0,
    @SerializedName("episodes")
    @Expose var episodes: List<Episode>? = emptyList(),
    @SerializedName("is_anthology")
    @Expose var isAnthology: Boolean? = false,
    @SerializedName("is_logged_in")
    @Expose var isLoggedIn: Int? = 0,
    @SerializedName("is_tvod")
    @Expose var isTvod: Boolean? = false,
    @SerializedName("is_vip")
    @Expose var isVip: Int? = 0,
    @SerializedName("list_structure_id")
    @Expose var listStructureId: List<String>? = emptyList(),
    @SerializedName("list_structure_name")
    @Expose var listStructureName: List<String>? = emptyList(),
    @SerializedName("movie_release_date")
    @Expose var movieReleaseDate: String? = "",
    @SerializedName("nation")
    @Expose var nation: String? = "",
    @SerializedName("payment")
    @Expose var payment: Payment? = Payment(),
    @SerializedName("related_videos")
    @Expose var relatedVideos: List<RelatedVideo>? = emptyList(),
    @SerializedName("link_videos")
    @Expose var seasonVideos: List<SeasonVideo>? = emptyList(),
    @SerializedName("ribbon_payment")
    @Expose var ribbonPayment: String = "",
    @SerializedName("source_provider")
    @Expose var sourceProvider: String? = "",
    @SerializedName("standing_thumb")
    @Expose var standingThumb: String = "",
    @SerializedName("sub")
    @Expose var sub: Int? = 0,
    @SerializedName("thumb")
    @Expose var thumb: String = "",
    @SerializedName("title_origin")
    @Expose var titleOrigin: String = "",
    @SerializedName("title_vie")
    @Expose var titleVie: String = "",
    @SerializedName("type")
    @Expose var type: String? = "",
    @SerializedName("enable_p2p")
    @Expose var enableP2P: Boolean? = false,
    @SerializedName("verimatrix")
    @Expose var verimatrix: Boolean? = false,
    @SerializedName("website_url")
    @Expose var websiteUrl: String? = ""
) {
    // Delegates with an empty id and default values for everything else. The @Ignore annotation
    // keeps Room from choosing this constructor, so Room builds rows through the primary
    // constructor.
    @Ignore
    constructor() : this("")

    // Holds the same nine person fields as DirectorsDetail, all nullable strings keyed by the same
    // JSON names. The actors field above is a list of plain strings, so these objects are not
    // parsed from that key.
    data class ActorsDetail(
        @Expose
        @SerializedName("_id")
        var id: String? = "",
        @Expose
        @SerializedName("alt_name")
        var altName: String? = "",
        @Expose
        @SerializedName("avatar")
        var avatar: String? = "",
        @Expose
        @SerializedName("character")
        var character: String? = "",
        @Expose
        @SerializedName("description")
        var description: String? = "",
        @Expose
        @SerializedName("full_name")
        var fullName: String? = "",
        @Expose
        @SerializedName("nick_name")
        var nickName: String? = "",
        @Expose
        @SerializedName("portrait")
        var portrait: String? = "",
        @Expose
        @SerializedName("vie_name")
        var vieName: String? = ""
    )

    // Has the same shape as ActorsDetail, including a character key. Any change to one of the two
    // classes has to be copied to the other if they are to stay interchangeable.
    data class DirectorsDetail(
        @Expose
        @SerializedName("_id")
        var id: String? = "",
        @Expose
        @SerializedName("alt_name")
        var altName: String? = "",
        @Expose
        @SerializedName("avatar")
        var avatar: String? = "",
        @Expose
        @SerializedName("character")
        var character: String? = "",
        @Expose
        @SerializedName("description")
        var description: String? = "",
        @Expose
        @SerializedName("full_name")
        var fullName: String? = "",
        @Expose
        @SerializedName("nick_name")
        var nickName: String? = "",
        @Expose
        @SerializedName("portrait")
        var portrait: String? = "",
        @Expose
        @SerializedName("vie_name")
        var vieName: String? = ""
    )

    // Has no @Expose or @SerializedName annotations and is not the type of any VodDetails field,
    // so it is never filled from the detail response through this model.
    data class EpisodeGroup(
        var title: String = "", // Title of the episode group
        var startIndex: Int = 0, // Start index of the group
        var endIndex: Int = 0 // End index of the group
    )

    // The url list defaults to null, unlike the other lists here, which default to empty. Callers
    // therefore have to null-check it even when the key is absent, and isTrailer is a numeric flag
    // rather than a Boolean.
    data class Episode(
        @Expose
        @SerializedName("_id")
        var id: String? = "",
        @Expose
        @SerializedName("duration")
        var duration: String? = "",
        @Expose
        @SerializedName("standing_img")
        var standingImg: String? = "",
        @Expose
        @SerializedName("thumb")
        var thumb: String? = "",
        @Expose
        @SerializedName("timeline_img")
        var timelineImg: String? = "",
        @Expose
        @SerializedName("title")
        var title: String? = "",
        @Expose
        @SerializedName("url")
        var url: List<Url>? = null,
        @Expose
        @SerializedName("is_trailer")
        var isTrailer: Int? = 0
    ) {
        // The requireLogin value is a numeric flag per stream entry. Login can therefore be
        // required for one url of an episode and not for another.
        data class Url(
            @Expose
            @SerializedName("_id")
            var id: String? = "",
            @Expose
            @SerializedName("name")
            var name: String? = "",
            @Expose
            @SerializedName("require_login")
            var requireLogin: Int? = 0
        )
    }

    // The three ribbon fields are typed as non-null strings, unlike the nullable fields around
    // them. A missing key yields "" through the default, but an explicit JSON null still produces
    // null at runtime.
    data class RelatedVideo(
        @Expose
        @SerializedName("_id")
        var id: String? = "",
        @Expose
        @SerializedName("content_image_type")
        var contentImageType: String? = "",
        @Expose
        @SerializedName("is_danet")
        var isDanet: Boolean? = false,
        @Expose
        @SerializedName("ribbon_partner")
        var ribbonPartner: String = "",
        @Expose
        @SerializedName("ribbon_payment")
        var ribbonPayment: String = "",
        @Expose
        @SerializedName("ribbon_age")
        var ribbonAge: String = "",
        @Expose
        @SerializedName("source_provider")
        var sourceProvider: String? = "",
        @Expose
        @SerializedName("standing_thumb")
        var standingThumb: String? = "",
        @Expose
        @SerializedName("thumb")
        var thumb: String? = "",
        @Expose
        @SerializedName("title_origin")
        var titleOrigin: String? = "",
        @Expose
        @SerializedName("title_vie")
        var titleVie: String? = "",
        @Expose
        @SerializedName("verimatrix")
        var verimatrix: Boolean? = false
    )

    // Both sourceProvider and source_provider use the JSON name source_provider. Gson would reject
    // a class declaring two fields with the same serialized name, and the @Transient on the second
    // one excludes it from Gson by default. Removing that annotation would make parsing this class
    // throw, and while it stays, source_provider only ever holds its default "".
    data class SeasonVideo(
        @Expose
        @SerializedName("_id")
        var id: String? = "",
        @Expose
        @SerializedName("content_image_type")
        var contentImageType: String? = "",
        @Expose
        @SerializedName("is_danet")
        var isDanet: Boolean? = false,
        @Expose
        @SerializedName("ribbon_payment")
        var ribbonPayment: String? = "",
        @Expose
        @SerializedName("source_provider")
        var sourceProvider: String? = "",
        @Expose
        @SerializedName("standing_thumb")
        var standingThumb: String? = "",
        @Expose
        @SerializedName("thumb")
        var thumb: String? = "",
        @Expose
        @SerializedName("title_origin")
        var titleOrigin: String? = "",
        @Expose
        @SerializedName("title_vie")
        var titleVie: String? = "",
        @Expose
        @SerializedName("verimatrix")
        var verimatrix: Boolean? = false,
        @Transient
        @Expose
        @SerializedName("source_provider")
        var source_provider: String? = ""
    )

    // Uses the key "id" rather than "_id", which every other class in this model uses. A response
    // that sends _id for tags would therefore leave id at "".
    data class TagsGenre(
        @Expose
        @SerializedName("id")
        var id: String? = "",
        @Expose
        @SerializedName("name")
        var name: String? = ""
    )

    // Maps the require_vip_plan, require_vip_price and require_vip_name keys to plan, price and
    // name. The price is kept as a string, so no numeric parsing or formatting happens here, and
    // VodDetails defaults payment to an empty Payment instead of null.
    data class Payment(
        @SerializedName("require_vip_plan")
        @Expose var plan: String? = "",
        @SerializedName("require_vip_price")
        @Expose var price: String? = "",
        @SerializedName("require_vip_name")
        @Expose var name: String? = ""
    )
}
