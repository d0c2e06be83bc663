/*
 * Plain holder for a trending entry with its id and three title forms.
 */
package com.valrato.modules.domain.model.movie

data class SearchTrending(
    val id: String = "",
    val title: String = "",
    val titleOrigin: String = "",
    val titleVietnam: String = "",
)
