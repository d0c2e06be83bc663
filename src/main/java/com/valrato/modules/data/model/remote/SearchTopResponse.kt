/*
 * Models the top search results payload: a "data" object whose "top_vod" array holds items. The
 * items' JSON keys differ from the Kotlin property names, such as "thumb" for horizontalImage and
 * "title_vie" for title.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing "data" key leaves data null.
 */
@JsonClass(generateAdapter = true)
data class SearchTopResponse(
    @Json(name = "data") val data: Data? = null
) {
    /**
     * A missing "top_vod" yields an empty list, but an explicit JSON null gives null.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "top_vod") val result: List<Result>? = emptyList()
    ) {
        /**
         * Most missing keys become empty strings, while is_play, meta_data, priority_tag and
         * playlist_total default to null, so callers must handle both.
         */
        @JsonClass(generateAdapter = true)
        data class Result(
            @Json(name = "_id") val id: String? = "",
            @Json(name = "title_vie") val title: String? = "",
            @Json(name = "movie_release_date") val releaseDate: String? = "",
            @Json(name = "age_min") val minAge: String? = "",
            @Json(name = "duration") val duration: String? = "",
            @Json(name = "category") val category: String? = "",
            @Json(name = "nation") val nation: String? = "",
            @Json(name = "thumb") val horizontalImage: String? = "",
            @Json(name = "ribbon_payment") val ribbonPayment: String? = "",
            @Json(name = "is_play") val playDirect: String? = null,
            @Json(name = "meta_data") val metaData: List<String>? = null,
            @Json(name = "priority_tag") val priorityTag: String? = null,
            @Json(name = "playlist_total") val totalVideoInPlaylist: String? = null
        )
    }
}
