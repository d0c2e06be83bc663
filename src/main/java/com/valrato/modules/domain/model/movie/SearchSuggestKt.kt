/*
 * Maps both suggestion and trending responses to the same SearchSuggest list, so one view can show
 * either kind. A null or empty result gives an empty list.
 */
package com.valrato.modules.domain.model.movie

import com.valrato.modules.data.model.remote.SearchSuggestResponse
import com.valrato.modules.data.model.remote.SearchTrendingResponse

fun SearchSuggestResponse.toSearchSuggest(query: String): List<SearchSuggest> {
    return if (result.isNullOrEmpty()) emptyList()
    else {
        result?.map {
            // The match is sought only in titleVietnam, not in title or titleOrigin. The end index
            // is start plus query length, and it is exclusive.
            val matchStart = it.titleVietnam?.lowercase()?.indexOf(query, 0, true) ?: -1
            SearchSuggest(
                title = it.title ?: "",
                titleOrigin = it.titleOrigin ?: "",
                titleVietnam = it.titleVietnam ?: "",
                matchQueryStartIndex = matchStart,
                matchQueryEndIndex = if (matchStart != -1) matchStart + query.length else -1
            )
        } ?: emptyList()
    }
}

/**
 * Each trending string becomes a titleVietnam. No match indices are passed, so these entries keep
 * SearchSuggest's default values for them.
 */
fun SearchTrendingResponse.toSearchSuggest(): List<SearchSuggest> {
    return if (result.isNullOrEmpty()) emptyList()
    else result?.map {
        SearchSuggest(
            titleVietnam = it
        )
    } ?: emptyList()
}
