/*
 * Holds one suggestion title in three forms; match indexes default to -1.
 */
package com.valrato.modules.domain.model.movie

data class SearchSuggest(
    val title: String = "",
    val titleOrigin: String = "",
    val titleVietnam: String = "",
    val matchQueryStartIndex: Int = -1,
    val matchQueryEndIndex: Int = -1,
)
