/*
 * Holds a search reply: content hits under result and channel hits under channelResults, each read
 * by the adapter Moshi finds through @JsonClass.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing keys give empty lists, but a key sent as JSON null leaves its list null.
 */
@JsonClass(generateAdapter = true)
data class SearchResponse(
    @Json(name = "result") val result: List<Search>? = listOf(),
    @Json(name = "channelResults") val resultChannel: List<SearchTv>? = listOf()
) {
    /**
     * Missing is_play and playlist_total become null, while the other missing fields become empty
     * strings.
     */
    @JsonClass(generateAdapter = true)
    data class Search(
        @Json(name = "_id") val id: String? = "",
        @Json(name = "thumb") val thumb: String? = "",
        @Json(name = "title_vie") val title: String? = "",
        @Json(name = "is_play") val playDirect: String? = null,
        @Json(name = "playlist_total") val totalVideoInPlaylist: String? = null,
        @Json(name = "type") val type: String? = ""
    )

    @JsonClass(generateAdapter = true)
    data class SearchTv(
        @Json(name = "_id") val id: String? = "",
        @Json(name = "img") val thumb: String? = "",
        @Json(name = "name") val title: String? = ""
    )
}
