/*
 * Describes a person entry decoded from JSON, with @Json names mapping keys such as "_id",
 * "title_vie" and "thumb" onto Kotlin properties. Keys missing from the input keep the declared
 * defaults: empty strings for most text fields, null for genres, metaData and priorityTag, and an
 * empty list for posterOverlays. id is the only property that cannot be null.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class People(
    @Json(name = "_id")
    val id: String = "",

    @Json(name = "ribbon_payment")
    val ribbonPayment: String? = "",

    @Json(name = "title_vie")
    val titleVietnam: String? = "",

    @Json(name = "thumb")
    val horizontalImage: String? = "",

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

    @Json(name = "meta_data")
    val metaData: List<String>? = null,

    @Json(name = "priority_tag")
    val priorityTag: String? = null,

    @Json(name = "poster_overlays")
    val posterOverlays: List<PosterOverlay>? = listOf()
) {
    /**
     * One entry of the "tags_genre" array; both fields default to empty strings when their keys
     * are absent.
     */
    @JsonClass(generateAdapter = true)
    data class Genre(
        @Json(name = "id")
        val id: String? = "",

        @Json(name = "name")
        val name: String? = ""
    )
}
