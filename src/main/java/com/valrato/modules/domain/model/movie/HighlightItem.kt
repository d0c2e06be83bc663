package com.valrato.modules.domain.model.movie

/**
 * Every field has a default, so HighlightItem() with no arguments is valid. Missing data shows up
 * as an empty string, 0, false or an empty list, never as null.
 */
data class HighlightItem(
    val id: String = "",
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val contentType: String = "",
    val partnerIcon: String = "",
    val pinTop: Boolean = false,
    val priority: Int = 0,
    val referStructureId: String = "",
    val referStructureType: String = "",
    val idToPlay: String = "",
    val ribbonPartner: String = "",
    val ribbonPayment: String = "",
    val ribbonAge: String = "",
    val structureId: String = "",
    val structureName: String = "",
    val title: String = "",
    val titleOrigin: String = "",
    val titleVie: String = "",
    val tvChannelId: List<String> = emptyList(),
    val tvChannelName: List<String> = emptyList(),
    val type: String = "",
    val smallImage: String = "",
    val standingImage: String = "",
    val wideImage: String = "",
    val liveState: Int = 0,
    val liveTime: String = "",
)
