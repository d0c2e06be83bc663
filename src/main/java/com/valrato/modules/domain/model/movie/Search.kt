/*
 * Holds one search hit; empty strings, zeros and false fill any field not given.
 */
package com.valrato.modules.domain.model.movie

data class Search(
    val id: String = "",
    val thumb: String = "",
    val title: String = "",
    val unique: String = "",
    val playDirect: Int = 0,
    val isLive: Boolean = false,
    val totalVideoInPlaylist: Int = 0,
    val type: String = "",
)
