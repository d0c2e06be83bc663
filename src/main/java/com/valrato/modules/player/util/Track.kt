/*
 * Holds one selectable track's display name and selection flag, with renderer, group and track
 * indices that are C.INDEX_UNSET until set.
 */
package com.valrato.modules.player.util

import androidx.media3.common.C

data class Track(
    var name: String = "",
    val rendererIndex: Int = C.INDEX_UNSET,
    val trackGroupIndex: Int = C.INDEX_UNSET,
    val trackIndex: Int = C.INDEX_UNSET,
    var selected: Boolean = false
)
