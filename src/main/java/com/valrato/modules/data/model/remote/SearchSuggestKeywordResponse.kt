/*
 * Models the keyword suggestion reply: an optional list of entries, each holding a keyword and two
 * logo strings.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchSuggestKeywordResponse (
    @Json(name = "result")
    val result: List<SearchSuggestKeyword>? = emptyList()
) {
    @JsonClass(generateAdapter = true)
    data class SearchSuggestKeyword(
        @Json(name = "keyword")
        val keyword: String? = "",

        @Json(name = "logo")
        val logo: String? = "",

        @Json(name = "logo_focus")
        val logoFocus: String? = ""
    )
}
