package com.talmeza.modules.thumbseekbar.model

/**
 * One cue of a thumbnail WebVTT track: the time span it covers, the sprite image (imageUrl), the
 * rectangle of the sprite that shows it, and a link that asks the server for that rectangle only.
 * A malformed cue gives the all-empty default.
 */
data class SubVtt(
    val timeStart: String = "",
    val timeEnd: String = "",
    val imageDownloadLink: String = "",
    val imageUrl: String = "",
    val x: Int = 0,
    val y: Int = 0,
    val width: Int = 0,
    val height: Int = 0
)
