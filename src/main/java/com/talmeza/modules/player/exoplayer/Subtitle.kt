package com.talmeza.modules.player.exoplayer

/**
 * One selectable subtitle track: its shown name and where the track selector finds it (group, renderer,
 * track index). isSelected marks the track in use.
 */
data class Subtitle(
    val name: String,
    val groupIndex: Int,
    val rendererIndex: Int,
    val trackIndex: Int,
    var isSelected: Boolean = false
)
