/*
 * Turns a keyword suggestion response into display models and marks where the typed query first
 * appears in each keyword, so it can be highlighted.
 */
package com.valrato.modules.domain.model.movie

import com.valrato.modules.data.model.remote.SearchSuggestKeywordResponse

fun SearchSuggestKeywordResponse.toSearchSuggestKeyword(query: String): List<SearchSuggestKeyword> {
    return if (result.isNullOrEmpty()) emptyList()
    else result?.map {
        // The search ignores case: keyword "Avatar" with query "vat" gives start 1 and end 4. A
        // null keyword or no match gives -1 for both.
        val matchStart = it.keyword?.lowercase()?.indexOf(query, 0, true) ?: -1
        SearchSuggestKeyword(
            keyword = it.keyword ?: "",
            logo = it.logo ?: "",
            logoFocus = it.logoFocus ?: "",
            matchQueryStartIndex = matchStart,
            matchQueryEndIndex = if (matchStart != -1) matchStart + query.length else -1
        )
    } ?: emptyList()
}
