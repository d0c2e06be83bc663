package com.valrato.modules.domain.model.movie

/**
 * All fields default to empty or zero, so a bare Highlight() is valid.
 */
data class Highlight(
    val id: String = "",
    val appId: String = "",
    val highlightIds: List<String> = emptyList(),
    val image: String = "",
    val imageType: String = "",
    val name: String = "",
    val referStructureId: String = "",
    val type: String = "",
    val referStructureType: String = "",
    val ownerType: String = "",
    val slug: String = "",
    val priority: Int = 0,
    val isMenu: Int = 0,
)
