/*
 * Models the search suggestion reply: an optional list whose entries each carry title,
 * title_origin and title_vie strings, with defaults for any keys missing from the JSON.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchSuggestResponse (
    @Json(name = "result")
    val result: List<SearchSuggest>? = emptyList()
) {
    @JsonClass(generateAdapter = true)
    data class SearchSuggest(
        @Json(name = "title")
        val title: String? = "",

        @Json(name = "title_origin")
        val titleOrigin: String? = "",

        @Json(name = "title_vie")
        val titleVietnam: String? = ""
    )
}
